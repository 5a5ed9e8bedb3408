/*
 * Checks the Glide ModelLoaders built by ImageUriLoader.ImageFactory and
 * VideoUriLoader.VideoFactory under Robolectric. Each loader accepts only its own kind of
 * MediaStore content URI and keys its LoadData by the URI itself. Each returns null for sizes
 * beyond 512x384.
 */
package thumbnail;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriLoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri image = Uri.parse("content://media/external/images/media/1");
    private final Uri video = Uri.parse("content://media/external/video/media/2");

    @Test
    public void imageLoaderTakesMediaStoreImagesWithin512x384() {
        // The factory gets a null MultiModelLoaderFactory, and these checks run without one.
        ModelLoader<Uri, InputStream> loader = new ImageUriLoader.ImageFactory(context).build(null);
        assertTrue(loader.handles(image));
        assertFalse(loader.handles(video));
        assertFalse(loader.handles(Uri.parse("file:///sdcard/images/a.png")));
        // 512x384 is the largest size accepted; one more pixel of width gives null on the next
        // line.
        assertEquals(new ObjectKey(image), loader.buildLoadData(image, 512, 384, new Options()).sourceKey);
        assertNull(loader.buildLoadData(image, 513, 384, new Options()));
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so a request for the original size is
        // refused as well.
        assertNull(loader.buildLoadData(image, Integer.MIN_VALUE, 100, new Options()));
    }

    @Test
    public void videoLoaderTakesVideosWithFrameAtMinusOne() {
        ModelLoader<Uri, InputStream> loader = new VideoUriLoader.VideoFactory(context).build(null);
        assertTrue(loader.handles(video));
        assertFalse(loader.handles(image));
        assertEquals(new ObjectKey(video), loader.buildLoadData(video, 512, 384, new Options()).sourceKey);
        assertNull(loader.buildLoadData(video, 512, 385, new Options()));
        // 100x100 fits, so the null comes from TARGET_FRAME 0; Glide's default frame, -1, passes
        // in the calls above.
        assertNull(loader.buildLoadData(video, 100, 100, new Options().set(VideoDecoder.TARGET_FRAME, 0L)));
    }
}
