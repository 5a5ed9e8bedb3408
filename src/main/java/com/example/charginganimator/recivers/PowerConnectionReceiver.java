/*
 * Reacts to the system power broadcasts. On disconnect it releases the SessionHolder instance for
 * the application context, then sends an in-app ACTION_CLOSE broadcast by hand through
 * LocalBroadcastRegistry. To do that it looks up the registrations filed under that action,
 * matches each filter against the intent, and queues one BroadcastRecord holding all matches
 * before signalling the registry's handler. On connect it launches SelectedAnimationActivity in a
 * new task. Any other action, and a null intent or action, is ignored.
 */
package com.example.charginganimator.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import broadcast.LocalBroadcastRegistry;
import broadcast.LocalBroadcastRegistry.BroadcastRecord;
import broadcast.LocalBroadcastRegistry.Registration;

import com.example.charginganimator.activities.SelectedAnimationActivity;

import helpers.SessionHolder;

import java.util.ArrayList;
import java.util.Set;

public final class PowerConnectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent leaves action null, which skips the switch entirely.
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if (action != null) {
            // The switch runs on the hash first and each case then confirms with equals, so a
            // different string that shares a case's hash fails the equals check and returns
            // without doing anything.
            switch (action.hashCode()) {
                case -1886648615:
                    if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                        // The session is released first, before the close broadcast is queued, and
                        // through the application context rather than the receiver's context.
                        SessionHolder.Companion.getInstance(context.getApplicationContext()).release();
                        // Sends ACTION_CLOSE through the local broadcast manager
                        LocalBroadcastRegistry registry = LocalBroadcastRegistry.getInstance(context);
                        Intent closeIntent = new Intent("ACTION_CLOSE");
                        // All of the matching and queueing below runs under the lock on
                        // registry.receivers.
                        synchronized (registry.receivers) {
                            String closeAction = closeIntent.getAction();
                            // closeIntent has no data and no explicit type, so this yields null,
                            // as do data and scheme below; filter matching therefore rests on the
                            // action and categories.
                            String type = closeIntent.resolveTypeIfNeeded(registry.context.getContentResolver());
                            Uri data = closeIntent.getData();
                            String scheme = closeIntent.getScheme();
                            Set<String> categories = closeIntent.getCategories();
                            boolean debug = true;
                            // Verbose resolution logging runs only when the intent carries
                            // FLAG_DEBUG_LOG_RESOLUTION.
                            if ((closeIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) == 0) {
                                debug = false;
                            }
                            if (debug) {
                                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + closeIntent);
                            }
                            // Only registrations filed under this exact action are considered;
                            // with none, nothing is queued and no handler message is sent.
                            ArrayList entries = registry.actions.get(closeIntent.getAction());
                            if (entries != null) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                                }
                                ArrayList matches = null;
                                for (int i = 0; i < entries.size(); i++) {
                                    Registration registration = (Registration) entries.get(i);
                                    if (debug) {
                                        Log.v("LocalBroadcastManager", "Matching against filter " + registration.filter);
                                    }
                                    // broadcasting marks a registration already collected in this
                                    // pass, so a registration listed more than once is added to
                                    // matches only once.
                                    if (registration.broadcasting) {
                                        if (debug) {
                                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                                        }
                                    } else {
                                        // A negative result means no match. The branch below turns
                                        // the NO_MATCH codes into a reason for the log only.
                                        int match = registration.filter.match(closeAction, type, scheme, data, categories, "LocalBroadcastManager");
                                        if (match >= 0) {
                                            if (debug) {
                                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                                            }
                                            if (matches == null) {
                                                matches = new ArrayList();
                                            }
                                            matches.add(registration);
                                            registration.broadcasting = true;
                                        } else if (debug) {
                                            String reason = "unknown reason";
                                            if (match != IntentFilter.NO_MATCH_CATEGORY) {
                                                if (match != IntentFilter.NO_MATCH_ACTION) {
                                                    if (match != IntentFilter.NO_MATCH_DATA) {
                                                        if (match == IntentFilter.NO_MATCH_TYPE) {
                                                            reason = "type";
                                                        }
                                                    } else {
                                                        reason = "data";
                                                    }
                                                } else {
                                                    reason = "action";
                                                }
                                            } else {
                                                reason = "category";
                                            }
                                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                                        }
                                    }
                                }
                                // The marks are cleared before queueing so the next broadcast
                                // starts with every registration unmarked.
                                if (matches != null) {
                                    for (int i = 0; i < matches.size(); i++) {
                                        ((Registration) matches.get(i)).broadcasting = false;
                                    }
                                    // Delivery is deferred rather than done here: the record with
                                    // the intent and its matched registrations is queued, and
                                    // message 1 is sent only if none is already waiting, so
                                    // several queued records share one pending message.
                                    registry.pendingBroadcasts.add(new BroadcastRecord(closeIntent, matches));
                                    if (!registry.handler.hasMessages(1)) {
                                        registry.handler.sendEmptyMessage(1);
                                    }
                                }
                            }
                        }
                        return;
                    }
                    return;
                case 1019184907:
                    if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                        Intent animationIntent = new Intent(context, SelectedAnimationActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                        // Activity, and starting an activity from such a context without it
                        // throws.
                        animationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (context != null) {
                            context.startActivity(animationIntent);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
