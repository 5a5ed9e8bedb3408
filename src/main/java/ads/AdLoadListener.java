/*
 * Writes each banner load, error, click and impression event to the debug log under the tag
 * fb_banner, and changes no state.
 */
package ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Logs the life of an Audience Network banner.
 */
public final class AdLoadListener implements AdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed banner load is only logged, and nothing here retries or hides the banner.
        Log.d("fb_banner", "Banner failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("fb_banner", "Banner loaded.");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("fb_banner", "Banner clicked.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("fb_banner", "Banner impression logged.");
    }
}
