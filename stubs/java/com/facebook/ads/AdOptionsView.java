// Stand-in for the Audience Network SDK (com.facebook.ads): no network; a load succeeds at once with
// a blank ad, reported on the main looper. Only the members the project calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The AdChoices corner of a native ad: a plain, empty view. */
public class AdOptionsView extends LinearLayout {
    /**
     * Ignores both ad arguments, unlike the SDK.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
