/*
 * Opens this app's store listing with a VIEW intent when clicked. Any exception, such as no
 * installed app being able to open the link, is caught and ignored, so the click then does
 * nothing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.charginganimator.activities.SettingsActivity;

public final class SettingsRateClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public SettingsRateClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View it) {
        try {
            settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.charginganimation.charginganimator")));
        } catch (Exception unused) {
        }
    }
}
