/*
 * Handles a click for one of two screens, chosen by an int: kind 0 sends a back press to the
 * battery alarm screen. Any other kind tells the splash screen's Play Core update manager to
 * complete a downloaded update. Each branch casts the held activity, so the activity passed in
 * must match its kind.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.charginganimator.activities.BatteryAlarmActivity;
import com.example.charginganimator.splashActivity.SplashActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityBackOrSplashClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityBackOrSplashClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override 
    public final void onClick(View it) {
        // Every kind other than 0 takes the default branch, so the activity must then be a
        // SplashActivity or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                BatteryAlarmActivity batteryAlarmActivity = (BatteryAlarmActivity) this.activity;
                batteryAlarmActivity.onBackPressed();
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                AppUpdateManager appUpdateManager = splashActivity.appUpdateManager;
                // The splash screen's appUpdateManager must already be set; a null value throws
                // here, before completeUpdate runs.
                Intrinsics.checkNotNull(appUpdateManager);
                appUpdateManager.completeUpdate();
                return;
        }
    }
}
