package thumbnail;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.widget.p_2;

import app.options.h_2;

import java.io.InputStream;

import n2.n_2;
import n2.o_2;
import n2.r_2;

public final class ImageUriLoader implements n_2<Uri, InputStream> {

    public final Context context;

    public ImageUriLoader(Context context) {
        // Holding the application context means the loader never keeps an activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public n_2.a_2<InputStream> a(Uri uri, int width, int height, h_2 options) {
        // Accepts only requests with both sizes set and within 512x384. A size of
        // Integer.MIN_VALUE is rejected, and null declines the request.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            return new n_2.a_2<>(new c3.d_2(uri), i2.a_2.c(context, uri, new i2.a_2.a_3(context.getContentResolver())));
        } else {
            return null;
        }
    }

    @Override
    public boolean b(Uri uri) {
        // URIs with a "video" path segment are left to VideoUriLoader.
        return p_2.d(uri) && !uri.getPathSegments().contains("video");
    }

    public static final class ImageFactory implements o_2<Uri, InputStream> {
        public final Context context;

        public ImageFactory(Context context) {
            this.context = context;
        }

        @Override
        public n_2<Uri, InputStream> b(r_2 multiFactory) {
            return new ImageUriLoader(context);
        }
    }
}
