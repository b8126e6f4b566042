/*
 * Keeps one shared AdMob interstitial in a singleton: either loadAd overload fetches an ad into
 * mIntersitialAd, and showAd displays it and reports the outcome through IntersitalAdsCallBack.
 * Loads are throttled by RemoteKeys.admobAdsFrequency against Constants.admobAdsLoadCounter, which
 * rises on every load result, success or failure. Once an ad is on screen, the cached reference is
 * cleared and a replacement is preloaded with the admobInterInner id. The next showAd succeeds
 * only if that preload has finished. When showAd cannot show, it reports false at once, and it
 * starts a load if the only gap was a missing ad.
 */
package com.example.liveearthmap.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.SharePrefData
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object IntersitialAds {
    /**
     * The only cached ad, shared by both loadAd overloads and showAd; it is set on a successful
     * load and cleared on a failed load or once the ad is on screen.
     */
    var mIntersitialAd: InterstitialAd? = null
    /**
     * True from onAdShowedFullScreenContent until the ad is dismissed or fails to show.
     */
    var isInterAdOpen = false
    val TAG = "intersitialAd"
    val TAG2 = "intersitialAdcheck"
    /**
     * Set to false by showAd when it has to start a load because no ad was cached.
     */
    var adsCheckFirstTime=true

    /**
     * Fire-and-forget load with a caller-given unit id; nothing is notified when it finishes, so
     * callers learn the result only by finding mIntersitialAd set on a later showAd.
     */
    fun loadAd(context: Context, adId: String) {
        Log.d(TAG, "intersitialId")


        var adRequest = AdRequest.Builder().build()
        // Loads only while the remote frequency cap has not been reached
        if (RemoteKeys.admobAdsFrequency > 0) {
            if(Constants.admobAdsLoadCounter< RemoteKeys.admobAdsFrequency) {
                InterstitialAd.load(context, adId, adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.code.toString())
                        // Failures count toward the cap as well: with a frequency of 3 and three
                        // failed loads, the counter reaches 3, so 3 < 3 is false and later loadAd
                        // calls request nothing.
                        Constants.admobAdsLoadCounter++
                        Log.d(
                            "checkFrequencyCaping",
                            "total ads frequency : ${RemoteKeys.admobAdsFrequency} " +
                                    " and number of ads loaded : ${Constants.admobAdsLoadCounter}"
                        )

                        // A failed load discards any ad cached earlier instead of keeping it.
                        // isInterAdOpen is left alone: this may be the preload started while an
                        // ad is on screen.
                        mIntersitialAd = null
                    }

                    override fun onAdLoaded(interstitialAdLoaded: InterstitialAd) {
                        Log.d(TAG2, "ad Loaded")
                        Constants.admobAdsLoadCounter++
                        Log.d(
                            "checkFrequencyCaping",
                            "total ads frequency : ${RemoteKeys.admobAdsFrequency} " +
                                    " and number of ads loaded : ${Constants.admobAdsLoadCounter}"
                        )
                        mIntersitialAd = interstitialAdLoaded

                    }
                })
            }


        }
    }


    /**
     * Same throttled load, but it uses the stored admobInter id and reports back; when the cap
     * blocks the request or the frequency is not positive, neither callback method is invoked.
     */
    fun loadAd(context: Context, loadCallback: IntersitalLoadCallBack) {

        var adRequest = AdRequest.Builder().build()
        if (RemoteKeys.admobAdsFrequency > 0) {
            if(Constants.admobAdsLoadCounter<RemoteKeys.admobAdsFrequency) {
                InterstitialAd.load(context,
                    SharePrefData.getInstance().admobInter,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.code.toString())
                            Constants.admobAdsLoadCounter++
                            Log.d(
                                "checkFrequencyCaping",
                                "total ads frequency : ${RemoteKeys.admobAdsFrequency} " +
                                        " and number of ads loaded : ${Constants.admobAdsLoadCounter}"
                            )
                            // The caller hears of the failure before the cached reference is
                            // cleared on the next line.
                            loadCallback.onFailedToLoad()
                            mIntersitialAd = null
                        }

                        override fun onAdLoaded(interstitialAdLoaded: InterstitialAd) {
                            Log.d(TAG2, "ad Loaded")
                            Constants.admobAdsLoadCounter++
                            Log.d(
                                "checkFrequencyCaping",
                                "total ads frequency : ${RemoteKeys.admobAdsFrequency} " +
                                        " and number of ads loaded : ${Constants.admobAdsLoadCounter}"
                            )

                            // Stored before onLoaded runs, so a showAd call made from inside
                            // onLoaded finds the ad ready.
                            mIntersitialAd = interstitialAdLoaded
                            loadCallback.onLoaded()

                        }
                    })
            }

        }
    }

    /**
     * This shows only when an ad is cached, adTypeCheck contains Constants.AM ignoring case, and
     * ADS_PREFS is false. Otherwise it reports false at once.
     */
    fun showAd(
        activity: Activity, context: Context, adTypeCheck: String,
        intersitalAdsCallBack: IntersitalAdsCallBack
    ) {

        if (mIntersitialAd != null
            && adTypeCheck.contains(Constants.AM, true)
            && !SharePrefData.getInstance().ADS_PREFS) {

            mIntersitialAd?.show(activity)

            mIntersitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad was dismissed")
                        isInterAdOpen = false

                        // Success is reported only after the user closes the ad, not when it first
                        // appears.
                        intersitalAdsCallBack.onResult(true)


                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(TAG, "Ad fail to show and the error is $adError")
                        // The caller can continue after a show failure, but nothing here reloads
                        // an ad.
                        intersitalAdsCallBack.onResult(false)
                        isInterAdOpen = false
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content")
                        // Cleared so the same ad object is never shown twice and the preload below
                        // can fill the slot.
                        mIntersitialAd = null
                        isInterAdOpen = true
                        // Preload the next interstitial once this one is on screen
                        loadAd(context, SharePrefData.getInstance().admobInterInner)


                    }
                }

        } else {
            // The caller is answered false before any load starts, so it never waits for a
            // replacement ad.
            intersitalAdsCallBack.onResult(false)

            // A load starts only when the slot is empty and ads are allowed; a non-matching
            // adTypeCheck or ADS_PREFS being true skips loading as well.
            if (adTypeCheck.contains(Constants.AM, true)
                && (mIntersitialAd == null)
                && !SharePrefData.getInstance().ADS_PREFS) {

                adsCheckFirstTime=false
                loadAd(
                    context,
                    SharePrefData.getInstance().admobInterInner
                )
            }


        }


    }

    /**
     * Receives true only after a shown ad is dismissed, and false for every other outcome.
     */
    interface IntersitalAdsCallBack {
        fun onResult(success: Boolean)
    }

    /**
     * Invoked by the callback loadAd overload once per request that actually reaches AdMob.
     */
    interface IntersitalLoadCallBack {
        fun onLoaded()
        fun onFailedToLoad()
    }

}
