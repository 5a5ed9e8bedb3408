// Stand-in for the interstitial ad SDK behind InterstitialLoader: no network; a load succeeds at once
// with a blank ad, reported on the main looper. Only the members the project calls.
package interstitial;

/** Told, on a later main-looper turn, how a shown interstitial ended. */
public interface ShowCallback {
    void onClosed();

    void onFailedToShow();
}
