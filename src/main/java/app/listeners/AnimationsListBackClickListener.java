/*
 * Turns a click on the list screen's back control into that activity's own back press, so it acts
 * like the system back button.
 */
package app.listeners;

import android.view.View;

import com.example.charginganimator.activities.AnimationsListActivity;

public final class AnimationsListBackClickListener implements View.OnClickListener {
    public final AnimationsListActivity listActivity;

    public AnimationsListBackClickListener(AnimationsListActivity animationsListActivity) {
        this.listActivity = animationsListActivity;
    }

    @Override
    public final void onClick(View it) {
        listActivity.onBackPressed();
    }
}
