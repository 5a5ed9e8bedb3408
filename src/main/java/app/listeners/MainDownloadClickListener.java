/*
 * Opens the downloaded-animations screen from the main screen when clicked. Each click starts a
 * new instance of that screen with no extras and no check for one already open.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.charginganimator.activities.DownloadedAnimationActivity;
import com.example.charginganimator.activities.MainActivity;

public final class MainDownloadClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainDownloadClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        mainActivity.startActivity(new Intent(mainActivity, DownloadedAnimationActivity.class));
    }
}
