/*
 * Ad callback that takes the user from the splash screen to MainActivity. It does this the same
 * way whether the interstitial fails to show or is closed.
 */
package splash;

import android.content.Intent;
import android.util.Log;

import ads.AdCallback;

import com.example.charginganimator.activities.MainActivity;
import com.example.charginganimator.splashActivity.SplashActivity;

public final class InterstitialCallback implements AdCallback {
    public final SplashActivity activity;

    public InterstitialCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onInterstitialFailedToShow() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the splash screen from the back stack, so pressing back does not
        // return to it.
        activity.finish();
        Log.d("TAG", "onInterstitialFailedToShow: move to next screen");
    }

    @Override
    public void onInterstitialClosed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        Log.d("TAG", "onInterstitialClosed: move to next screen");
    }
}
