package app.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.example.charginganimator.activities.AwsListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors download progress in the bar and the percentage text.
 */
public final class AwsProgressConsumer implements Consumer {
    public final AwsListActivity awsActivity;

    public AwsProgressConsumer(AwsListActivity awsListActivity) {
        this.awsActivity = awsListActivity;
    }

    @Override
    public final void accept(Object obj) {
        StorageTransferProgress storageTransferProgress = (StorageTransferProgress) obj;
        Intrinsics.checkNotNullParameter(storageTransferProgress, "it");
        // Scaled to percent and truncated toward zero: a fraction of 0.457 shows 45 and "45%".
        double fractionCompleted = storageTransferProgress.getFractionCompleted() * 100;
        // progressBar and progressText must be set up before progress events arrive. Storage
        // reports progress on its own thread, so the views are updated on the UI thread.
        awsActivity.runOnUiThread(() -> {
            ProgressBar progressBar = awsActivity.progressBar;
            Intrinsics.checkNotNull(progressBar);
            progressBar.setProgress((int) fractionCompleted);
            TextView textView = awsActivity.progressText;
            Intrinsics.checkNotNull(textView);
            textView.setText(((int) fractionCompleted) + "%");
        });
    }
}
