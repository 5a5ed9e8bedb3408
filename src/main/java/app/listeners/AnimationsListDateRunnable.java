/*
 * Stores today's date as a day-month-year string under "date" in the "_Pref_" preferences, then
 * tells the list screen to load its thumbnails. The storage listing consumer posts it to the UI
 * thread after its category rows are inserted, so the thumbnail load runs after the inserts.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.charginganimator.activities.AnimationsListActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationsListDateRunnable implements Runnable {
    public final AnimationsListActivity listActivity;

    public AnimationsListDateRunnable(AnimationsListActivity animationsListActivity) {
        this.listActivity = animationsListActivity;
    }

    @Override
    public final void run() {
        Date currentTime = Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(currentTime, "getInstance().getTime()");
        System.out.println("Current time => " + currentTime);
        // The month is written as an abbreviated name in the device's default locale, so the
        // stored text depends on the device language.
        String currentDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(currentTime);
        Intrinsics.checkNotNullExpressionValue(currentDate, "df.format(currentTime)");
        Log.d("date123", currentDate);
        // This pattern never formats to an empty string, so the write runs in practice; apply()
        // saves in the background without blocking the UI thread.
        if (!(currentDate.length() == 0)) {
            SharedPreferences sharedPreferences = listActivity.getSharedPreferences("_Pref_", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
            sharedPreferences.edit().putString("date", currentDate).apply();
        }
        listActivity.loadThumbnails();
    }
}
