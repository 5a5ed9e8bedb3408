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
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if (action != null) {
            // The string switch compares hash codes first. The equals checks below guard against
            // another action with the same hash.
            switch (action.hashCode()) {
                case -1886648615:
                    if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                        // The session is released before ACTION_CLOSE is queued.
                        SessionHolder.Companion.getInstance(context.getApplicationContext()).release();
                        // Sends ACTION_CLOSE through the local broadcast manager
                        LocalBroadcastRegistry instance = LocalBroadcastRegistry.getInstance(context);
                        Intent intent2 = new Intent("ACTION_CLOSE");
                        // All of the matching and queueing below runs under the lock on
                        // instance.receivers.
                        synchronized (instance.receivers) {
                            String action2 = intent2.getAction();
                            String resolveTypeIfNeeded = intent2.resolveTypeIfNeeded(instance.context.getContentResolver());
                            Uri data = intent2.getData();
                            String scheme = intent2.getScheme();
                            Set<String> categories = intent2.getCategories();
                            boolean debug = true;
                            // Verbose resolution logging runs only when the intent carries
                            // FLAG_DEBUG_LOG_RESOLUTION.
                            if ((intent2.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) == 0) {
                                debug = false;
                            }
                            if (debug) {
                                Log.v("LocalBroadcastManager", "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + intent2);
                            }
                            // Only records listed under this exact action string are tried. If
                            // none are listed, nothing is queued.
                            ArrayList arrayList = instance.actions.get(intent2.getAction());
                            if (arrayList != null) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "Action list: " + arrayList);
                                }
                                ArrayList arrayList2 = null;
                                for (int i = 0; i < arrayList.size(); i++) {
                                    Registration receiverRecord = (Registration) arrayList.get(i);
                                    if (debug) {
                                        Log.v("LocalBroadcastManager", "Matching against filter " + receiverRecord.filter);
                                    }
                                    // A record already collected in this pass is skipped, so the
                                    // same one is not added to the target list twice.
                                    if (receiverRecord.broadcasting) {
                                        if (debug) {
                                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                                        }
                                    } else {
                                        // A negative result means no match. The branch below turns
                                        // the NO_MATCH codes into a reason for the log only.
                                        int match = receiverRecord.filter.match(action2, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                                        if (match >= 0) {
                                            if (debug) {
                                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                                            }
                                            if (arrayList2 == null) {
                                                arrayList2 = new ArrayList();
                                            }
                                            arrayList2.add(receiverRecord);
                                            receiverRecord.broadcasting = true;
                                        } else if (debug) {
                                            String str = "unknown reason";
                                            if (match != IntentFilter.NO_MATCH_CATEGORY) {
                                                if (match != IntentFilter.NO_MATCH_ACTION) {
                                                    if (match != IntentFilter.NO_MATCH_DATA) {
                                                        if (match == IntentFilter.NO_MATCH_TYPE) {
                                                            str = "type";
                                                        }
                                                    } else {
                                                        str = "data";
                                                    }
                                                } else {
                                                    str = "action";
                                                }
                                            } else {
                                                str = "category";
                                            }
                                            Log.v("LocalBroadcastManager", "  Filter did not match: " + str);
                                        }
                                    }
                                }
                                // The per-pass marks are cleared before queueing, so the next
                                // broadcast can match these records again.
                                if (arrayList2 != null) {
                                    for (int i = 0; i < arrayList2.size(); i++) {
                                        ((Registration) arrayList2.get(i)).broadcasting = false;
                                    }
                                    // A broadcast is queued only if at least one filter matched.
                                    instance.pendingBroadcasts.add(new BroadcastRecord(intent2, arrayList2));
                                    // Message 1 is posted only when none is pending, so several
                                    // broadcasts sent before it runs share one message.
                                    if (!instance.handler.hasMessages(1)) {
                                        instance.handler.sendEmptyMessage(1);
                                    }
                                }
                            }
                        }
                        return;
                    }
                    // The hash matched but the action string did not, so this is ignored.
                    return;
                case 1019184907:
                    if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                        Intent intent3 = new Intent(context, SelectedAnimationActivity.class);
                        // The context here is not an Activity, so the new activity must be started
                        // in a new task.
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Without a context the charging animation is not shown.
                        if (context != null) {
                            context.startActivity(intent3);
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
