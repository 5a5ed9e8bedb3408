// Stand-in for the interstitial ad SDK behind InterstitialLoader: no network; a load succeeds at once
// with a blank ad, reported on the main looper. Only the members the project calls.
// The blank ad is closed on the main-looper turn after show().
package interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LoadedInterstitial {
    private ShowCallback showCallback;

    LoadedInterstitial() {
    }

    public void setShowCallback(ShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    public void show(Activity activity) {
        ShowCallback callback = showCallback;
        new Handler(Looper.getMainLooper()).post(callback::onClosed);
    }
}
