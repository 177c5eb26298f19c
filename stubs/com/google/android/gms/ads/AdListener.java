// Stand-in for the ad service's listener (the service is not served here and is not rebuilt).
// The stand-in ads never load or close, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The library's listener has more callbacks; only this one, empty in both, is declared here.
     */
    public void onAdClosed() {
    }
}
