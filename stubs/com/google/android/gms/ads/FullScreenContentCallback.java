// Stand-in for the Google Mobile Ads SDK (AdMob): a load with a non-empty unit id succeeds with a blank ad,
// an empty id fails with a no-fill error; show() reports shown, then dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
