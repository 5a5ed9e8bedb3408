/*
 * Turns a load result into the shared state in AdManager, so a later showInterstitial finds the
 * ad.
 */
package ads;

import android.util.Log;

import interstitial.LoadCallback;
import interstitial.LoadedInterstitial;

/**
 * Keeps the interstitial the splash requested and marks ads as loaded and enabled; a failed load
 * is only logged.
 */
public final class InterstitialLoadCallback implements LoadCallback {
    @Override
    public void onLoaded(LoadedInterstitial ad) {
        AdManager.interstitialAd = ad;
        AdManager.interstitialLoaded = true;
        // A load also turns ads on, so the card listeners go through the interstitial only after
        // the first successful load.
        AdManager.adEnabled = true;
        Log.d("inter_", "Interstitial Loaded.");
    }

    @Override
    public void onFailed(String message) {
        // The flags stay as they were, so a screen keeps whatever state it had before the failure.
        Log.d("inter_", "Interstitial Failed to Load: " + message);
    }
}
