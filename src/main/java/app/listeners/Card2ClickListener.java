/*
 * Routes the second main-screen card either through an interstitial or straight to the battery
 * alarm screen, depending on the shared ad flag.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import ads.AdManager;
import config.AdConfig;

import com.example.charginganimator.activities.BatteryAlarmActivity;
import com.example.charginganimator.activities.MainActivity;

/**
 * The second card on the main screen opens the battery alarm, through the interstitial when ads are enabled.
 */
public final class Card2ClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public Card2ClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        // With ads enabled, MainBatteryAlarmAdCallback moves on once the interstitial is over.
        if (AdManager.adEnabled) {
            // The order matters: the failure path is posted to the main looper, so the callback
            // stored next is the one notified, even when no ad is loaded.
            AdManager.interstitialLoader.showInterstitial(mainActivity);
            AdConfig.adCallback = new MainBatteryAlarmAdCallback(mainActivity);
            return;
        }
        // With ads off, the alarm screen opens at once and the callback slot is left unchanged.
        mainActivity.startActivity(new Intent(mainActivity, BatteryAlarmActivity.class));
    }
}
