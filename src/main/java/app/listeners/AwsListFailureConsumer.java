/*
 * Logs a failed storage listing as an error under the "MyAmplifyApp" tag, with the exception
 * attached. The class holds no state, so the one shared INSTANCE serves every caller.
 */
package app.listeners;

import android.util.Log;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;

import kotlin.jvm.internal.Intrinsics;

public final class AwsListFailureConsumer implements Consumer {
    public static final AwsListFailureConsumer INSTANCE = new AwsListFailureConsumer();

    @Override
    public final void accept(Object obj) {
        StorageException storageException = (StorageException) obj;
        Intrinsics.checkNotNullParameter(storageException, "it");
        Log.e("MyAmplifyApp", "List failure", storageException);
    }
}
