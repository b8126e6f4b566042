/*
 * Loads one native ad with the Google Mobile Ads AdLoader and renders it into a caller's
 * FrameLayout. The forNativeAd handler stores the ad in the shared amNative field. The listener
 * reports to the NativeAdCallback and, once the ad has loaded, hands amNative to inflateAmNative.
 * That method swaps in a layout, binds and fills the asset views, and attaches the ad last.
 * amNative is cleared on failure and on impression.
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
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.SharePrefData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object AdmobNatives {
    /**
     * Latest loaded ad, written by the loader's forNativeAd handler and read by onAdLoaded; it is
     * null after a failure or an impression.
     */
    var amNative: NativeAd? = null

    fun loadAdmobNative(
        context: Context,
        view: FrameLayout, adValue: String, nativeAdCallback: NativeAdCallback, adId: String
    ) {
        // A request is made only when adValue contains Constants.AM, ignoring case, and ADS_PREFS
        // is false; otherwise the caller gets failed() at once and nothing is loaded.
        if (adValue.contains(Constants.AM, ignoreCase = true)
            && !SharePrefData.getInstance().ADS_PREFS
        ) {
            val builder = AdLoader.Builder(context, adId).forNativeAd { nativeAd ->
                amNative = nativeAd
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    amNative = null
                    nativeAdCallback.failed()
                    Log.e("AM_NATIVE", "Failed: ${error.code} | ${error.message}")
                }

                // success() is reported before the layout is inflated, and amNative must already
                // hold the ad because it is unwrapped with !!.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    nativeAdCallback.success()
                    Log.e("AM_NATIVE", "Loaded")
                    inflateAmNative(context, amNative!!, view, adValue)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    amNative = null
                }
            }).withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            builder.loadAd(AdRequest.Builder().build())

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
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Only an exact match with AM_LCTR picks the lctr2 layout; any other value, including one
        // that merely contains Constants.AM, gets the loading layout.
        val prgView: NativeAdView = if (adValue == com.example.liveearthmap.other.Constants.AM_LCTR) {
            inflater.inflate(R.layout.admob_native_layout_lctr2, null) as NativeAdView
        } else {
            inflater.inflate(R.layout.loading_admob_native, null) as NativeAdView
        }
        amLayout.removeAllViews()
        amLayout.addView(prgView)

        // Asset views are registered on the NativeAdView so it knows which children show the
        // headline, body, action, icon and media.
        prgView.mediaView = prgView.findViewById(R.id.adMediaView)
        prgView.headlineView = prgView.findViewById(R.id.adHeadlineTxt)
        prgView.bodyView = prgView.findViewById(R.id.txtbody)
        prgView.callToActionView = prgView.findViewById(R.id.btnClickAction)
        prgView.iconView = prgView.findViewById(R.id.adiconTxt)

        (prgView.headlineView as TextView).text = nativeAd.headline

        prgView.mediaView?.mediaContent = nativeAd.mediaContent!!

        prgView.mediaView?.setOnHierarchyChangeListener(object :
            ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                // Images that the media view adds keep their aspect ratio through
                // adjustViewBounds.
                if (child is ImageView) {
                    child.adjustViewBounds = true
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
            }
        })

        if (nativeAd.body == null) {
            // A missing body or call to action is made INVISIBLE, which keeps its space in the
            // layout, whereas a missing icon below is made GONE and its space collapses.
            prgView.bodyView?.visibility = View.INVISIBLE
        } else {
            prgView.bodyView?.visibility = View.VISIBLE
            (prgView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            prgView.callToActionView?.visibility = View.INVISIBLE
        } else {
            prgView.callToActionView?.visibility = View.VISIBLE
            (prgView.callToActionView as TextView).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            prgView.iconView?.visibility = View.GONE
        } else {
            (prgView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            prgView.iconView?.visibility = View.VISIBLE
        }

        // This runs after every asset view is bound and filled, so the ad is tied to the finished
        // view.
        prgView.setNativeAd(nativeAd)
    }


    interface NativeAdCallback {
        fun success()
        fun failed()
    }
}
