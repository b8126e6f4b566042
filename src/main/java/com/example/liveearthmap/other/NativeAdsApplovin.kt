/*
 * Loads and shows AppLovin MAX native ads in the custom_native_applovin layout. loadNativeAd
 * preloads one ad into the shared appLovinNativeAd and appLovinNativeAdView fields. showNativeAd
 * moves that cached view into a container and starts the next preload. splashNativeAds uses its
 * own loader and puts the ad straight into a given frame without using the cache. No load runs
 * while ADS_PREFS is true or the native unit id is empty, and results reach callers through
 * NativeAppLovinCallback.
 */
package com.example.liveearthmap.other

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.example.liveearthmap.R

object NativeAdsApplovin {

    /**
     * Replaced with a new loader on every loadNativeAd call, including the delayed retry.
     */
    var innerNative: MaxNativeAdLoader? = null
    var splashNative: MaxNativeAdLoader? = null

    /**
     * The ad and its view are set together when a load succeeds and cleared together when it
     * fails, so showNativeAd requires both.
     */
    internal var appLovinNativeAd: MaxAd? = null
    internal var appLovinNativeAdView: MaxNativeAdView? = null
    /**
     * Allows one delayed retry; the first failure sets it to false, and nothing here sets it back
     * to true.
     */
    internal var failedCheck = true

    fun loadNativeAd(activity: Activity, context: Context) {
        if (!SharePrefData.getInstance().ADS_PREFS) {
		if (SharePrefData.getInstance().appLovinNative.toString().length > 0) {
            Log.d("applovin33", "loadNativeAd: ")
            innerNative = MaxNativeAdLoader(SharePrefData.getInstance().appLovinNative.toString().trim(), activity)
                innerNative!!.setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView, ad: MaxAd) {
                        Log.d("applovin33", "nativeAd onNativeAdLoaded: ")
                        appLovinNativeAd = ad
                        appLovinNativeAdView = nativeAdView
                    }

                    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                        Log.d(
                            "applovin33", "nativeAd onNativeAdLoadFailed: "
                                    + error.code + " : " + error.message + ": " + error.waterfall
                        )
                        // The cache is cleared so showNativeAd reports onFailed instead of showing
                        // an older ad.
                        appLovinNativeAdView = null
                        appLovinNativeAd = null

                        // retry only once, after a delay
                        if (failedCheck) {
                            failedCheck = false
                            // The timer runs for 64000 ms, which is 64 s. Its 1000 ms ticks do
                            // nothing; only onFinish matters, and it starts a whole new load.
                            object : CountDownTimer(64000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    loadNativeAd(activity, context)
                                }
                            }.start()
                        }
                    }

                    override fun onNativeAdClicked(ad: MaxAd) {
                        Log.d("applovin33", "nativeAd onNativeAdClicked: ")
                    }
                })
                // Each load renders into a fresh view from createNativeAdView, which comes back
                // through onNativeAdLoaded.
                innerNative!!.loadAd(createNativeAdView(context))
            }
        }
    }

     fun showNativeAd(
        activity: Activity,
        context: Context,
        remoteKey: String,
        nativeAdContainer: FrameLayout,
        callback: NativeAppLovinCallback
    ) {
        // The match is case-sensitive here, unlike the interstitial checks, which ignore case.
        if (remoteKey.contains(Constants.AL, false)
        ) {
            if (appLovinNativeAdView != null && appLovinNativeAd != null && !SharePrefData.getInstance().ADS_PREFS) {
                callback.onLoaded()
                nativeAdContainer.setVisibility(View.VISIBLE)
                val nativeAdView = appLovinNativeAdView
                // A view can have only one parent, and addView throws if the view is still
                // attached to a previous container.
                if (nativeAdView!!.parent != null) {
                    (nativeAdView.parent as ViewGroup).removeView(nativeAdView)
                }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(nativeAdView)
                // The fields still hold the shown view until this preload succeeds or fails, so a
                // second show in between moves the same view to the new container.
                loadNativeAd(activity, context)
            } else {
                callback.onFailed()
            }
        } else {
            callback.onFailed()
        }
    }

    fun splashNativeAds(
        activity: Activity, context: Context, frameLayout: FrameLayout,
        callback: NativeAppLovinCallback?
    ) {
        if (!SharePrefData.getInstance().ADS_PREFS) {
            if (SharePrefData.getInstance().appLovinNative.toString().length > 0) {
            Log.d("applovin33", "loadNativeAd: ")
            // The frame stays hidden while loading, so no empty space shows before the ad arrives.
            frameLayout.visibility = View.GONE
            splashNative = MaxNativeAdLoader(SharePrefData.getInstance().appLovinNative.toString().trim(), activity)
            splashNative!!.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView, ad: MaxAd) {
                    Log.d("applovin33", "nativeAd onNativeAdLoaded: ")
                    if (callback != null) callback.onLoaded()
                    frameLayout.visibility = View.VISIBLE
                    frameLayout.removeAllViews()
                    frameLayout.addView(nativeAdView)
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.d("applovin33", "nativeAd onNativeAdLoadFailed: ")
                    frameLayout.visibility = View.GONE
                    if (callback != null) callback.onFailed()
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                    Log.d("applovin33", "nativeAd onNativeAdClicked: ")
                }
            })

                splashNative!!.loadAd(createNativeAdView(context))

            }
        }else{
            // With ADS_PREFS set the frame is only hidden and the callback is not called; with an
            // empty id nothing changes and no callback runs either.
            frameLayout.visibility = View.GONE
        }
    }


    /**
     * Maps the layout's view ids to the ad's asset slots; each call inflates a new view, so no two
     * loads share one.
     */
    private fun createNativeAdView(context: Context): MaxNativeAdView {
        val binder: MaxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(R.layout.custom_native_applovin)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        return MaxNativeAdView(binder, context)
    }

}
