/*
 * Moves from the main screen to the animations list once an interstitial ad is done, whether it
 * closed or failed to show, so the user reaches the next screen in either case. Each callback
 * requires a non-null activity and logs the move.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.example.charginganimator.activities.AnimationsListActivity;
import com.example.charginganimator.activities.MainActivity;

import java.util.Objects;

import ads.AdCallback;

public final class MainAnimationsListAdCallback implements AdCallback {
    public final MainActivity mainActivity;

    public MainAnimationsListAdCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override 
    public final void onInterstitialFailedToShow() {
        // Throws NullPointerException at once if the callback was built with a null activity,
        // before any intent is created.
        Objects.requireNonNull(mainActivity);
        mainActivity.startActivity(new Intent(mainActivity, AnimationsListActivity.class));
        Log.d("TAG", "onInterstitialFailedToShow: move to next screen");
    }

    @Override 
    public final void onInterstitialClosed() {
        Objects.requireNonNull(mainActivity);
        mainActivity.startActivity(new Intent(mainActivity, AnimationsListActivity.class));
        Log.d("TAG", "onInterstitialClosed: move to next screen");
    }
}
