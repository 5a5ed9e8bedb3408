/*
 * Saves each key from a storage listing as an animation row in the activity's database. It then
 * posts a kind-1 ActivityRunnable to the UI thread and logs the last item. The activity's dataBase
 * must be set before a result arrives, or the null check throws on the first item.
 */
package app.listeners;

import android.util.Log;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageItem;
import com.amplifyframework.storage.result.StorageListResult;
import com.charginganimator.charginganimation.db.MyDataBase;
import com.example.charginganimator.activities.AwsListActivity;

import app.data.AnimationDao;
import app.data.AnimationItem;
import app.tasks.ActivityRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class AwsListStorageConsumer implements Consumer {
    public final AwsListActivity awsActivity;

    public AwsListStorageConsumer(AwsListActivity awsListActivity) {
        this.awsActivity = awsListActivity;
    }

    @Override
    public final void accept(Object obj) {
        StorageListResult storageListResult = (StorageListResult) obj;
        Intrinsics.checkNotNullParameter(storageListResult, "result");
        for (StorageItem storageItem : storageListResult.getItems()) {
            Log.i("MyAmplifyApp11", "Item: " + storageItem.getKey());
            // The key is stored unchanged, folder prefix and extension included, unlike category
            // thumbnails, whose names are stripped.
            awsActivity.animationItem = new AnimationItem(null, storageItem.getKey());
            awsActivity.getIntent().getStringExtra("www");
            MyDataBase myDataBase = awsActivity.dataBase;
            Intrinsics.checkNotNull(myDataBase);
            AnimationDao dao = myDataBase.animationDao();
            AnimationItem animationItem = awsActivity.animationItem;
            Intrinsics.checkNotNull(animationItem);
            dao.insertAnimation(animationItem);
        }
        awsActivity.runOnUiThread(new ActivityRunnable(awsActivity, 1));
        // After the loop, animationItem holds the last listed item, or its earlier value when the
        // listing was empty.
        Log.d("tsttt", String.valueOf(awsActivity.animationItem));
    }
}
