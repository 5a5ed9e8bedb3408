package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.example.charginganimator.activities.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens overlay settings; the page for this app is requested first, with code 4545, only while the
 * permission is missing.
 */
public final class SettingsOverlayPermissionClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public SettingsOverlayPermissionClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(android.view.View it) {
        SettingsActivity settingsActivity = this.settingsActivity;
        int i = SettingsActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        if (!Settings.canDrawOverlays(settingsActivity)) {
            settingsActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + settingsActivity.getPackageName())), 4545);
        }
        // The general overlay settings page is started on every click, whether or not the
        // permission is already granted.
        settingsActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
    }
}
