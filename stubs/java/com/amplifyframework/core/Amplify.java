// Replacement for Amplify's entry point: only the Storage category, served from a local folder
// (system property "storage.root") by LocalFolderStorage.
package com.amplifyframework.core;

import com.amplifyframework.storage.LocalFolderStorage;

public final class Amplify {
    /**
     * Works without Amplify.configure, unlike Amplify.
     */
    public static final LocalFolderStorage Storage = new LocalFolderStorage();

    private Amplify() {
    }
}
