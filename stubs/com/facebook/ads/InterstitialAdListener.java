// Stand-in for the ad SDK's InterstitialAdListener, which no registry serves: there is no ad network here.
package com.facebook.ads;

/** The six callbacks that the SMS pages override. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
