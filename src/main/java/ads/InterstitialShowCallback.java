/*
 * Sends the outcome of a shown interstitial to whichever screen callback is stored at that moment,
 * after logging it.
 */
package ads;

import android.util.Log;

import config.AdConfig;

import interstitial.ShowCallback;

/**
 * Passes the outcome of a shown interstitial to the callback slot AdConfig.adCallback.
 */
public final class InterstitialShowCallback implements ShowCallback {
    @Override
    public void onClosed() {
        Log.d("inter_", "Interstitial closed.");
        // The slot is read when the outcome arrives, not when this object is built, so the
        // callback a click listener stores just after showInterstitial is the one notified. If the
        // slot is empty, the outcome is only logged.
        AdCallback adCallback = AdConfig.adCallback;
        if (adCallback != null) {
            adCallback.onInterstitialClosed();
        }
    }

    @Override
    public void onFailedToShow() {
        Log.d("inter_", "Interstitial failed to show.");
        AdCallback adCallback = AdConfig.adCallback;
        if (adCallback != null) {
            adCallback.onInterstitialFailedToShow();
        }
    }
}
