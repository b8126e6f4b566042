/*
 * Manages two AppLovin MAX interstitials, a general one and a splash one, both built from the same
 * unit id read from SharePrefData, and loads nothing while ADS_PREFS is true. The load methods
 * create an ad and start loading it. The show methods show the ad only when it is ready, the
 * remote key contains Constants.AL in any letter case, and ADS_PREFS is false; otherwise they
 * answer the callback at once. A show before any load also answers at once. After the general ad
 * is hidden it reloads itself, but the splash ad is not reloaded.
 */
package com.example.liveearthmap.other

import android.app.Activity
import android.app.Dialog
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

object InterstitialAdsAppLovin {

    private var dialog: Dialog? = null
    /**
     * Set only by loadInterstitialAd, and read only after an isInitialized check because that load
     * may have been skipped.
     */
    private lateinit var mInterstitialAd: MaxInterstitialAd
    /**
     * Set only by loadSplashInterstitial; it is a separate instance from mInterstitialAd, so the
     * two load independently even with the same unit id.
     */
    private lateinit var splashInterstitial: MaxInterstitialAd
    private var failedcheck = true


    /**
     * Each call builds a new ad for the stored unit id and replaces the previous instance, which
     * is destroyed. An empty id leaves mInterstitialAd unset.
     */
    fun loadInterstitialAd(activity: Activity) {
        // While ADS_PREFS is true nothing is created, so mInterstitialAd keeps whatever state it
        // had before.
        if (!SharePrefData.getInstance().ADS_PREFS) {
             if (SharePrefData.getInstance().appLovinInter.toString().length > 0) {
                Log.d("applovin33", "loadInterstitialAd: ")
                if (::mInterstitialAd.isInitialized) mInterstitialAd.destroy()
                mInterstitialAd = MaxInterstitialAd(
                    SharePrefData.getInstance().appLovinInter.toString().trim(),
                    activity
                )
                mInterstitialAd.loadAd()
            }
        }
    }


    /**
     * The callback's onResult is the caller's signal to go on. It runs at once when no ad can be
     * shown; otherwise the listener calls it later when the ad is hidden or fails.
     */
    fun showInterstitial(
        activity: Activity,
        remoteKey: String,
        interAdDismissCallback: InterstitialAppLovinCallback
    ) {
        Log.d("applovin33", "showInterstitial: ")
        if (::mInterstitialAd.isInitialized) {
            if (mInterstitialAd.isReady && remoteKey.contains(
                    Constants.AL,
                    true
                ) && !SharePrefData.getInstance().ADS_PREFS
            ) {
                mInterstitialAd.showAd()
            } else {
                interAdDismissCallback.onResult()
                // The caller has its answer; no listener is attached, so a pending load that
                // fails cannot answer a second time.
                return
            }
            // The listener is attached only when the ad shows.
            mInterstitialAd.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.d("applovin33", "showInterstitialonAdLoaded: ")
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d("applovin33", "showInterstitialonAdDisplayed: ")
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.d("applovin33", "showInterstitialonAdHidden: ")
                    // The reload creates a new instance with no listener, so this listener stays
                    // on the old, destroyed ad and the next show attaches a fresh one.
                    loadInterstitialAd(activity)
                    interAdDismissCallback.onResult()
                }

                override fun onAdClicked(ad: MaxAd) {

                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.d("applovin33", "showInterstitialonAdLoadFailed: ")
                    interAdDismissCallback.onResult()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Log.d("applovin33", "showInterstitialonAdDisplayFailed: ")
                    // Replaces the failed ad before answering, so a later show has a new load to
                    // use.
                    destroyAndReload(activity)
                    interAdDismissCallback.onResult()
                }

            })
        } else {
            // No load has run yet, for example because ADS_PREFS was true or the id was empty, so
            // the caller is answered immediately.
            interAdDismissCallback.onResult()
        }
    }

    /**
     * Works on mInterstitialAd only, even when called from the splash listener. A destroyed ad
     * loads nothing, so loadInterstitialAd destroys the current one, if any, and loads a new one.
     */
    fun destroyAndReload(activity: Activity) {
        loadInterstitialAd(activity)
    }

    /**
     * The remote key is checked before loading, so a key without Constants.AL leaves
     * splashInterstitial as it was.
     */
    fun loadSplashInterstitial(activity: Activity, remoteKey: String) {
        if (remoteKey.contains(Constants.AL, true)) {
            if (!SharePrefData.getInstance().ADS_PREFS) {
                if (SharePrefData.getInstance().appLovinInter.toString().length > 0) {
                    splashInterstitial = MaxInterstitialAd(
                        SharePrefData.getInstance().appLovinInter.toString().trim(),
                        activity
                    )
                    splashInterstitial.loadAd()
                }
            }
        }
    }

    /**
     * Follows the same rules as showInterstitial but works on splashInterstitial.
     */
    fun showSplashInterstitial(
        activity: Activity,
        remoteKey: String,
        interAdDismissCallback: InterstitialAppLovinCallback
    ) {
        Log.d("applovin33", "showInterstitial: ")
        if (::splashInterstitial.isInitialized) {
            if (splashInterstitial.isReady && remoteKey.contains(
                    Constants.AL,
                    true
                ) && !SharePrefData.getInstance().ADS_PREFS
            ) {
                splashInterstitial.showAd()
            } else {
                interAdDismissCallback.onResult()
                // As in showInterstitial, a pending load that fails cannot answer again.
                return
            }
            splashInterstitial.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.d("applovin34", "showInterstitialonAdLoaded: ")
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d("applovin34", "showInterstitialonAdDisplayed: ")
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.d("applovin34", "showInterstitialonAdHidden: ")
                    // No reload follows here, so another splash show needs a new
                    // loadSplashInterstitial call first.
                    interAdDismissCallback.onResult()
                }

                override fun onAdClicked(ad: MaxAd) {

                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.d("applovin34", "showInterstitialonAdLoadFailed: ")
                    interAdDismissCallback.onResult()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Log.d("applovin34", "showInterstitialonAdDisplayFailed: ")
                    destroyAndReload(activity)
                    interAdDismissCallback.onResult()
                }

            })
        } else {
            // Covers the case where loadSplashInterstitial never created an ad.
            interAdDismissCallback.onResult()
        }
    }


}
