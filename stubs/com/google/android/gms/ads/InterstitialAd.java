// Stand-in for the ad service's full-screen ad (the service is not served here and is not
// rebuilt). It never loads an ad, so isLoaded answers false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so onAdClosed never runs here; the library calls it when a shown ad
     * is dismissed.
     */
    public void setAdListener(AdListener adListener) {
    }

    /**
     * Sends nothing, whereas the library requests an ad that makes isLoaded true once it arrives.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
