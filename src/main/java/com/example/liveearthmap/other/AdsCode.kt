/*
 * Shows the ad loading dialog, waits 1.5 seconds on a countdown timer, then closes the dialog and
 * asks AdUtils to show the interstitial ad for the given remote key, with an empty result
 * callback.
 */
package com.example.liveearthmap.other

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import com.example.liveearthmap.ads.AdUtils
import com.example.liveearthmap.dialogs.AdLoadingDialog

object AdsCode {
    fun openAd(
        remoteKey: String,
        context: Context,
        activity: Activity
    ) {

        AdLoadingDialog.loadDialog(context)
        // The 1000 ms tick interval does nothing; only onFinish, after 1500 ms, matters.
        val countDownTimer: CountDownTimer = object : CountDownTimer(1500, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                AdLoadingDialog.closeLoading()
                AdUtils.showInterstitialAd(
                    context,
                    activity,
                    remoteKey,
                    object : AdUtils.AdUtilCallback {
                        override fun onResult() {
                        }

                    }, true
                )
            }
        }
        countDownTimer.start()
    }
}
