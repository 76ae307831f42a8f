// Stand-in for the ad SDK's AdError, which no registry serves: there is no ad network here.
package com.facebook.ads;

/** Why a load failed, as InterstitialAdListener.onError reports it. */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
