/*
 * Checks the foreground service end to end. Starting it posts a notification built from the
 * "inputExtra" text. Plugging in power starts the animation screen, and unplugging finishes each
 * open animation screen. The second test calls the power receiver directly to show that a close
 * queued for a screen is dropped if that screen is destroyed before the main looper delivers it.
 */
package com.example.charginganimator.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.charginganimation.charginganimator.R;
import com.example.charginganimator.activities.SelectedAnimationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    @Test
    public void startPostsNotificationAndPowerEventsOpenAndCloseTheAnimation() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class,
                new Intent(app, ForegroundService.class).putExtra("inputExtra", "Animation on")).create().startCommand(0, 1);

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Animation on", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.message_animation), notification.extras.getString(Notification.EXTRA_TITLE));

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Broadcasts are delivered on the main looper, so it has to be idled before the started
        // activity can be read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectedAnimationActivity.class.getName(), started.getComponent().getClassName());
        // The screen is started outside an activity, where Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityController<SelectedAnimationActivity> first = Robolectric.buildActivity(SelectedAnimationActivity.class).setup();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertTrue(first.get().isFinishing());

        // A later screen is closed by the next unplugging too: the per-broadcast marks were cleared
        // and the first screen's registration is gone with it.
        first.pause().stop().destroy();
        ActivityController<SelectedAnimationActivity> second = Robolectric.buildActivity(SelectedAnimationActivity.class).setup();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertTrue(second.get().isFinishing());
        second.pause().stop().destroy();
        service.destroy();
    }

    @Test
    public void closeQueuedForAScreenDestroyedBeforeDeliveryIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class).create();
        ActivityController<SelectedAnimationActivity> screen = Robolectric.buildActivity(SelectedAnimationActivity.class).setup();
        // Calling onReceive directly queues the close without idling the looper, so nothing has
        // been delivered yet.
        service.get().powerReceiver.onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // The screen goes away while ACTION_CLOSE waits for message 1: its registration is dead.
        screen.pause().stop().destroy();
        assertFalse(screen.get().isFinishing());
        ShadowLooper.idleMainLooper();
        // Still not finishing after the idle, because the queued close found no live screen to act
        // on.
        assertFalse(screen.get().isFinishing());
        service.destroy();
    }
}
