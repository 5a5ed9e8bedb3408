/*
 * The contract through which a shown interstitial reports its outcome, one method for each
 * outcome.
 */
package ads;

/**
 * What a screen does once the interstitial it asked for is over: closed by the user, or failed to
 * show.
 */
public interface AdCallback {
    void onInterstitialClosed();

    void onInterstitialFailedToShow();
}
