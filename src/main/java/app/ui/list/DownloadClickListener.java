/*
 * Connects a grid cell's tap to one download, keeping the key fixed from when the cell was bound.
 */
package app.ui.list;

import android.view.View;

import com.example.charginganimator.activities.AwsListActivity;

/**
 * Downloads one storage key through the activity it was built with.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final AwsListActivity activity;
    public final String key;

    public DownloadClickListener(AwsListActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        // The activity builds the progress dialog and destination file, and this listener only
        // supplies the key.
        this.activity.downloadAnimation(this.key);
    }
}
