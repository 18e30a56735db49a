// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served as a jar here): an ad request
// with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    /** Builds a plain request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
