package app.listeners;

import android.content.Context;
import android.util.Log;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageItem;
import com.amplifyframework.storage.result.StorageListResult;
import com.charginganimator.charginganimation.db.MyDataBase;
import com.example.charginganimator.activities.AnimationsListActivity;

import app.data.AnimationDao;
import app.data.CategoryItem;
import o5.t2_2;

/**
 * Handles a storage listing: inserts one category per item, then posts the date save and thumbnail
 * reload to the UI thread.
 */
public final class AnimationsListStorageConsumer implements Consumer {
    public final AnimationsListActivity listActivity;

    public AnimationsListStorageConsumer(AnimationsListActivity animationsListActivity) {
        this.listActivity = animationsListActivity;
    }

    @Override
    public final void accept(Object obj) {
        AnimationsListActivity animationsListActivity = this.listActivity;
        StorageListResult storageListResult = (StorageListResult) obj;
        int i = AnimationsListActivity.DEFAULT_CODE;
        t2_2.j(animationsListActivity, "this$0");
        t2_2.j(storageListResult, "result");
        // An empty listing inserts nothing but still triggers the reload below.
        for (StorageItem storageItem : storageListResult.getItems()) {
            Log.i("MyAmplifyApp", "Item: " + storageItem.getKey());
            String key = storageItem.getKey();
            t2_2.f(key);
            String name = b9.e_2.r(b9.e_2.r(key, "categorythumb/", ""), ".png", "");
            // thumbNail is replaced on every pass, so after the loop it holds only the last item.
            animationsListActivity.thumbNail = new CategoryItem(null, name);
            MyDataBase.Companion companion = MyDataBase.Companion;
            Context applicationContext = animationsListActivity.getApplicationContext();
            t2_2.i(applicationContext, "applicationContext");
            AnimationDao dao = companion.getInstance(applicationContext).animationDao();
            CategoryItem categoryItem = animationsListActivity.thumbNail;
            t2_2.f(categoryItem);
            dao.insertCategory(categoryItem);
        }
        // Runs once after all inserts, so the reload sees every category from this listing.
        animationsListActivity.runOnUiThread(new AnimationsListDateRunnable(animationsListActivity));
    }
}
