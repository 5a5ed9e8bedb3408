/*
 * Holds the interstitial state in static fields that the ad classes share.
 * InterstitialLoadCallback fills interstitialAd and both flags, the card listeners check
 * adEnabled, and InterstitialAdLoader uses up the ad. Showing clears the ad and interstitialLoaded
 * but leaves adEnabled set, so later clicks still go through showInterstitial and take its failure
 * path until a new ad loads.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import interstitial.LoadedInterstitial;

/**
 * The app's interstitial state: the context the load runs in, the loaded ad kept by
 * InterstitialLoadCallback, and the flags the screens read before showing it.
 */
public final class AdManager {
    public static Context activityContext;
    public static boolean interstitialLoaded;
    /**
     * Set by a successful load and not cleared by showInterstitial, so it stays true after the ad
     * is spent.
     */
    public static boolean adEnabled;
    public static LoadedInterstitial interstitialAd;
    public static final InterstitialAdLoader interstitialLoader = new InterstitialAdLoader();

    public static final class InterstitialAdLoader {
        /**
         * Shows the kept interstitial once; its outcome reaches AdConfig.adCallback on a later
         * main-looper turn, so the caller sets the slot right after this call.
         */
        public void showInterstitial(Activity activity) {
            LoadedInterstitial ad = AdManager.interstitialAd;
            if (ad == null) {
                Log.d("inter_", "Interstitial not loaded.");
                // The failure is posted rather than called directly, so it arrives after the
                // caller has stored its AdConfig.adCallback. A direct call would find the slot
                // empty or still holding an earlier screen's callback.
                new Handler(Looper.getMainLooper()).post(new InterstitialShowCallback()::onFailedToShow);
                return;
            }
            // A shown ad is spent: the next splash may request a new one.
            AdManager.interstitialAd = null;
            AdManager.interstitialLoaded = false;
            ad.setShowCallback(new InterstitialShowCallback());
            ad.show(activity);
        }
    }
}
