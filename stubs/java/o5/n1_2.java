// Stand-in for an analytics SDK task (not available): answers the app instance id.
package o5;

public class n1_2 implements Runnable {
    public final l2_2 client;
    public final p0_2 result;

    public n1_2(l2_2 client, p0_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.put(client.appInstanceId);
    }
}
