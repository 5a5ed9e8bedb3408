// Stand-in for the Audience Network SDK (com.facebook.ads): no network; a load succeeds at once with
// a blank ad, reported on the main looper. Only the members the project calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

/** A banner: a blank view of the size's height once loaded. */
public class AdView extends LinearLayout implements Ad {
    private final AdSize adSize;

    /**
     * placementId is ignored here; the SDK uses it to pick the ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Only onAdLoaded is ever called; the SDK also reports clicks and impressions.
     */
    public void loadAd(AdViewLoadConfig config) {
        AdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
