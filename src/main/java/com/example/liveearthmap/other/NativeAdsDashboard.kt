package com.example.liveearthmap.other

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.liveearthmap.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Holds one preloaded AdMob native ad shared across screens; loadAd fills it and showAd renders
 * it.
 */
object NativeAdsDashboard {


    var amNative: NativeAd? = null
    var amNativeSplash: NativeAd? = null
    var isAdClicked = false
    /**
     * Gates the retry after a failed load. It allows one retry, and nothing here sets it back to
     * true.
     */
    var adFailCounter = true

    interface NativeAdsCallBack {
        fun onAdLoaded()
        fun onAdFailed()
    }



    fun loadAd(context: Context) {
        // With ADS_PREFS set, no request is made and amNative keeps its current value.
        if (!SharePrefData.getInstance().ADS_PREFS) {
            val builder = AdLoader.Builder(
                context,
                SharePrefData.getInstance().admobNativeInner.toString().trim())
            val adLoader = builder.forNativeAd { nativeAd ->
                amNative = nativeAd
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    amNative = null
                    // Retry once so a single failure doesn't leave amNative empty; later failures
                    // just leave it null.
                    if (adFailCounter) {
                        adFailCounter = false
                        loadAd(context)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    isAdClicked = true
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // Once shown, the cached ad is dropped and a fresh one requested, so the next
                    // showAd gets an unseen ad. The view already displaying it keeps its own
                    // reference.
                    amNative = null
                    loadAd(context)
                }
            })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }



    fun showAd(
        context: Context, remoteKeys: String, amLayout: FrameLayout,
        nativeAdsCallBack: NativeAdsCallBack
    ) {

        // Every unmet condition below hides the container and calls onAdFailed, so each call
        // reports exactly one outcome.
        if (amNative != null) {
            // Case-sensitive substring match; AM_LCTR must match exactly to pick the alternate
            // layout.
            if (remoteKeys.contains(Constants.AM,false)) {
                if (!SharePrefData.getInstance().ADS_PREFS) {
                    nativeAdsCallBack.onAdLoaded()
                    amLayout.visibility = View.VISIBLE
                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val amNativeView = if (remoteKeys == Constants.AM_LCTR) {
                        inflater.inflate(
                            R.layout.admob_native_layout_lctr2,
                            null
                        ) as NativeAdView
                    } else {
                        inflater.inflate(
                            R.layout.loading_admob_native,
                            null
                        ) as NativeAdView
                    }
                    // Clear first so repeated calls replace the previous ad instead of stacking
                    // views.
                    amLayout.removeAllViews()
                    amLayout.addView(amNativeView)
                    amNativeView.mediaView = amNativeView.findViewById<MediaView>(R.id.adMediaView)
                    amNativeView.headlineView = amNativeView.findViewById(R.id.adHeadlineTxt)
                    amNativeView.bodyView = amNativeView.findViewById(R.id.txtbody)
                    amNativeView.callToActionView = amNativeView.findViewById(R.id.btnClickAction)
                    amNativeView.iconView = amNativeView.findViewById(R.id.adiconTxt)

                    (amNativeView.headlineView as TextView).text = amNative!!.headline
                    // A missing body or button becomes INVISIBLE so the layout keeps its shape,
                    // while a missing icon is GONE and frees its space.
                    amNativeView.mediaView.setMediaContent(amNative!!.mediaContent)

                    // check if there's a body and if one is returned
                    if (amNative!!.body == null) {
                        // hide the body and set it to invisible
                        amNativeView.bodyView.visibility = View.INVISIBLE
                    }
                    // otherwise it does exist, so set the native ad view body to the ad's body, and make sure it is now visible
                    else {
                        amNativeView.bodyView.visibility = View.VISIBLE
                        (amNativeView.bodyView as TextView).text = amNative!!.body
                    }

                    // checking if there's a call to action, and if one is returned
                    if (amNative!!.callToAction == null) {
                        // hiding the call to action button
                        amNativeView.callToActionView.visibility = View.INVISIBLE
                    }
                    // otherwise it does exist, so set the native ad view call to action button to the ad's call to action button, and make sure it is now visible
                    else {
                        amNativeView.callToActionView.visibility = View.VISIBLE
                        (amNativeView.callToActionView as Button).text = amNative!!.callToAction
                    }

                    // if no icon is returned
                    if (amNative!!.icon == null) {
                        // hide the icon
                        amNativeView.iconView.visibility = View.GONE
                    }
                    // otherwise it exists, so set the native ad view icon to the ad's icon, and make sure it is visible
                    else {
                        (amNativeView.iconView as ImageView).setImageDrawable(amNative!!.icon.drawable)
                        amNativeView.iconView.visibility = View.VISIBLE
                    }

                    // Registered last, after every asset view is assigned and filled, so the SDK
                    // tracks clicks and impressions on all of them.
                    amNativeView.setNativeAd(amNative);
                } else {
                    amLayout.visibility = View.GONE
                    nativeAdsCallBack.onAdFailed()
                }
            } else {
                amLayout.visibility = View.GONE
                nativeAdsCallBack.onAdFailed()
            }
        } else {
            amLayout.visibility = View.GONE
            nativeAdsCallBack.onAdFailed()
        }
    }

}
