package thumbnail;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.widget.p_2;

import app.options.h_2;

import java.io.InputStream;

import n2.n_2;
import n2.o_2;
import n2.r_2;

import q2.b0_2;

public final class VideoUriLoader implements n_2<Uri, InputStream> {

    public final Context context;

    public VideoUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public n_2.a_2 a(Uri uri, int width, int height, h_2 options) {
        boolean canHandle = false;
        // Uses the same 512x384 bound and Integer.MIN_VALUE rejection as ImageUriLoader.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            Long frame = options.c(b0_2.d);
            // The option must also be exactly -1. If it is absent or has any other value, the
            // request is declined.
            if (frame != null && frame.longValue() == -1L) {
                canHandle = true;
            }
        }
        if (!canHandle) {
            return null;
        }
        return new n_2.a_2(new c3.d_2(uri), i2.a_2.c(this.context, uri, new i2.a_2.b_2(this.context.getContentResolver())));
    }

    @Override
    public boolean b(Uri uri) {
        // This is the complement of ImageUriLoader's check, so a URI matches at most one of the
        // two loaders.
        return p_2.d(uri) && uri.getPathSegments().contains("video");
    }

    public static final class VideoFactory implements o_2 {

        public final Context context;

        public VideoFactory(Context context) {
            this.context = context;
        }

        @Override
        public n_2 b(r_2 multiFactory) {
            return new VideoUriLoader(this.context);
        }
    }
}
