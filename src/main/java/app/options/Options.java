package app.options;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.options.f_2;

/**
 * Holds option values; an option with no entry reads back as its own default.
 */
public final class Options implements f_2 {
    public final d3.b_2 value = new d3.b_2();

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        // Feeds every option's key bytes and its value into the digest
        for (int i = 0; i < this.value.q; i++) {
            Option option = (Option) this.value.h(i);
            Object obj = this.value.l(i);
            Option.CacheKeyUpdater updater = option.updater;
            // Key bytes are encoded once and kept on the Option, so later digests reuse them.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(f_2.a);
            }
            updater.update(option.keyBytes, obj, messageDigest);
        }
    }

    public <T> T get(@NonNull Option<T> option) {
        T obj;
        // Presence of the key, not a non-null value, decides this: a key stored with null returns
        // null rather than the default.
        if (this.value.containsKey(option)) {
            obj = (T) this.value.getOrDefault(option, null);
        } else {
            obj = option.defaultValue;
        }
        return (T) obj;
    }

    @NonNull
    public String toString() {
        return "Options{values=" + this.value + '}';
    }

    public void merge(@NonNull Options options) {
        this.value.i(options.value);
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
