/*
 * Shares a store link for this app as plain text through the system chooser. The link is built
 * from the running package name. Any exception is caught and ignored, so a failure leaves the
 * click with no effect.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.charginganimation.charginganimator.R;
import com.example.charginganimator.activities.SettingsActivity;

public final class SettingsShareClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public SettingsShareClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View it) {
        try {
            String link = "https://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", link);
            intent.setType("text/plain");
            // createChooser shows the picker, titled with the share string, even when only one app
            // can receive the text.
            settingsActivity.startActivity(Intent.createChooser(intent, settingsActivity.getString(R.string.share)));
        } catch (Exception unused) {
        }
    }
}
