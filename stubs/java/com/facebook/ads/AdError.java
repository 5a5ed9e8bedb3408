// Stand-in for the Audience Network SDK (com.facebook.ads): no network; a load succeeds at once with
// a blank ad, reported on the main looper. Only the members the project calls.
package com.facebook.ads;

/** Why a load failed. */
public class AdError {
    private final String errorMessage;

    /**
     * No error code, unlike the SDK.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
