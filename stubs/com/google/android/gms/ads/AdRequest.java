// Stand-in for the ad service's request and its builder (the service is not served here and is
// not rebuilt). It carries nothing, since the stand-in ads never load.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Ignores its argument, whereas the library's builder records it for the request it
         * builds.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /**
         * Returns an empty request; the library's request carries the builder's settings, such as
         * test devices.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
