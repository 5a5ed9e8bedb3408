/*
 * Builds the home screen. It starts the Audience Network SDK, then begins loading an interstitial
 * ad into the static InterstitialAdHolder.adInter and a native ad kept in nativeAd. It also reads
 * the current battery intent and wires the settings button and five card layouts to their click
 * listeners. Pressing back shows an exit dialog whose buttons either dismiss it or hand off to
 * ExitConfirmListener. onDestroy releases the native ad and closes the task's activities, so it
 * relies on onCreate having created nativeAd.
 */
package com.example.charginganimator.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.charginganimation.charginganimator.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.listeners.Card1ClickListener;
import app.listeners.Card2ClickListener;
import app.listeners.Card3ClickListener;
import app.listeners.Card4ClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.ExitConfirmListener;
import app.listeners.MainActivityAdListener;
import app.listeners.MainDownloadClickListener;
import app.listeners.SettingsClickListener;

import views.ViewFinder;

import ads.InterstitialAdHolder;
import ads.InterstitialLoadListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate and destroyed in onDestroy; it is public, so the ad listener that is
     * given this activity can reach it.
     */
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public ImageView settingsButton;
    public ConstraintLayout card1Layout, card2Layout, card3Layout, card4Layout, card5Layout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The SDK is initialized before either ad object is created, so both loads below are
        // requested after initialization has started.
        AudienceNetworkAds.initialize(this);
        // The interstitial lives in a static holder rather than in this activity, so other classes
        // can reach it and it outlives this instance; InterstitialLoadListener receives its load
        // callbacks.
        InterstitialAdHolder.adInter = new InterstitialAd(this, getString(R.string.interstitial_fb));
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = InterstitialAdHolder.adInter.buildLoadAdConfig()
                .withAdListener(new InterstitialLoadListener())
                .build();
        InterstitialAdHolder.adInter.loadAd(loadAdConfig);
        nativeAd = new NativeAd(this, getString(R.string.native_fb));
        // MainActivityAdListener is given this activity, so its callbacks can use the public
        // fields declared above.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new MainActivityAdListener(this))
                        .build());
        // Passing a null receiver registers nothing and only returns the last sticky
        // ACTION_BATTERY_CHANGED intent; getIntExtra yields -1 when an extra is absent.
        Intent batteryStatus = getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        String formattedLevel = String.valueOf(level);


        // A second sticky lookup supplies the charging status and plug source, each -1 when
        // absent.
        Intent batteryStatus1 = getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = batteryStatus1.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int plugged = batteryStatus1.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);


        settingsButton = findViewById(R.id.settingScreen);
        card4Layout = findViewById(R.id.card4);
        card3Layout = findViewById(R.id.card3);
        card2Layout = findViewById(R.id.card2);
        card1Layout = findViewById(R.id.card1);
        card5Layout = findViewById(R.id.card5);

        // Each lookup is null-checked, so a layout without that id skips its listener instead of
        // crashing; card5 gets the download listener rather than a card listener.
        if (settingsButton != null) {
            settingsButton.setOnClickListener(new SettingsClickListener(this));
        }
        if (card4Layout != null) {
            card4Layout.setOnClickListener(new Card4ClickListener(this));
        }
        if (card3Layout != null) {
            card3Layout.setOnClickListener(new Card3ClickListener(this));
        }
        if (card1Layout != null) {
            card1Layout.setOnClickListener(new Card1ClickListener(this));
        }
        if (card2Layout != null) {
            card2Layout.setOnClickListener(new Card2ClickListener(this));
        }

        if (card5Layout != null) {
            card5Layout.setOnClickListener(new MainDownloadClickListener(this));
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back alone never closes the activity and only
        // the dialog's buttons act.
        View dialogView = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        // missingId holds the id being looked up, so the exception below names the first required
        // view that is absent.
        int missingId = R.id.message2;
        // Required views are checked in the order message2, no, titlee1, yes, and the first absent
        // one drops through to the throw at the end.
        TextView message = (TextView) ViewFinder.findRequiredView(dialogView, R.id.message2);
        if (message != null) {
            missingId = R.id.no;
            TextView noButton = (TextView) ViewFinder.findRequiredView(dialogView, R.id.no);
            if (noButton != null) {
                missingId = R.id.titlee1;
                TextView title = (TextView) ViewFinder.findRequiredView(dialogView, R.id.titlee1);
                if (title != null) {
                    missingId = R.id.yes;
                    TextView yesButton = (TextView) ViewFinder.findRequiredView(dialogView, R.id.yes);
                    if (yesButton != null) {
                        // The dialog layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) dialogView;
                        Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(constraintLayout);
                        if (dialog.getWindow() != null) {
                            // The window is null-checked before use; it is sized to the full
                            // screen width and to the content's height.
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                        // A transparent background inset by 60 pixels on every side puts a 60 px
                        // margin between the full-width dialog content and the screen edges.
                        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 60);
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawable(insetDrawable);
                        }
                        dialog.show();
                        // The no button only dismisses this dialog, while yes passes the activity
                        // to ExitConfirmListener.
                        noButton.setOnClickListener(new DialogDismissListener(dialog));
                        yesButton.setOnClickListener(new ExitConfirmListener(this));
                        dialog.show();
                        return;
                    }
                }
            }
        }
        // getResourceName gives the full package:id/entry name of the first missing view, so the
        // message says which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is always assigned in onCreate, so it is non-null here whenever onCreate has
        // completed.
        nativeAd.destroy();

        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity.
        finishAffinity();
    }
}
