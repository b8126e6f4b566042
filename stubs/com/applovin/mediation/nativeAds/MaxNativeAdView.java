// Stand-in for the AppLovin MAX SDK: a load with a non-empty unit id succeeds with a blank ad, an empty id
// fails with a no-fill error; showAd() reports displayed, then hidden.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** Holds the binder's layout; a blank ad leaves its views as the layout has them. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.getLayoutResourceId(), this, true);
    }
}
