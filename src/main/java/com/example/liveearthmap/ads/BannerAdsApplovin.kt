/*
 * Creates and places a Google Mobile Ads banner held in a single shared AdView. bannerAd builds a
 * new banner, starts loading it and must run first. showBanner then moves that same view into a
 * given container, which it also remembers so that a later load failure can hide it.
 */
package com.example.liveearthmap.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.example.liveearthmap.R
import com.example.liveearthmap.other.SharePrefData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object BannerAdsApplovin {
    private var adViewMREC: AdView? = null
    private var adView: AdView? = null
    /**
     * Container last passed to showBanner; it is null until then, and in that case a failed load
     * hides nothing.
     */
    var frame: FrameLayout? = null
    fun bannerAd(activity: Activity, context: Context) {

        if (!SharePrefData.getInstance().ADS_PREFS) {
            Log.d("applovin33", "Banner: createBannerAd")
            // The banner it replaces is destroyed, so it stops loading and lets go of its context.
            adView?.destroy()
            adView = AdView(context)
            adView!!.adUnitId = SharePrefData.getInstance().admobBanner
            adView!!.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
           // AdSize.FULL_WIDTH makes the banner span its container, with a fixed height of 50 dp.
           adView!!.setAdSize(AdSize( AdSize.FULL_WIDTH, 50))
            adView!!.adListener = object : AdListener() {
                override fun onAdClicked() {
                    Log.d("admob", "Banner: onAdClicked")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("admob", "Banner: onAdDisplayFailed")
                    if (frame != null) {
                        frame!!.visibility = View.GONE
                    }
                }

                override fun onAdLoaded() {
                    Log.d("admob", "onAdLoaded: ")

                }
            }
            val adRequest = AdRequest.Builder().build()
            adView!!.loadAd(adRequest)
        }
    }

    fun showBanner(frameLayout: FrameLayout, remoteKey: String) {
        frame = frameLayout



        // Nothing is shown unless the key equals Constants.AM exactly, ads are not disabled and
        // bannerAd has already created a view.
        if (remoteKey == com.example.liveearthmap.other.Constants.AM) {
            if (!SharePrefData.getInstance().ADS_PREFS) {
                adView?.apply {
                    // A view can have only one parent, so the banner is detached from its previous
                    // container before it is added here.
                    if (parent != null) {
                        (parent as ViewGroup).removeView(this)
                    }
                    frameLayout.visibility = View.VISIBLE
                    frameLayout.addView(this)
                }
            }
        }
    }
}
