/*
 * Writes every event of the held interstitial to the debug log under the tag fb_inter. No event
 * changes state or notifies a screen, so the AdCallback slot is not involved here.
 */
package ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Logs the life of the Audience Network interstitial held in InterstitialAdHolder.
 */
public final class InterstitialLoadListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d("fb_inter", "Interstitial displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is only logged here. Screens learn of a closed ad through
        // InterstitialShowCallback instead.
        Log.d("fb_inter", "Interstitial dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Nothing is cleared or retried after a failed load.
        Log.d("fb_inter", "Interstitial failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("fb_inter", "Interstitial loaded.");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("fb_inter", "Interstitial clicked.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("fb_inter", "Interstitial impression logged.");
    }
}
