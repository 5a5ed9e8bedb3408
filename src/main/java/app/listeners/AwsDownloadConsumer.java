/*
 * Handles a finished file download: it logs the file's local path, closes the activity's progress
 * dialog, and opens the preview screen. The preview screen receives the downloaded file's absolute
 * path as the "anim" extra.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.example.charginganimator.activities.AnimationPreviewActivity;
import com.example.charginganimator.activities.AwsListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AwsDownloadConsumer implements Consumer {
    public final AwsListActivity awsActivity;

    public AwsDownloadConsumer(AwsListActivity awsListActivity) {
        this.awsActivity = awsListActivity;
    }

    @Override
    public final void accept(Object obj) {
        StorageDownloadFileResult storageDownloadFileResult = (StorageDownloadFileResult) obj;
        Intrinsics.checkNotNullParameter(storageDownloadFileResult, "it");
        Log.i("MyAmplifyApp", "Successfully downloaded: " + storageDownloadFileResult.getFile().getAbsolutePath());
        Dialog dialog = awsActivity.progressDialog;
        // The dismiss only runs while the dialog is showing. An IllegalArgumentException from
        // dismiss, such as for a dialog whose window is no longer attached, is caught so the
        // preview still opens.
        if (dialog != null && dialog.isShowing()) {
            try {
                Dialog dialog2 = awsActivity.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            } catch (IllegalArgumentException unused) {
            }
        }
        Intent intent = new Intent(awsActivity, AnimationPreviewActivity.class);
        intent.putExtra("anim", storageDownloadFileResult.getFile().getAbsolutePath());
        awsActivity.startActivity(intent);
        // The dialog is dismissed again after the preview starts; dismissing a dialog that is
        // already closed does nothing.
        Dialog dialog3 = awsActivity.progressDialog;
        if (dialog3 != null) {
            dialog3.dismiss();
        }
    }
}
