/*
 * Checks the full-battery alarm. With the "alarmSwitch" preference on, a battery update at full
 * charge while plugged in starts one MediaPlayer held by the SessionHolder singleton. Later full
 * updates keep that same player, and unplugging releases it. The holder outlives a test, so
 * tearDown releases it.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.BatteryManager;

import com.example.charginganimator.service.ForegroundService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BatteryStatusReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The test reads the shared holder's player field to see whether the alarm is sounding.
     */
    private final SessionHolder holder = SessionHolder.Companion.getInstance(app);

    @After
    public void tearDown() {
        holder.release();
    }

    private void battery(int level, int plugged) {
        // With the scale fixed at 100, the level equals the percentage. These are plain
        // broadcasts, not sticky, so the looper is idled to deliver them.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fullWhilePluggedSoundsTheAlarmOnceAndUnpluggingReleasesIt() {
        // Registers the default alarm tone with ShadowMediaPlayer, 2000 ms long with no
        // preparation delay, so the player can be prepared and started.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class).create();

        battery(100, BatteryManager.BATTERY_PLUGGED_AC);
        assertNull("alarm switch off", holder.player);
        app.getSharedPreferences("_Pref_", 0).edit().putBoolean("alarmSwitch", true).commit();
        // 99 % while plugged and 100 % on battery each miss one of the two conditions.
        battery(99, BatteryManager.BATTERY_PLUGGED_AC);
        battery(100, 0);
        assertNull("not full, or not plugged", holder.player);

        // USB counts as plugged, just as AC does.
        battery(100, BatteryManager.BATTERY_PLUGGED_USB);
        MediaPlayer player = holder.player;
        assertNotNull(player);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        battery(100, BatteryManager.BATTERY_PLUGGED_USB);
        assertSame("not restarted by later updates", player, holder.player);

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertNull(holder.player);
        // END is the state a released MediaPlayer reaches, so unplugging released the player and
        // didn't just stop it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        service.destroy();
    }
}
