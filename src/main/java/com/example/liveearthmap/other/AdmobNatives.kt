/*
 * Loads one AdMob native ad into the shared amNative field and, once it loads, inflates it into a
 * FrameLayout the caller passes in. A request is made only when adValue contains Constants.AM
 * (ignoring case) and SharePrefData's ADS_PREFS is false; otherwise failed() is reported at once.
 * The forNativeAd handler stores the ad, then onAdLoaded passes it to inflateAmNative, and an
 * impression clears the field. inflateAmNative picks a layout from adValue, fills in the headline,
 * media, body, call-to-action and icon, and attaches the ad to the view last.
 */
package com.example.liveearthmap.other

import android.content.Context
import android.util.Log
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

object AdmobNatives {

    /**
     * This field is shared across calls, so each new load overwrites it.
     */
    var amNative: NativeAd? = null

    interface NativeAdCallback {
        fun success()
        fun failed()
    }

    fun loadAdmobNative(
        context: Context,
        view: FrameLayout,
        adValue: String,
        nativeAdCallback: NativeAdCallback,
        adId: String,
    ) {
        if (adValue.contains(Constants.AM, true) && !SharePrefData.getInstance().ADS_PREFS) {
            val adFlow =
                AdLoader.Builder(context, adId)
                    .forNativeAd { nativeAd ->
                        amNative = nativeAd
                    }

            adFlow.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    amNative = null
                    nativeAdCallback.failed()
                    Log.e("AM_NATIVE", "Failed: ${loadAdError.code} | ${loadAdError.message}")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    nativeAdCallback.success()
                    Log.e("AM_NATIVE", "Loaded")
                    // This depends on forNativeAd having already set amNative; the !! throws if
                    // the field is null at this point.
                    inflateAmNative(context, amNative!!, view, adValue)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // An impression drops the shared reference, but the view keeps the ad through
                    // adView.nativeAd.
                    amNative = null
                }
            }).withNativeAdOptions(NativeAdOptions.Builder().build())
                .build().loadAd(AdRequest.Builder().build())
        } else {
            nativeAdCallback.failed()
        }
    }

    fun inflateAmNative(
        context: Context,
        nativeAd: NativeAd,
        amLayout: FrameLayout,
        adValue: String
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adView: NativeAdView
        // Only an exact Constants.AM_LCTR gets the lctr2 layout; any other value, even one
        // containing AM, gets loading_admob_native. Both layouts must have a NativeAdView root and
        // the ids looked up below, or the cast or the later view access fails.
        adView = if (adValue == Constants.AM_LCTR) {
            inflater
                .inflate(R.layout.admob_native_layout_lctr2, null) as NativeAdView
        } else {
            inflater
                .inflate(R.layout.loading_admob_native, null) as NativeAdView
        }


        // Clearing the container first makes a repeated load replace the earlier ad rather than
        // stack on top of it.
        amLayout.removeAllViews()
        amLayout.addView(adView)


        adView.mediaView = adView.findViewById<MediaView>(R.id.adMediaView)
        adView.headlineView = adView.findViewById(R.id.adHeadlineTxt)
        adView.bodyView = adView.findViewById(R.id.txtbody)
        adView.callToActionView = adView.findViewById(R.id.btnClickAction)
        adView.iconView = adView.findViewById(R.id.adiconTxt)


        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView.mediaContent = nativeAd.mediaContent

        // A missing body or call-to-action is made INVISIBLE and keeps its space, while a missing
        // icon is made GONE and collapses.
        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }

        // The ad is assigned after the asset views are registered, so the view is bound with all
        // of them in place.
        adView.nativeAd = nativeAd
    }
}
