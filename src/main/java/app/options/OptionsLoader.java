/*
 * Extends Glide's Encoder for resources with one method that picks an EncodeStrategy from the
 * given Options.
 */
package app.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

public interface OptionsLoader<T> extends Encoder<Resource<T>> {
    EncodeStrategy buildLoader(@NonNull Options options);
}
