package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.example.charginganimator.activities.SettingsActivity;

/**
 * Opens overlay settings: the page for this app, requested with code 4545, while the permission is
 * missing, else the general page.
 */
public final class SettingsOverlayPermissionClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public SettingsOverlayPermissionClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(android.view.View it) {
        if (!Settings.canDrawOverlays(settingsActivity)) {
            settingsActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + settingsActivity.getPackageName())), 4545);
        } else {
            // Once granted, the general overlay settings page is opened instead.
            settingsActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
        }
    }
}
