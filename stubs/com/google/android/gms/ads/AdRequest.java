// Stand-in for the ad service's SDK: a request that no ad service ever receives.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
