package com.example.liveearthmap.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.SharePrefData
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * This holds at most one app open ad. isDoorLoadingAd keeps loads from overlapping.
 */
object LsvAppOpenAd {
    /**
     * App open ad show state listener
     */

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    private var doorAppOpenAd: AppOpenAd? = null
    private var isDoorLoadingAd: Boolean = false
    var isShowingAd: Boolean = false


    /**
     * Request an ad
     */
    fun loadAd(context: Context, isLoaded: (() -> Unit)? = null) {
        // Do not load ad if ads are disabled by preference.
        if (SharePrefData.getInstance().ADS_PREFS) {
            // isLoaded still runs when no request is made, so callers waiting on it always
            // continue.
            isLoaded?.invoke()
            return
        }
        // Do not load ad if there is an unused ad or one is already loading.
        if (isDoorLoadingAd || isAdAvailable()) {
            isLoaded?.invoke()
            return
        }

        // The flag is set before the request so a second call during loading returns early. Both
        // load callbacks clear it.
        isDoorLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            RemoteKeys.appOpenId,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Called when an app open ad has loaded.
                    Log.d(DOOR_LOG_TAG, "Ad was loaded.")
                    doorAppOpenAd = ad
                    isDoorLoadingAd = false
                    isLoaded?.invoke()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Called when an app open ad has failed to load.
                    Log.d(DOOR_LOG_TAG, loadAdError.message)
                    isDoorLoadingAd = false
                    isLoaded?.invoke()
                }
            }
        )
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showOpenAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener

    ) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d(DOOR_LOG_TAG, "The app open ad is already showing.")
            return
        }

        // If the app open ad is not available yet or ads are off, invoke the callback then load the ad.
        if (!isAdAvailable() || SharePrefData.getInstance().ADS_PREFS) {
            Log.d(DOOR_LOG_TAG, "The app open ad is not ready yet.")
            // The listener is notified before loading starts, so the caller is not held up by the
            // request.
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
            return
        }
        doorAppOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(DOOR_LOG_TAG, "Ad dismissed fullscreen content.")
                // The ad must be cleared before loadAd, since isAdAvailable would otherwise make
                // loadAd return without requesting.
                doorAppOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()

                loadAd(activity)
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(DOOR_LOG_TAG, adError.message)
                // A failed show also drops the ad so the reload below can replace it.
                doorAppOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d(DOOR_LOG_TAG, "Ad showed fullscreen content.")
            }
        }

        // This is set before show so any call made meanwhile stops at the isShowingAd check.
        isShowingAd = true
        doorAppOpenAd?.show(activity)
    }

    private fun isAdAvailable(): Boolean {
        return doorAppOpenAd != null
    }



    val DOOR_LOG_TAG = "DOOR_LOG_TAG"
}
