/*
 * Runs as a foreground service that keeps the power and battery receivers registered for as long
 * as it lives. onCreate registers PowerConnectionReceiver for power connect and disconnect and
 * BatteryStatusReceiver for BATTERY_CHANGED, and onDestroy unregisters both. onStartCommand posts
 * the ongoing notification that keeps the service in the foreground.
 */
package com.example.charginganimator.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.charginganimation.charginganimator.R;
import com.example.charginganimator.activities.MainActivity;
import com.example.charginganimator.recivers.PowerConnectionReceiver;

import helpers.BatteryStatusReceiver;

public final class ForegroundService extends Service {
    public final BatteryStatusReceiver batteryReceiver = new BatteryStatusReceiver();
    /**
     * Used both to create the channel and to build the notification; on Android O and later the
     * two must match for the notification to post.
     */
    public final String channelId = "ForegroundService charging Animation";
    public final String channelName = "Foreground Service Channel";
    public final PowerConnectionReceiver powerReceiver = new PowerConnectionReceiver();

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        registerReceiver(this.powerReceiver, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("android.intent.action.BATTERY_CHANGED");
        // BATTERY_CHANGED is sticky, so the receiver is also handed the current battery state
        // right after registration.
        registerReceiver(this.batteryReceiver, intentFilter2);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.powerReceiver);
        unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }

    @Override
    @SuppressLint({"UnspecifiedImmutableFlag"})
    public int onStartCommand(Intent intent, int flags, int startId) {
        String text;
        if (intent != null) {
            // With a null intent the notification carries no text.
            text = intent.getStringExtra("inputExtra");
        } else {
            text = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(this.channelId, this.channelName, NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        } else {
            // Before O there are no channels; this foreground call uses a blank notification,
            // which the call below replaces since both use id 1.
            startForeground(1, new Notification());
        }
        // The tapped notification opens MainActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, this.channelId);
        builder.setContentTitle(getString(R.string.message_animation));
        builder.setContentText(text);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(contentIntent);
        Notification notification = builder.build();
        // Id 1 is reused, so each start command updates the same notification instead of adding
        // another.
        startForeground(1, notification);
        // If the system kills the service, it is not recreated until it is started again.
        return START_NOT_STICKY;
    }
}
