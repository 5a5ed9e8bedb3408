/*
 * Turns a click on the download list's back control into the activity's own back press, like the
 * system back button.
 */
package app.listeners;

import android.view.View;

import com.example.charginganimator.activities.AwsListActivity;

public final class AwsListBackClickListener implements View.OnClickListener {
    public final AwsListActivity awsActivity;

    public AwsListBackClickListener(AwsListActivity awsListActivity) {
        this.awsActivity = awsListActivity;
    }

    @Override
    public final void onClick(View it) {
        awsActivity.onBackPressed();
    }
}
