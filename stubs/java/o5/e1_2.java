// Stand-in for an analytics SDK task (not available): sets the current screen from a bundle
// ("screen_name", "screen_class").
package o5;

import android.os.Bundle;

public class e1_2 implements Runnable {
    public final l2_2 client;
    public final Bundle bundle;

    public e1_2(l2_2 client, Bundle bundle) {
        this.client = client;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        client.screen.putAll(bundle);
    }
}
