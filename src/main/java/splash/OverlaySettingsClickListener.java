/*
 * Click handler for the bottom sheet's agree button. It dismisses the sheet and, if the app still
 * cannot draw overlays, opens the system overlay-permission screen.
 */
package splash;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.example.charginganimator.splashActivity.SplashActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OverlaySettingsClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final BottomSheetDialog bottomSheet;

    public OverlaySettingsClickListener(SplashActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.activity = activity;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        bottomSheet.dismiss();
        // The permission is checked again on click; if it is already granted, the click only
        // dismisses the sheet.
        if (!Settings.canDrawOverlays(activity)) {
            // The package: URI opens the settings screen for this app only.
            activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
