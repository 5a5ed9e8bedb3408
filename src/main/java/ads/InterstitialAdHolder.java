/*
 * A static slot for one Audience Network interstitial, null until a screen assigns it.
 */
package ads;

import com.facebook.ads.InterstitialAd;

/**
 * The Audience Network interstitial MainActivity loads, kept where other screens can reach it.
 */
public final class InterstitialAdHolder {
    public static InterstitialAd adInter;
}
