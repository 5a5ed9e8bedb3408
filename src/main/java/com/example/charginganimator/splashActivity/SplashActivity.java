package com.example.charginganimator.splashActivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.listeners.ActivityBackOrSplashClickListener;

import actions.SnackbarActionClickListener;

import admob.AdRequestSpec;

import ads.AdManager;
import ads.InterstitialLoadCallback;

import appupdate.UpdateManager;

import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.charginganimation.charginganimator.R;
import com.google.android.material.snackbar.BaseTransientBottomBar$e;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import content.ContextHelper;

import core.ResumeUpdateListener;

import gif.GifResource;

import interstitial.InterstitialLoader;

import splash.AppUpdateSuccessListener;
import splash.InstallStateListener;
import splash.NoOpRunnable;
import splash.ShowViewsRunnable;
import splash.StartClickListener;

import tasks.UpdateTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SplashActivity extends AppCompatActivity {
    public UpdateManager appUpdateManager;
    public ConstraintLayout layoutStart;
    public ProgressBar progressBar;
    public ImageView splashImage;
    public TextView startButton;
    public InstallStateListener updateListener;
    /**
     * onActivityResult only acts on results that carry this code.
     */
    public final int updateRequestCode = 111220;

    public final void unregisterUpdateListener() {
        // Both fields must be set, because this can run before onCreate has assigned them or after
        // the update flow ends.
        if (!(this.appUpdateManager == null || this.updateListener == null)) {
            UpdateManager updateManager = this.appUpdateManager;
            InstallStateListener installStateListener = this.updateListener;
            updateManager.unregisterListener(installStateListener);
        }
    }

    public final void showUpdateSnackbar() {
        Snackbar snackbar;
        Context context;
        // 16908290 is android.R.id.content, where the search for a parent starts.
        View findViewById = findViewById(16908290);
        String string = getString(R.string.update_downloaded);
        int[] styleAttrs = Snackbar.s;
        ViewGroup viewGroup = null;
        // Looks for a parent to attach the snackbar to, as Snackbar.make does
        do {
            if (findViewById instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) findViewById;
                break;
            }
            if (findViewById instanceof FrameLayout) {
                if (findViewById.getId() == 16908290) {
                    viewGroup = (ViewGroup) findViewById;
                    break;
                }
                viewGroup = (ViewGroup) findViewById;
            }
            ViewParent parent = findViewById.getParent();
            if (parent instanceof View) {
                findViewById = (View) parent;
            } else {
                findViewById = null;
            }
        } while (findViewById != null);
        // If no suitable parent is found, the method throws instead of showing anything.
        if (viewGroup != null) {
            context = viewGroup.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Snackbar.s);
            // The material layout is used only when both theme attributes resolve. Otherwise the
            // design layout is used.
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
            obtainStyledAttributes.recycle();
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate((resourceId != -1 && resourceId2 != -1) ? com.amplifyframework.core.R.layout.mtrl_layout_snackbar_include : com.amplifyframework.core.R.layout.design_layout_snackbar_include, viewGroup, false);
            snackbar = new Snackbar(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(string);
            // -2 is Snackbar.LENGTH_INDEFINITE: the prompt stays until it is acted on or
            // dismissed.
            snackbar.e = -2;
        } else {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        ActivityBackOrSplashClickListener activityBackOrSplashClickListener = new ActivityBackOrSplashClickListener(this, 1);
        CharSequence text = context.getText(R.string.restart);
        Button actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
        // An empty action text hides the button and removes its listener.
        if (!TextUtils.isEmpty(text)) {
            snackbar.r = true;
            actionView.setVisibility(0);
            actionView.setText(text);
            actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, activityBackOrSplashClickListener));
        } else {
            actionView.setVisibility(8);
            actionView.setOnClickListener((View.OnClickListener) null);
            snackbar.r = false;
        }
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(ContextHelper.ColorResolver.getColor(this, R.color.purple_200));
        com.google.android.material.snackbar.g_2 snackbarManager = com.google.android.material.snackbar.g_2.b();
        int j = snackbar.j();
        BaseTransientBottomBar$e callback = snackbar.m;
        Object obj = snackbarManager.a;
        // The current and next entries of the shared manager are only read or changed under its
        // lock.
        synchronized (obj) {
            // If this snackbar's callback is already current, only its duration is replaced and
            // its timeout is rescheduled.
            if (snackbarManager.c(callback)) {
                com.google.android.material.snackbar.g_2.c_2 current = snackbarManager.c;
                current.b = j;
                snackbarManager.b.removeCallbacksAndMessages(current);
                snackbarManager.g(snackbarManager.c);
            } else {
                if (snackbarManager.d(callback)) {
                    snackbarManager.d.b = j;
                } else {
                    snackbarManager.d = new com.google.android.material.snackbar.g_2.c_2(j, callback);
                }
                com.google.android.material.snackbar.g_2.c_2 current = snackbarManager.c;
                // With no current entry, or when the call on it returns false, the current slot is
                // cleared so the next entry can be shown.
                if (current == null || !snackbarManager.a(current, 4)) {
                    snackbarManager.c = null;
                    snackbarManager.h();
                }
            }
        }
        // The prompt now owns the restart path, so the install listener is dropped.
        unregisterUpdateListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String str;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.updateRequestCode) {
            // -1 is RESULT_OK and 0 is RESULT_CANCELED. 1 is logged as a failure, and any other
            // code returns without logging.
            if (resultCode == -1) {
                str = "Result Ok";
            } else if (resultCode != 0) {
                if (resultCode != 1) {
                    return;
                }
                str = "Update Failure";
            } else {
                str = "Result Cancelled";
            }
            Log.d("TAG", str);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean fromStore;
        super.onCreate(bundle);
        // Interstitial ads are requested only when the installer is one of these packages.
        List asList = new ArrayList(Arrays.asList(new String[]{"com.android.vending", "com.google.android.feedback"}));
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // getInstallerPackageName returns null for apps that were not installed by an installer
        // app, such as ones installed with adb, so those count as not from the store.
        if (installerPackageName == null || !asList.contains(installerPackageName)) {
            fromStore = false;
        } else {
            fromStore = true;
        }
        if (fromStore) {
            // The context is set before the load, because the load reads it back from AdManager.
            AdManager.activityContext = this;
            // The interstitialLoaded flag stops a second request while an ad is already loaded.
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
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and 67108864 is
        // FLAG_TRANSLUCENT_STATUS. setStatusBarColor only takes effect with the first set and the
        // second cleared.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.activity_splash_screen);
        this.appUpdateManager = h_2.a(this);
        this.appUpdateManager = h_2.a(getApplicationContext());
        UpdateManager updateManager = this.appUpdateManager;
        UpdateTask updateInfo = updateManager.getAppUpdateInfo();
        this.updateListener = new InstallStateListener(this);
        updateInfo.addOnSuccessListener(new AppUpdateSuccessListener(this));
        this.splashImage = (ImageView) findViewById(R.id.splashImage);
        this.startButton = (TextView) findViewById(R.id.startBtn);
        j_2<GifResource> requestBuilder = com.bumptech.glide.b_2.b(this).t.c(this).j().y(R.drawable.splah_gif);
        ImageView imageView = this.splashImage;
        requestBuilder.x(imageView);
        this.progressBar = (ProgressBar) findViewById(R.id.progressSplash);
        this.layoutStart = (ConstraintLayout) findViewById(R.id.layoutStart);
        TextView textView = this.startButton;
        // findViewById may return null if the layout lacks the view, so the calls that follow are
        // null-guarded.
        if (textView != null) {
            textView.setOnClickListener(new StartClickListener(this));
        }
        ConstraintLayout constraintLayout = this.layoutStart;
        ViewPropertyAnimator viewPropertyAnimator = null;
        ViewPropertyAnimator animate = constraintLayout != null ? constraintLayout.animate() : null;
        // Shifts the start layout down by 150 pixels in 1 ms, with no delay.
        ViewPropertyAnimator translationY = animate != null ? animate.translationY(150.0f) : null;
        if (translationY != null) {
            viewPropertyAnimator = translationY.setDuration(1);
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setStartDelay(0);
        }
        // Both runnables are posted 2000 ms later on the main looper, in this order.
        new Handler(Looper.getMainLooper()).postDelayed(new NoOpRunnable(this), 2000);
        new Handler(Looper.getMainLooper()).postDelayed(new ShowViewsRunnable(this), 2000);
    }

    @Override
    public void onDestroy() {
        unregisterUpdateListener();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        UpdateManager updateManager = this.appUpdateManager;
        if (updateManager != null) {
            UpdateTask updateInfo = updateManager.getAppUpdateInfo();
            if (updateInfo != null) {
                // A new success listener is added on every resume, so each resume checks the
                // update state again.
                updateInfo.addOnSuccessListener(new ResumeUpdateListener(this));
            }
        }
    }
}
