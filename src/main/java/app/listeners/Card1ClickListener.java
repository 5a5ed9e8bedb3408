/*
 * Routes the first main-screen card either through an interstitial or straight to the animations
 * list, depending on the shared ad flag.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import ads.AdManager;
import config.AdConfig;

import com.example.charginganimator.activities.AnimationsListActivity;
import com.example.charginganimator.activities.MainActivity;

/**
 * The first card on the main screen opens the animations list, through the interstitial when ads are enabled.
 */
public final class Card1ClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public Card1ClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        // With ads enabled, MainAnimationsListAdCallback moves on once the interstitial is over.
        if (AdManager.adEnabled) {
            // The callback is stored only after showing is requested. This works because the no-ad
            // failure is posted to the main looper rather than delivered inside showInterstitial.
            AdManager.interstitialLoader.showInterstitial(mainActivity);
            AdConfig.adCallback = new MainAnimationsListAdCallback(mainActivity);
            return;
        }
        // With ads off, the list opens at once and the AdConfig.adCallback slot is left unchanged.
        mainActivity.startActivity(new Intent(mainActivity, AnimationsListActivity.class));
    }
}
