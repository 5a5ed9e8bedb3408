// Stand-in for an analytics SDK task (not available): logs an event of an origin with its params.
package o5;

import android.os.Bundle;

public class f1_2 implements Runnable {
    public final l2_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public f1_2(l2_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        client.events.add(event);
    }
}
