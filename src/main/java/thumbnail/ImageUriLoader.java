/*
 * Glide model loader that serves MediaStore image URIs as thumbnail streams through ThumbFetcher,
 * but only for small requested sizes. For any other size it returns null, leaving the request to
 * other loaders. ImageFactory builds one loader per build call from its context.
 */
package thumbnail;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class ImageUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public ImageUriLoader(Context context) {
        // Holding the application context keeps the loader from retaining an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Integer.MIN_VALUE is Glide's marker for the original size. Example: 400x300 is accepted,
        // while 600x300 or 512x400 returns null.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            // The cache key is the URI alone, not the requested size.
            return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
        } else {
            return null;
        }
    }

    @Override
    public boolean handles(Uri uri) {
        // Any URI with a path segment that is exactly "video" is left to VideoUriLoader.
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    public static final class ImageFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public ImageFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ImageUriLoader(context);
        }

        /**
         * Holds no resources, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
