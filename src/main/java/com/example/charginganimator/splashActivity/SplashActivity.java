/*
 * Shows the splash screen and sets up Play in-app updates and an interstitial preload. onCreate
 * preloads the interstitial only for store installs, styles the status bar, and starts an
 * update-info query whose success listener is given this activity. It also loads the GIF, offsets
 * the start layout and posts two delayed runnables. onResume repeats the update-info query, and
 * the install-state listener is unregistered when the update snackbar is shown and again in
 * onDestroy. onActivityResult only logs results for the update request code.
 */
package com.example.charginganimator.splashActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.listeners.ActivityBackOrSplashClickListener;

import admob.AdRequestSpec;

import ads.AdManager;
import ads.InterstitialLoadCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.charginganimation.charginganimator.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;

import core.ResumeUpdateListener;

import interstitial.InterstitialLoader;

import splash.AppUpdateSuccessListener;
import splash.InstallStateListener;
import splash.NoOpRunnable;
import splash.ShowViewsRunnable;
import splash.StartClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SplashActivity extends AppCompatActivity {
    public AppUpdateManager appUpdateManager;
    public ConstraintLayout layoutStart;
    public ProgressBar progressBar;
    public ImageView splashImage;
    public TextView startButton;
    public InstallStateListener updateListener;
    /**
     * Compared in onActivityResult; results with any other request code are left to super.
     */
    public final int updateRequestCode = 111220;

    public final void unregisterUpdateListener() {
        // Both fields must be set; before onCreate assigns them, this does nothing.
        if (!(this.appUpdateManager == null || this.updateListener == null)) {
            AppUpdateManager updateManager = this.appUpdateManager;
            InstallStateListener installStateListener = this.updateListener;
            updateManager.unregisterListener(installStateListener);
        }
    }

    public final void showUpdateSnackbar() {
        Snackbar snackbar;
        Context context;
        // The snackbar is made on the content view.
        View contentView = findViewById(android.R.id.content);
        String message = getString(R.string.update_downloaded);
        // LENGTH_INDEFINITE: the prompt stays until it is acted on or dismissed.
        snackbar = Snackbar.make(contentView, message, Snackbar.LENGTH_INDEFINITE);
        context = snackbar.getContext();
        ActivityBackOrSplashClickListener restartListener = new ActivityBackOrSplashClickListener(this, 1);
        CharSequence text = context.getText(R.string.restart);
        snackbar.setAction(text, restartListener);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.purple_200));
        snackbar.show();
        // Once the prompt is up the install-state listener is removed, so later state changes no
        // longer reach this activity.
        unregisterUpdateListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String result;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.updateRequestCode) {
            // A failed update is logged too, and any other code returns without logging.
            if (resultCode == RESULT_OK) {
                result = "Result Ok";
            } else if (resultCode != RESULT_CANCELED) {
                if (resultCode != ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                    return;
                }
                result = "Update Failure";
            } else {
                result = "Result Cancelled";
            }
            // The result is only logged under tag TAG; nothing else reacts to it.
            Log.d("TAG", result);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean fromStore;
        super.onCreate(bundle);
        // The installer must be one of these two package names; other installers and a null
        // installer count as not from the store, and then no ad load is sent.
        List storeInstallers = new ArrayList(Arrays.asList(new String[]{"com.android.vending", "com.google.android.feedback"}));
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        if (installerPackageName == null || !storeInstallers.contains(installerPackageName)) {
            fromStore = false;
        } else {
            fromStore = true;
        }
        if (fromStore) {
            AdManager.activityContext = this;
            // AdManager.interstitialLoaded is static, so a load already completed before this
            // splash is not requested again.
            if (!AdManager.interstitialLoaded) {
                Log.d("inter_", "Interstitial Load Request Sent.");
                AdRequestSpec.Builder requestBuilder = new AdRequestSpec.Builder();
                AdRequestSpec adRequest = new AdRequestSpec(requestBuilder);
                Context adContext = AdManager.activityContext;
                InterstitialLoader.load(adContext, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback());
            } else {
                Log.d("inter_", "Interstitial Already Loaded. Request not Sent.");
            }
        }
        Window window = getWindow();
        // setStatusBarColor only takes effect with the first flag set and the second cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.activity_splash_screen);
        this.appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        AppUpdateManager updateManager = this.appUpdateManager;
        Task<AppUpdateInfo> updateInfo = updateManager.getAppUpdateInfo();
        // updateListener is assigned before the success listener is attached; Task listeners run
        // later, so the field is already set when that callback runs.
        this.updateListener = new InstallStateListener(this);
        updateInfo.addOnSuccessListener(new AppUpdateSuccessListener(this));
        this.splashImage = findViewById(R.id.splashImage);
        this.startButton = findViewById(R.id.startBtn);
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif().load(R.drawable.splah_gif);
        ImageView imageView = this.splashImage;
        // Glide.with(this) ties the GIF load to this activity's lifecycle, and asGif makes the
        // drawable animate.
        requestBuilder.into(imageView);
        this.progressBar = findViewById(R.id.progressSplash);
        this.layoutStart = findViewById(R.id.layoutStart);
        TextView textView = this.startButton;
        if (textView != null) {
            textView.setOnClickListener(new StartClickListener(this));
        }
        ConstraintLayout constraintLayout = this.layoutStart;
        ViewPropertyAnimator viewPropertyAnimator = null;
        // Each step is null-checked, so a missing layoutStart view skips the offset; otherwise the
        // layout moves 150 px down over 1 ms with no start delay.
        ViewPropertyAnimator animate = constraintLayout != null ? constraintLayout.animate() : null;
        ViewPropertyAnimator translationY = animate != null ? animate.translationY(150.0f) : null;
        if (translationY != null) {
            viewPropertyAnimator = translationY.setDuration(1);
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setStartDelay(0);
        }
        // Both runnables are posted with the same 2000 ms delay on the main looper and run in the
        // order they were posted.
        new Handler(Looper.getMainLooper()).postDelayed(new NoOpRunnable(this), 2000);
        new Handler(Looper.getMainLooper()).postDelayed(new ShowViewsRunnable(this), 2000);
    }

    @Override
    public void onDestroy() {
        // Removes the install-state listener so it does not outlive this activity.
        unregisterUpdateListener();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUpdateManager updateManager = this.appUpdateManager;
        if (updateManager != null) {
            // Update info is fetched again on every resume, so ResumeUpdateListener sees the
            // current state each time the activity returns to the foreground.
            Task<AppUpdateInfo> updateInfo = updateManager.getAppUpdateInfo();
            if (updateInfo != null) {
                updateInfo.addOnSuccessListener(new ResumeUpdateListener(this));
            }
        }
    }
}
