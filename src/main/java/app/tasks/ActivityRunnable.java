/*
 * Fills the category grid on the UI thread from the database after the listing has been stored.
 */
package app.tasks;

import com.charginganimator.charginganimation.db.MyDataBase;
import com.example.charginganimator.activities.AwsListActivity;

import java.util.ArrayList;

import app.ui.list.AnimationAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posted to the UI thread once a category listing is stored; task 1 shows the category's stored
 * animations in the grid.
 */
public final class ActivityRunnable implements Runnable {
    public final AwsListActivity activity;
    public final int task;

    public ActivityRunnable(AwsListActivity awsListActivity, int i) {
        this.activity = awsListActivity;
        this.task = i;
    }

    @Override
    public final void run() {
        // Any task value other than 1 does nothing.
        if (this.task == 1) {
            MyDataBase myDataBase = activity.dataBase;
            // Throws a NullPointerException if onCreate has not yet set dataBase.
            Intrinsics.checkNotNull(myDataBase);
            // Example: extra "Anime" gives the folder "Anime/", which matches keys such as
            // "Anime/one.gif". A missing extra gives "null/".
            String folder = activity.getIntent().getStringExtra("www") + "/";
            // The DAO list is copied into an ArrayList because AnimationAdapter takes that type.
            activity.recyclerView.setAdapter(new AnimationAdapter(new ArrayList<>(myDataBase.animationDao().getAnimations(folder)), activity));
        }
    }
}
