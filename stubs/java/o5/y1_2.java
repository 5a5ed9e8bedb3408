// Stand-in for an analytics SDK task (not available): sets a user property of an origin to the params' "value".
package o5;

import android.os.Bundle;

import java.util.HashMap;

public class y1_2 implements Runnable {
    public final l2_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public y1_2(l2_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        if (!client.userProperties.containsKey(origin)) {
            client.userProperties.put(origin, new HashMap<String, Object>());
        }
        client.userProperties.get(origin).put(name, params.get("value"));
    }
}
