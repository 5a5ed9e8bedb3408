package app.listeners;

import android.util.Log;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.example.charginganimator.activities.AwsListActivity;

import o5.t2_2;

/**
 * Shared instance with no state; a failed listing is only logged.
 */
public final class AwsListFailureConsumer implements Consumer {
    public static final AwsListFailureConsumer INSTANCE = new AwsListFailureConsumer();

    @Override
    public final void accept(Object obj) {
        StorageException storageException = (StorageException) obj;
        int i = AwsListActivity.DEFAULT_CODE;
        t2_2.j(storageException, "it");
        Log.e("MyAmplifyApp", "List failure", storageException);
    }
}
