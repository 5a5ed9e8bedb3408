/*
 * Names one setting by a string key, with a default value and an updater that writes the option
 * into a disk-cache key digest. Equality and hash use only the key, so two options with the same
 * key are the same entry in Options whatever their defaults. keyBytes caches the key's encoded
 * bytes, which Options fills in lazily.
 */
package app.options;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class Option<T> {
    public final T defaultValue;
    public final String key;
    public final CacheKeyUpdater<T> updater;
    //key to byte
    public volatile byte[] keyBytes;

    /**
     * The default updater writes nothing to the digest, so options made with of() never change a
     * cache key.
     */
    public static final CacheKeyUpdater NO_OP_UPDATER = new CacheKeyUpdater() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    public static <T> Option<T> of(String key, T defaultValue) {
        return new Option<>(key, defaultValue, NO_OP_UPDATER);
    }

    public Option(String key, T defaultValue, CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so both are rejected
        // here.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");

        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    @NonNull
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
