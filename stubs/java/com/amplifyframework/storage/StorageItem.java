// Replacement for Amplify's listed storage object: just its key, a '/'-separated path under the
// storage root ("Anime/one.gif"; folders end with '/').
package com.amplifyframework.storage;

public final class StorageItem {
    /**
     * Key only, without Amplify's size.
     */
    private final String key;

    public StorageItem(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
