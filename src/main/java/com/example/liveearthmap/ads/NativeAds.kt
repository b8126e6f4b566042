/*
 * Keeps at most one preloaded AdMob native ad in shared object state and draws it into a caller's
 * frame. loadAd requests an ad with the unit id from SharePrefData, unless ADS_PREFS is set, and
 * the loader callback stores the result in amNative. Each recorded impression starts the next
 * request, so the slot refills after every display. showAd reads amNative, picks a layout from the
 * remote key, binds the ad's headline, media, body, call-to-action and icon, and reports the
 * outcome through NativeAdsCallBack.
 */
package com.example.liveearthmap.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.liveearthmap.R
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.SharePrefData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAds {
    /**
     * Written by the loader callback and cleared on a failed load, so a failure also discards any
     * ad stored earlier.
     */
    var amNative: NativeAd? = null
    /**
     * Set to true on a click of any loaded ad; nothing in this object sets it back to false.
     */
    var isAdClicked = false

    fun loadAd(context: Context) {
        // When ADS_PREFS is true no request is made, and amNative keeps whatever it already held.
        if (!SharePrefData.getInstance().ADS_PREFS) {

            val adLoader: AdLoader =
                AdLoader.Builder(context, SharePrefData.getInstance().admobNativeInner)
                    .forNativeAd { ad: NativeAd ->
                        amNative = ad

                    }.withAdListener(object : AdListener() {
                        // Clearing the slot sends the next showAd call into its failure branch.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            amNative = null
                            Log.e(
                                "AM_NATIVE",
                                "Failed: ${adError.code} | ${adError.message}"
                            )

                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            Log.e("AM_NATIVE", "Loaded splash")
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            isAdClicked = true
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            Log.e("AM_NATIVE", "Impression")
                            // Each impression starts exactly one new request, so the next
                            // successful load replaces amNative and a later showAd draws a fresh
                            // ad instead of the one just seen.
                            loadAd(context)
                        }

                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()

            // The request is asynchronous: amNative is filled later in the forNativeAd callback,
            // not when this call returns.
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    var adFailCounter = true
    /**
     * showAd draws only when an ad is stored and remoteKeys contains "am". For example, with
     * amNative null, or a key without "am", it hides amLayout and calls onAdFailed.
     */
    fun showAd(
        context: Context,
        remoteKeys: String,
        amLayout: FrameLayout,
        nativeAdsCallBack: NativeAdsCallBack
    ) {
        if (amNative != null && remoteKeys.contains("am")) {
            if (!SharePrefData.getInstance().ADS_PREFS) {
                // onAdLoaded fires before the views are inflated and bound.
                nativeAdsCallBack.onAdLoaded()
                amLayout.visibility = View.VISIBLE
                val inflater: LayoutInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val adView: com.google.android.gms.ads.nativead.NativeAdView

                // admobHctr gets loading_admob_native, while admobLctr and any other key
                // containing "am" share admob_native_layout_lctr2.
                adView = when (remoteKeys) {
                    RemoteKeys.admobHctr -> {
                        inflater.inflate(R.layout.loading_admob_native, null) as NativeAdView
                    }

                    RemoteKeys.admobLctr -> {
                        inflater.inflate(
                            R.layout.admob_native_layout_lctr2,
                            null
                        ) as NativeAdView
                    }

                    else -> {
                        inflater.inflate(
                            R.layout.admob_native_layout_lctr2,
                            null
                        ) as NativeAdView
                    }
                }

                // Clearing the frame first keeps only one ad view in it when showAd runs again on
                // the same layout.
                amLayout.removeAllViews()
                amLayout.addView(adView)

                // Both inflated layouts must hold these ids, because the casts below assume each
                // view exists.
                adView.mediaView = adView.findViewById(R.id.adMediaView)
                adView.headlineView = adView.findViewById(R.id.adHeadlineTxt)
                adView.bodyView = adView.findViewById(R.id.txtbody)
                adView.callToActionView = adView.findViewById(R.id.btnClickAction)
                adView.iconView = adView.findViewById(R.id.adiconTxt)
                (adView.headlineView as TextView).text = amNative?.headline

                val mediaView = adView.mediaView
                if (mediaView != null) {
                    mediaView.setMediaContent(amNative?.mediaContent!!)
                }

                // Let images added inside the MediaView adjust their bounds.
                if (mediaView != null) {
                    // Images the SDK adds to the MediaView later get adjustViewBounds, so they
                    // keep their aspect ratio.
                    mediaView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                        override fun onChildViewAdded(parent: View, child: View) {
                            if (child is ImageView) {
                                child.adjustViewBounds = true
                            }
                        }

                        override fun onChildViewRemoved(p0: View, p1: View) {}
                    })
                }

                //-----set body
                if (amNative?.body == null) {
                    // Body and call-to-action use INVISIBLE and keep their space, while a missing
                    // icon uses GONE and collapses.
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = amNative?.body
                }

                //-----set callToAction
                if (amNative?.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as TextView).text = amNative?.callToAction
                }

                //-----set icon
                if (amNative?.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(
                        amNative!!.icon?.drawable
                    )
                    adView.iconView?.visibility = View.VISIBLE
                }
                //-----set adview
                adView.setNativeAd(amNative!!)

            } else {
                // If ADS_PREFS is set at show time, the frame is hidden even when an ad is stored.
                amLayout.visibility = View.GONE
                nativeAdsCallBack.onAdFailed()
            }
        } else {
            amLayout.visibility = View.GONE
            nativeAdsCallBack.onAdFailed()

        }
    }

    /**
     * Each showAd call invokes exactly one of these two methods.
     */
    interface NativeAdsCallBack {
        fun onAdLoaded()
        fun onAdFailed()
    }
}
