/*
 * Keeps at most one preloaded AdMob interstitial in the shared admobInter field:
 * loadAdmobInterstitial fills it from its async callback and showAdmobInterstitial uses it. A show
 * happens only when an ad is ready and adValue contains Constants.AM. The caller learns the
 * outcome through onResult(showAppLovin), which gets true when showing fails or, with no ad ready,
 * when adValue equals Constants.AM_AL. After an ad shows, the field is cleared and a new ad is
 * requested with the id from SharePrefData, so one load must come before the first show.
 */
package com.example.liveearthmap.other

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.safedk.android.internal.special.SpecialsBridge

object AdmobInterstitialAds {

    private var admobInter: InterstitialAd? = null
    /**
     * Public and never set back to true here, so the retry in the not-ready branch runs at most
     * once while this object lives, unless other code resets it.
     */
    var adsCheckFirstTime = true
    interface InterstitialAdsCallBack {
        fun onResult(showAppLovin: Boolean)
    }

    fun loadAdmobInterstitial(context: Activity, adId: String) {

        val adRequest = AdRequest.Builder().build()

        // The result arrives later through this callback, so a show call made before it fires
        // takes the not-ready branch.
        InterstitialAd.load(context, adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e("interstitial_admob", "${adError.message}${adError.code}")
                // A failed load leaves the slot empty, so the next show reports not ready.
                admobInter = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.e("interstitial_admob", "Ad was loaded.")
                admobInter = interstitialAd
            }
        })
    }


    fun showAdmobInterstitial(
        activity: Activity, adValue: String, interstitialAdsCallBack: InterstitialAdsCallBack
    ) {
        if (admobInter != null && adValue.contains(Constants.AM)) {
            admobInter?.let {
                SpecialsBridge.interstitialAdShow(it, activity)
            }
            // This listener is attached to the same ad that was just passed to
            // SpecialsBridge.interstitialAdShow.
            admobInter?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.e("admob_interstitial_show", "Ad was dismissed.")
                    interstitialAdsCallBack.onResult(false)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                    Log.e("admob_interstitial_show", "Ad failed to show." + adError?.message + adError?.code)
                    interstitialAdsCallBack.onResult(true)
                }
                override fun onAdShowedFullScreenContent() {
                    Log.e("admob_interstitial_show", "Ad showed fullscreen content.")
                    // Clearing the slot before reloading keeps one ad from being shown twice; the
                    // new load fills it later.
                    admobInter = null
                    loadAdmobInterstitial(activity, SharePrefData.getInstance().admobInterInner.toString().trim())
                }
            }
        } else {
            Log.e("admob_interstitial_show", "The interstitial ad wasn't ready yet.")

            // This uses exact equality, unlike the contains check above: only a value equal to
            // Constants.AM_AL gets true, and any other value gets false.
            if (adValue == Constants.AM_AL){
                interstitialAdsCallBack.onResult(true)
            }else{
                interstitialAdsCallBack.onResult(false)
            }

            // Retry loading only once when no ad was ready
            if (!SharePrefData.getInstance().ADS_PREFS && adsCheckFirstTime) {
                adsCheckFirstTime = false
                loadAdmobInterstitial(activity, SharePrefData.getInstance().admobInterInner.toString().trim())
            }
        }
    }

}
