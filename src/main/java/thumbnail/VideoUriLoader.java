/*
 * Glide model loader for MediaStore video URIs and the counterpart of ImageUriLoader. It returns a
 * ThumbFetcher video stream only when the requested size fits in 512x384 and the target frame
 * option is -1. Otherwise it returns null so other loaders can decode the video. VideoFactory
 * builds a new loader on each build call.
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
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class VideoUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public VideoUriLoader(Context context) {
        // The application context avoids holding on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Uri uri, int width, int height, Options options) {
        boolean canHandle = false;
        // Example: a 256x256 request with the default frame is served here, while 256x256 with
        // frame 1000 or 640x480 with any frame returns null.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            Long frame = options.get(VideoDecoder.TARGET_FRAME);
            // The option must also be exactly -1, its default when unset. Any other value declines
            // the request.
            if (frame != null && frame.longValue() == -1L) {
                canHandle = true;
            }
        }
        if (!canHandle) {
            return null;
        }
        // The key depends only on the URI, not on the size or the frame.
        return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(this.context, uri));
    }

    @Override
    public boolean handles(Uri uri) {
        // This is the exact complement of ImageUriLoader's test within MediaStore URIs, so each
        // such URI goes to only one of the two loaders.
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    public static final class VideoFactory implements ModelLoaderFactory {

        public final Context context;

        public VideoFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new VideoUriLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
