/*
 * A process-wide singleton that delivers broadcasts inside the app on the main thread. All three
 * maps and lists share one lock: the receivers map. Queued BroadcastRecords already name their
 * matching registrations, so delivery only checks each registration's dead flag before calling it.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcasts. Callers register under the lock on receivers (SelectedAnimationActivity)
 * and queue a BroadcastRecord in pendingBroadcasts (PowerConnectionReceiver); message 1 on the main
 * looper then delivers each queued broadcast to its registrations that are not dead.
 */
public final class LocalBroadcastRegistry {
    private static LocalBroadcastRegistry instance;
    public final Context context;
    /**
     * Registrations by receiver. This map is also the lock guarding itself, actions and
     * pendingBroadcasts.
     */
    public final HashMap<BroadcastReceiver, ArrayList<Registration>> receivers = new HashMap<>();
    /**
     * Registrations by intent action, used to match an intent to the receivers that asked for it.
     */
    public final HashMap<String, ArrayList<Registration>> actions = new HashMap<>();
    /**
     * Broadcasts waiting for message 1. They are filled and drained only while the receivers lock
     * is held.
     */
    public final ArrayList<BroadcastRecord> pendingBroadcasts = new ArrayList<>();
    public final Handler handler;

    public static final class Registration {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        // Set while one broadcast is being matched, so a registration is collected only once.
        public boolean broadcasting;
        /**
         * Checked just before each delivery, so a registration that is marked dead after its
         * broadcast was queued gets no call.
         */
        public boolean dead;

        public Registration(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    public static final class BroadcastRecord {
        public final Intent intent;
        /**
         * The matching registrations captured when the broadcast was queued. Receivers added later
         * do not see this broadcast.
         */
        public final ArrayList<Registration> receivers;

        public BroadcastRecord(Intent intent, ArrayList<Registration> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    private LocalBroadcastRegistry(Context context) {
        this.context = context;
        // The handler is bound to the main looper, so every receiver runs on the main thread
        // whatever thread queued the broadcast.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any other message goes to the default handling, which does nothing.
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    public static LocalBroadcastRegistry getInstance(Context context) {
        // Locks on the class, so two threads calling first at the same time still create one
        // instance.
        synchronized (LocalBroadcastRegistry.class) {
            if (instance == null) {
                // The application context is kept rather than the caller's, because the instance
                // lives as long as the process.
                instance = new LocalBroadcastRegistry(context.getApplicationContext());
            }
            return instance;
        }
    }

    // Receivers run outside the lock; a registration removed meanwhile is marked dead and skipped.
    void executePendingBroadcasts() {
        // Loops because receivers may queue new broadcasts while they run. It returns only when a
        // pass finds the queue empty.
        while (true) {
            BroadcastRecord[] records;
            synchronized (receivers) {
                if (pendingBroadcasts.isEmpty()) {
                    return;
                }
                // The queue is copied and cleared under the lock, and receivers then run outside
                // it, so a receiver can register or send without waiting on this loop.
                records = pendingBroadcasts.toArray(new BroadcastRecord[0]);
                pendingBroadcasts.clear();
            }
            for (BroadcastRecord record : records) {
                for (Registration registration : record.receivers) {
                    if (!registration.dead) {
                        // Every receiver gets the application context, not the context of the
                        // sender.
                        registration.receiver.onReceive(context, record.intent);
                    }
                }
            }
        }
    }
}
