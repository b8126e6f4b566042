// Stand-in for the Google Mobile Ads SDK (AdMob): a load with a non-empty unit id succeeds with a blank ad,
// an empty id fails with a no-fill error; show() reports shown, then dismissed.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
