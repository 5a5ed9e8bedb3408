// Stand-in for an analytics SDK task (not available): forgets the clicks of an ad-click id.
package o5;

public class l1_2 implements Runnable {
    public final l2_2 client;
    public final String id;

    public l1_2(l2_2 client, String id) {
        this.client = client;
        this.id = id;
    }

    @Override
    public void run() {
        client.adClicks.remove(id);
    }
}
