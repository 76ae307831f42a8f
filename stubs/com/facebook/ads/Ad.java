// Stand-in for the ad SDK's Ad, which no registry serves: there is no ad network here.
package com.facebook.ads;

/** What the listener callbacks report on; the stand-in's InterstitialAd is one. */
public interface Ad {
}
