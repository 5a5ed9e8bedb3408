// Stand-in for the interstitial ad SDK behind InterstitialLoader: no network; a load succeeds at once
// with a blank ad, reported on the main looper. Only the members the project calls.
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admob.AdRequestSpec;

public final class InterstitialLoader {
    /** Loads a blank interstitial. */
    public static void load(Context context, String unitId, AdRequestSpec request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new LoadedInterstitial()));
    }
}
