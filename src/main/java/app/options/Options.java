/*
 * Holds option values keyed by Option and serves as a Glide cache Key. For each entry, the
 * option's updater feeds its key bytes and value into the digest. get returns the stored value or
 * the option's default, and merge copies in another set's entries. Equality and hash come from the
 * map alone.
 */
package app.options;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
    public final CachedHashCodeArrayMap value = new CachedHashCodeArrayMap();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds every option's key bytes and its value into the digest
        for (int i = 0; i < this.value.size(); i++) {
            Option option = (Option) this.value.keyAt(i);
            Object obj = this.value.valueAt(i);
            Option.CacheKeyUpdater updater = option.updater;
            // keyBytes is volatile, so an array set by one thread is seen in full by others; if
            // two threads encode at once, the same bytes are just computed twice.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, obj, messageDigest);
        }
    }

    public <T> T get(@NonNull Option<T> option) {
        T obj;
        // containsKey is checked first so that an option stored with a null value returns null
        // rather than its default.
        if (this.value.containsKey(option)) {
            obj = (T) this.value.getOrDefault(option, null);
        } else {
            obj = option.defaultValue;
        }
        return obj;
    }

    @NonNull
    public String toString() {
        return "Options{values=" + this.value + '}';
    }

    public void merge(@NonNull Options options) {
        // putAll replaces values on equal keys; since Option equality is by key string, an
        // incoming value overwrites any existing entry with the same key.
        this.value.putAll((SimpleArrayMap) options.value);
    }

    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.value.equals(((Options) obj).value);
        }
        return false;
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
