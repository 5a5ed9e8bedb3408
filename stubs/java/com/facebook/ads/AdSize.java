// Stand-in for the Audience Network SDK (com.facebook.ads): no network; a load succeeds at once with
// a blank ad, reported on the main looper. Only the members the project calls.
package com.facebook.ads;

/** A banner size; its height in dp, as wide as its parent. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /**
     * Height only; the SDK's sizes also have width.
     */
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
