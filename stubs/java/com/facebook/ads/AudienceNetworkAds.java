// Stand-in for the Audience Network SDK (com.facebook.ads): no network; a load succeeds at once with
// a blank ad, reported on the main looper. Only the members the project calls.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    /** Nothing to set up without a network. */
    public static void initialize(Context context) {
    }
}
