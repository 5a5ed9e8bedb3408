// Stand-in for the interstitial ad SDK behind InterstitialLoader: no network; a load succeeds at once
// with a blank ad, reported on the main looper. Only the members the project calls.
package interstitial;

/** Told, on the main looper, how an InterstitialLoader.load ended. */
public interface LoadCallback {
    void onLoaded(LoadedInterstitial ad);

    void onFailed(String message);
}
