// Stand-in for the interstitial ad SDK behind InterstitialLoader: no network; a load succeeds at once
// with a blank ad, reported on the main looper. Only the members the project calls.
package admob;

/** An ad request; the app sends it with no targeting. */
public class AdRequestSpec {
    public AdRequestSpec(Builder builder) {
    }

    public static class Builder {
    }
}
