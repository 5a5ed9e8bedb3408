// Stand-in for the interstitial ad SDK behind InterstitialLoader: no network; a load succeeds at once
// with a blank ad, reported on the main looper. Only the members the project calls.
// The blank ad is closed on the main-looper turn after show(); an ad already shown fails to show.
package interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LoadedInterstitial {
    private ShowCallback showCallback;
    private boolean shown;

    LoadedInterstitial() {
    }

    public void setShowCallback(ShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    public void show(Activity activity) {
        ShowCallback callback = showCallback;
        boolean alreadyShown = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (alreadyShown) {
                callback.onFailedToShow();
            } else {
                callback.onClosed();
            }
        });
    }
}
