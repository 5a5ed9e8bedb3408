/*
 * Shows a full-screen GIF over the lock screen, together with the current time and battery
 * percentage. onCreate checks the four required views and builds the binding by hand, then loads
 * the GIF whose address is stored under "url" in MyPrefs. It then registers three receivers:
 * closeReceiver in the shared LocalBroadcastRegistry for ACTION_CLOSE, and batteryReceiver and
 * clockReceiver with the system. All three receivers write to or finish this activity, and binding
 * is set before any of them is registered. onDestroy undoes all three registrations, and tapping
 * the image goes to SelectedAnimationCloseCallback through ThrottledClickListener.
 */
package com.example.charginganimator.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.charginganimation.charginganimator.R;

import app.listeners.SelectedAnimationCloseCallback;

import broadcast.LocalBroadcastRegistry;

import views.ViewFinder;

import clicks.ThrottledClickListener;

import com.charginganimation.charginganimator.databinding.ActivitySelectedAnimationBinding;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;

public final class SelectedAnimationActivity extends AppCompatActivity {

    /**
     * Built in onCreate from the checked views; the inner receivers read it, so it must be set
     * before they are registered.
     */
    public ActivitySelectedAnimationBinding binding;
    /**
     * Shared instance from getInstance; its receivers and actions maps are edited directly in
     * onCreate and onDestroy while holding the lock on receivers.
     */
    public LocalBroadcastRegistry localBroadcastManager;
    /**
     * Created once per activity, so the same object is the key registered in onCreate and removed
     * in onDestroy; the removal loop compares receivers with ==, so identity matters.
     */
    public CloseActionReceiver closeReceiver=new CloseActionReceiver();
    public final BatteryLevelReceiver batteryReceiver = new BatteryLevelReceiver();
    public final ClockReceiver clockReceiver = new ClockReceiver();



    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags are set before the content view so the activity can appear above the
        // keyguard and turn the screen on when it starts.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        View rootView = getLayoutInflater().inflate(R.layout.activity_selected_animation, null, false);
        // Views are verified in the order bottomBar, imageVew, topBar, tv_percentage; bottomBar is
        // only checked for presence and is not kept in the binding.
        int missingId = R.id.bottomBar;
        if (ViewFinder.findRequiredView(rootView, R.id.bottomBar) != null) {
            missingId = R.id.imageVew;
            ImageView imageView = (ImageView) ViewFinder.findRequiredView(rootView, R.id.imageVew);
            if (imageView != null) {
                missingId = R.id.topBar;
                TextView topBar = (TextView) ViewFinder.findRequiredView(rootView, R.id.topBar);
                if (topBar != null) {
                    missingId = R.id.tv_percentage;
                    TextView percentageView = (TextView) ViewFinder.findRequiredView(rootView, R.id.tv_percentage);
                    if (percentageView != null) {
                        // The root must be a ConstraintLayout for both this cast and the binding
                        // constructor.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        binding = new ActivitySelectedAnimationBinding(constraintLayout, imageView, topBar, percentageView);
                        setContentView(constraintLayout);

                        binding.imageVew.setOnClickListener(new ThrottledClickListener(new SelectedAnimationCloseCallback(this)));

                        // With only these two flags and no immersive flag, any user touch brings
                        // the navigation and status bars back.
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        );
                        // java.time exists only from API 26, so older devices fall back to
                        // SimpleDateFormat with the same pattern. KK is the hour from 0 to 11, so
                        // 13:05 shows as "01:05 PM" and noon as "00:00 PM", and the date follows
                        // on a second line.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            LocalDateTime now = LocalDateTime.now();
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("KK:mm a  \n  d MMM yyyy");
                            binding.topBar.setText(now.format(formatter));
                        } else {
                            String dateFormat = "KK:mm a  \n  d MMM yyyy";
                            Date now = new Date();
                            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                            String formattedDate = sdf.format(now);
                            binding.topBar.setText(formattedDate);
                        }

                        // The address comes from the "url" key of the private MyPrefs preferences;
                        // asGif makes Glide decode it as an animated GIF, and Glide.with(this)
                        // ties the request to this activity's lifecycle.
                        String url = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("url", "");

                        Log.d("ttt", String.valueOf(url));
                        Glide.with(this)
                                .asGif()
                                .load(url)
                                .into(binding.imageVew);

                        localBroadcastManager = LocalBroadcastRegistry.getInstance(this);
                        IntentFilter closeActionFilter = new IntentFilter();
                        closeActionFilter.addAction("ACTION_CLOSE");
                        // Register closeReceiver for every action of the filter in the local registry
                        synchronized (localBroadcastManager.receivers) {
                            // A single Registration pairs the filter with the receiver and is
                            // shared by both maps, so flagging it dead in onDestroy is visible
                            // through either map.
                            LocalBroadcastRegistry.Registration registration = new LocalBroadcastRegistry.Registration(closeActionFilter, closeReceiver);
                            // receivers maps each receiver to all of its registrations so
                            // onDestroy can find them; a receiver seen for the first time gets a
                            // new list.
                            ArrayList<LocalBroadcastRegistry.Registration> registrations = localBroadcastManager.receivers.get(closeReceiver);
                            if (registrations == null) {
                                registrations = new ArrayList<>(1);
                                localBroadcastManager.receivers.put(closeReceiver, registrations);
                            }
                            registrations.add(registration);
                            // actions maps each action string to the registrations listening for
                            // it; this filter holds one action, so the registration is added once,
                            // under ACTION_CLOSE.
                            for (int i = 0; i < closeActionFilter.countActions(); i++) {
                                String action = closeActionFilter.getAction(i);
                                ArrayList<LocalBroadcastRegistry.Registration> entries = localBroadcastManager.actions.get(action);
                                if (entries == null) {
                                    entries = new ArrayList<>(1);
                                    localBroadcastManager.actions.put(action, entries);
                                }
                                entries.add(registration);
                            }
                        }

                        // ACTION_BATTERY_CHANGED is sticky, so batteryReceiver is called right
                        // after registration with the current state, and the percentage appears
                        // without waiting for a change.
                        IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        registerReceiver(batteryReceiver, batteryLevelFilter);
                        // TIME_TICK arrives once a minute and can only be received through a
                        // runtime registration like this one; until the first tick, the text set
                        // above stays on screen.
                        IntentFilter timeTickFilter = new IntentFilter("android.intent.action.TIME_TICK");
                        registerReceiver(clockReceiver, timeTickFilter);
                        // FLAG_KEEP_SCREEN_ON keeps the display on while this window is visible,
                        // so the screen timeout does not cut off the animation.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Non-static inner class, so it can reach the enclosing activity's binding.
     */
    class BatteryLevelReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Integer arithmetic truncates the result: level 45 with scale 100 gives 45, and
                // level 2 with scale 3 gives 200 / 3 = 66.
                int batteryPercentage = level * 100 / scale;
                binding.tvPercentage.setText(batteryPercentage + "%");  // Update the TextView directly
            }
        }
    }



    /**
     * On each minute tick it rebuilds the same two-line time text as onCreate, with the same API
     * 26 split.
     */
    class ClockReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDateTime now = LocalDateTime.now();
                String dateFormat = "KK:mm a  \n  d MMM yyyy";
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(dateFormat);
                binding.topBar.setText(now.format(formatter));
            } else {
                String dateFormat = "KK:mm a  \n  d MMM yyyy";
                Date now = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                String formattedDate = sdf.format(now);
                binding.topBar.setText(formattedDate);
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Remove closeReceiver and all its registrations from the local registry
        synchronized (localBroadcastManager.receivers) {
            // Removing the receiver's entry returns every registration it made; a null result
            // means it was never registered, and then nothing else is touched.
            ArrayList<LocalBroadcastRegistry.Registration> registrations = localBroadcastManager.receivers.remove(closeReceiver);
            if (registrations != null) {
                // Each registration is flagged dead, then each action in its filter is visited so
                // that matching entries can be dropped from that action's list.
                for (int i = registrations.size() - 1; i >= 0; i--) {
                    LocalBroadcastRegistry.Registration registration = registrations.get(i);
                    registration.dead = true;
                    for (int j = 0; j < registration.filter.countActions(); j++) {
                        String action = registration.filter.getAction(j);
                        ArrayList<LocalBroadcastRegistry.Registration> entries = localBroadcastManager.actions.get(action);
                        if (entries != null) {
                            // Indices run downward so that remove(k) does not shift entries not
                            // yet visited; matching uses ==, so only this activity's closeReceiver
                            // is removed.
                            for (int k = entries.size() - 1; k >= 0; k--) {
                                LocalBroadcastRegistry.Registration entry = entries.get(k);
                                if (entry.receiver == closeReceiver) {
                                    entry.dead = true;
                                    entries.remove(k);
                                }
                            }
                            // An action left with no entries is removed, so actions only holds
                            // actions that still have at least one registration.
                            if (entries.size() <= 0) {
                                localBroadcastManager.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }

        // These match the two registerReceiver calls in onCreate, so the system stops delivering
        // battery and clock intents to this destroyed activity.
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(clockReceiver);
    }



    /**
     * Finishes the enclosing activity when an intent with action ACTION_CLOSE reaches it and
     * ignores every other action.
     */
    class CloseActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_CLOSE".equals(intent.getAction())) {
                SelectedAnimationActivity.this.finish();
            }
        }
    }
}
