/*
 * Receives a storage listing of category thumbnails and saves each one as a category row in the
 * local database. Each key has its folder prefix and extension removed to give the category name.
 * After the loop it posts a runnable to the UI thread that saves today's date and loads the
 * thumbnails.
 */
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AnimationsListStorageConsumer implements Consumer {
    public final AnimationsListActivity listActivity;

    public AnimationsListStorageConsumer(AnimationsListActivity animationsListActivity) {
        this.listActivity = animationsListActivity;
    }

    @Override
    public final void accept(Object obj) {
        StorageListResult storageListResult = (StorageListResult) obj;
        Intrinsics.checkNotNullParameter(storageListResult, "result");
        for (StorageItem storageItem : storageListResult.getItems()) {
            Log.i("MyAmplifyApp", "Item: " + storageItem.getKey());
            String key = storageItem.getKey();
            Intrinsics.checkNotNull(key);
            // Example: the key "categorythumb/neon.png" becomes "neon". Both replacements are
            // case-sensitive and remove every occurrence, not only a leading prefix or trailing
            // suffix.
            String name = StringsKt.replace(StringsKt.replace(key, "categorythumb/", "", false), ".png", "", false);
            // The activity's thumbNail field is overwritten on each pass, so after the loop it
            // holds the last item, or keeps its earlier value if the listing was empty.
            listActivity.thumbNail = new CategoryItem(null, name);
            Context applicationContext = listActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            AnimationDao dao = MyDataBase.Companion.getInstance(applicationContext).animationDao();
            CategoryItem categoryItem = listActivity.thumbNail;
            Intrinsics.checkNotNull(categoryItem);
            dao.insertCategory(categoryItem);
        }
        // This runs even for an empty listing, so the date is still saved and the thumbnails still
        // load.
        listActivity.runOnUiThread(new AnimationsListDateRunnable(listActivity));
    }
}
