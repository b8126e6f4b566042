/*
 * Singleton holding a private dialog reference, a failure flag, and destroyAndReload.
 */
package com.example.liveearthmap.ads

import android.app.Dialog


object InterstitialAdsAppLovin {

    private var dialog: Dialog? = null

    private var failedcheck = true
    fun destroyAndReload() {

    }

}
