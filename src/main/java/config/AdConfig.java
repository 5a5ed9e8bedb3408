/*
 * A static, unsynchronized slot that stays set until some caller overwrites or clears it.
 */
package config;

import ads.AdCallback;

/**
 * Holds the one interstitial callback slot. Callers show the ad first and set the slot after; a
 * closed or failed interstitial calls whatever the slot holds then.
 */
public final class AdConfig {
    public static AdCallback adCallback;
}
