/*
 * Opens the full-screen animation view from the fourth main-screen card.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.charginganimator.activities.MainActivity;
import com.example.charginganimator.activities.SelectedAnimationActivity;

/**
 * The fourth card on the main screen shows the applied animation full screen.
 */
public final class Card4ClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public Card4ClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        // No extra is passed, because SelectedAnimationActivity reads the applied animation from
        // the "url" entry in "MyPrefs".
        mainActivity.startActivity(new Intent(mainActivity, SelectedAnimationActivity.class));
    }
}
