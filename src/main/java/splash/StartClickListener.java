/*
 * Handles the splash start button. Without the overlay permission, it shows a bottom sheet with a
 * privacy-policy link and an agree button, then stops. With the permission and ads enabled, it
 * shows an interstitial and stores an InterstitialCallback in AdConfig.adCallback; with ads off,
 * it goes straight to MainActivity.
 */
package splash;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ads.AdManager;

import com.charginganimation.charginganimator.R;
import com.example.charginganimator.activities.MainActivity;
import com.example.charginganimator.splashActivity.SplashActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import config.AdConfig;

import kotlin.jvm.internal.Intrinsics;

public final class StartClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public StartClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!Settings.canDrawOverlays(activity)) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
            bottomSheetDialog.setContentView(R.layout.bottom_sheet);
            TextView tvPrivacyPolicy = bottomSheetDialog.findViewById(R.id.tv_privacy_policy);
            // checkNotNull throws if the bottom_sheet layout lacks the view.
            Intrinsics.checkNotNull(tvPrivacyPolicy);
            tvPrivacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(activity));
            TextView button = bottomSheetDialog.findViewById(R.id.agreebtn);
            Intrinsics.checkNotNull(button);
            button.setOnClickListener(new OverlaySettingsClickListener(activity, bottomSheetDialog));
            bottomSheetDialog.show();
            return;
        }
        AdManager.InterstitialAdLoader interstitialAdLoader = AdManager.interstitialLoader;
        if (AdManager.adEnabled) {
            interstitialAdLoader.showInterstitial(activity);
            // The stored InterstitialCallback starts MainActivity and finishes the splash screen
            // when the ad closes or fails to show.
            AdConfig.adCallback = new InterstitialCallback(activity);
            return;
        }
        // The same move as InterstitialCallback makes: start MainActivity, then finish the splash
        // so back does not return to it.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        Log.d("TAG", "onCreate: move to next screen");
    }
}
