/*
 * Opens the battery information screen from the third main-screen card.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.charginganimator.activities.MainActivity;
import com.example.charginganimator.activities.BatteryInformationActivity;

/**
 * The third card on the main screen opens the battery information screen.
 */
public final class Card3ClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public Card3ClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        // Opens the screen directly, with no interstitial and no check of AdManager.adEnabled,
        // unlike the first two cards.
        mainActivity.startActivity(new Intent(mainActivity, BatteryInformationActivity.class));
    }
}
