// Stand-in for the ad service's request: the builder takes a test device and builds a request that
// carries nothing, since no ad server is contacted.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
