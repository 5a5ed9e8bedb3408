package app.listeners;

import android.view.View;

import com.example.charginganimator.activities.AwsListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back button on the storage list screen; it behaves like the system back key by calling
 * onBackPressed.
 */
public final class AwsListBackClickListener implements View.OnClickListener {
    public final AwsListActivity awsActivity;

    public AwsListBackClickListener(AwsListActivity awsListActivity) {
        this.awsActivity = awsListActivity;
    }

    @Override
    public final void onClick(View it) {
        AwsListActivity awsListActivity = this.awsActivity;
        Intrinsics.checkNotNullParameter(awsListActivity, "this$0");
        awsListActivity.onBackPressed();
    }
}
