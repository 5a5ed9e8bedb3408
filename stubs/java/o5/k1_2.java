// Stand-in for an analytics SDK task (not available): records one click for an ad-click id.
package o5;

public class k1_2 implements Runnable {
    public final l2_2 client;
    public final String id;

    public k1_2(l2_2 client, String id) {
        this.client = client;
        this.id = id;
    }

    @Override
    public void run() {
        client.adClicks.put(id, client.d(id) + 1);
    }
}
