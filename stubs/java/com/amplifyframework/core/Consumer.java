// Replacement for Amplify's callback type: receives one result or error of a storage call.
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}
