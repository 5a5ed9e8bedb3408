/*
 * Wraps one looping MediaPlayer in a lazily created, process-wide singleton; play() and release()
 * are synchronized on the holder, so a battery broadcast and a disconnect cannot build and free
 * the player at the same time.
 */
package helpers;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.util.Log;

import java.io.IOException;

/**
 * The one holder of the full-battery alarm sound, the device's default alarm tone. It starts once
 * per full charge and keeps sounding until release() (power disconnected) stops and frees it.
 */
public final class SessionHolder {
    public static final Companion Companion = new Companion();
    private static SessionHolder instance;
    public final Context context;
    public MediaPlayer player;

    public SessionHolder(Context context) {
        this.context = context;
    }

    public static final class Companion {
        /**
         * Locking on the class stops two callers from creating two holders; the first caller's
         * application context is kept, so no activity is held beyond its life.
         */
        public SessionHolder getInstance(Context context) {
            synchronized (SessionHolder.class) {
                if (instance == null) {
                    instance = new SessionHolder(context.getApplicationContext());
                }
                return instance;
            }
        }
    }

    // Does nothing while the alarm is already sounding, so repeated battery updates at full charge
    // do not restart it.
    public synchronized void play() {
        if (player != null) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            mediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Assigned only after start() succeeds, so a failed attempt leaves player null and the
            // next full-battery broadcast tries again.
            player = mediaPlayer;
        } catch (IOException | RuntimeException e) {
            Log.e("SessionHolder", "Alarm tone could not be played", e);
            // Frees the half-set-up player; the failure is logged, not thrown, so the broadcast
            // that called play() is never interrupted.
            mediaPlayer.release();
        }
    }

    public synchronized void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
