// Replacement for Amplify's storage error: a missing storage root or key, or a failed copy.
package com.amplifyframework.storage;

public final class StorageException extends Exception {
    /**
     * Lacks Amplify's recovery suggestion.
     */
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
