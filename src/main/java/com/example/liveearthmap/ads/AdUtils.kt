/*
 * Gates interstitial ads behind a shared counter: Constants.numberOfAdsBreak counts calls that
 * skipped an ad, and an ad is tried only when it equals RemoteKeys.adsBreak, through
 * IntersitialAds when the remote key contains Constants.AM, ignoring case. Each entry point then
 * carries on the caller's flow: showInterstitialAdForFinish finishes the activity, and the other
 * two call AdUtilCallback. The counter resets to zero only after an ad was actually shown, so a
 * failed show leaves it at the threshold and the next call tries again.
 */
package com.example.liveearthmap.ads

import android.app.Activity
import android.content.Context
import android.util.Log

import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.RemoteKeys

object AdUtils {


    // Shows an interstitial only once every adsBreak calls, then finishes the activity
    fun showInterstitialAdForFinish(context: Context, activity: Activity,remoteKey:String){
        // With adsBreak 2, calls made with the counter at 0 and at 1 only bump it and finish; the
        // third call, at 2, tries an ad.
        if(Constants.numberOfAdsBreak==RemoteKeys.adsBreak) {
            // Every branch finishes the activity whether or not the ad showed; on this path the
            // finish waits for the IntersitialAds callback.
            if(remoteKey.contains(Constants.AM,true)){
                IntersitialAds.showAd(activity, context,remoteKey, object : IntersitialAds.IntersitalAdsCallBack {
                    override fun onResult(isAdShow: Boolean) {
                        if(isAdShow) {
                            Constants.numberOfAdsBreak=0
                            Log.d("numberOfAdBreak","adBreak are : "+RemoteKeys.adsBreak+" and numberOfAdsBreak are : "+Constants.numberOfAdsBreak)
                            activity.finish()
                        }else{
                            if(remoteKey==Constants.AM_AL){
                                activity.finish()
                            }
                            else{
                                activity.finish()
                            }
                        }
                    }
                })
            }else if(remoteKey==Constants.AL){
                activity.finish()
            }
            else{
                activity.finish()
            }
        }else{
            Constants.numberOfAdsBreak++
            Log.d("numberOfAdBreak","adBreak are : "+RemoteKeys.adsBreak+" and numberOfAdsBreak are : "+Constants.numberOfAdsBreak)
            activity.finish()
        }
    }


    fun showInterstitialAd(context: Context, activity: Activity,remoteKey:String, callback: AdUtilCallback,applyBreak:Boolean){
        // With applyBreak false the counter is neither checked nor bumped, and
        // showInterstitialAdWithBreak leaves it unchanged even when an ad shows.
        if(applyBreak.not()){
            showInterstitialAdWithBreak(context, activity, remoteKey, callback,applyBreak)
        }else{
            if(Constants.numberOfAdsBreak==RemoteKeys.adsBreak && applyBreak) {
               showInterstitialAdWithBreak(context, activity, remoteKey, callback,applyBreak)
            }else{
                Constants.numberOfAdsBreak++


                Log.d("numberOfAdBreak","adBreak are : "+RemoteKeys.adsBreak+" and numberOfAdsBreak are : "+Constants.numberOfAdsBreak)
                callback.onResult()
            }
        }
    }

    /**
     * Every branch calls callback.onResult; on the AM path that happens inside the IntersitialAds
     * callback, so the caller's next step must go in the callback rather than after this call.
     */
    fun showInterstitialAdWithBreak(
        context: Context,
        activity: Activity,
        remoteKey: String,
        callback: AdUtilCallback,
        applyBreak: Boolean,
    ) {
        if (remoteKey.contains(Constants.AM, true)) {
            IntersitialAds.showAd(activity, context, remoteKey, object : IntersitialAds.IntersitalAdsCallBack {
                override fun onResult(isAdShow: Boolean) {
                    if (isAdShow) {
                        if(applyBreak){
                            Constants.numberOfAdsBreak = 0
                        }
                        Log.d(
                            "numberOfAdBreak",
                            "adBreak are : " + RemoteKeys.adsBreak + " and numberOfAdsBreak are : " + Constants.numberOfAdsBreak
                        )

                        callback.onResult()
                    } else {
                        if ((remoteKey == Constants.AM_AL)) {

                            callback.onResult()
                        } else {


                            callback.onResult()
                        }
                    }
                }
            })
        } else if ((remoteKey == Constants.AL)) {

            callback.onResult()
        } else {


            callback.onResult()
        }

    }
/**
 * Declared inside AdUtils, so callers refer to it as AdUtils.AdUtilCallback.
 */
interface AdUtilCallback{
    fun onResult()
}
}
