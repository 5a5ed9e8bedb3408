/*
 * Shows the settings screen. It looks up the back button, overlay permission row, share, rate and
 * privacy policy views and attaches a listener to each one that is present, then shows the
 * installed version name. A failed lookup of its own package info is rethrown unchecked instead of
 * being declared.
 */
package com.example.charginganimator.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.charginganimation.charginganimator.R;

import app.listeners.SettingsBackClickListener;
import app.listeners.SettingsOverlayPermissionClickListener;
import app.listeners.SettingsRateClickListener;
import app.listeners.SettingsShareClickListener;
import splash.PrivacyPolicyClickListener;

public final class SettingsActivity extends AppCompatActivity {
    public ConstraintLayout drawOverAppsLayout;
    public TextView shareAppView,rateUsView,versionView,privacyPolicyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        drawOverAppsLayout = findViewById(R.id.drawover_apps);
        shareAppView = findViewById(R.id.share_app);
        rateUsView = findViewById(R.id.rateus);
        versionView = findViewById(R.id.ver);
        privacyPolicyView = findViewById(R.id.privacy_policy);

        // Every view is null-checked, so a layout missing one simply leaves it without a listener.
        ImageView backButton = findViewById(R.id.backbtn);
        if (backButton != null) {
            backButton.setOnClickListener(new SettingsBackClickListener(this));
        }
        if (drawOverAppsLayout != null) {
            drawOverAppsLayout.setOnClickListener(new SettingsOverlayPermissionClickListener(this));
        }
        if (shareAppView != null) {
            shareAppView.setOnClickListener(new SettingsShareClickListener(this));
        }
        if (rateUsView != null) {
            rateUsView.setOnClickListener(new SettingsRateClickListener(this));
        }
        if (privacyPolicyView != null) {
            privacyPolicyView.setOnClickListener(new PrivacyPolicyClickListener(this));
        }


        PackageManager manager = this.getPackageManager();


        PackageInfo info;
        try {
            // Flags 0 requests only the basic package info, which includes the manifest's
            // versionName.
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // rethrow never returns, and the throw in front of it tells the compiler this branch
            // ends, so info is definitely assigned below.
            throw rethrow(e);
        }
        if(versionView!=null){
            versionView.setText("Version " + info.versionName);
        }


    }

    // Rethrows the given exception unchanged, without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original exception is
        // thrown; the caller infers T as RuntimeException, so it needs no throws clause.
        throw (T) thrown;
    }

}
