/*
 * Declares the single callback interstitial show methods use to report completion.
 */
package com.example.liveearthmap.other

interface InterstitialAppLovinCallback {
    fun onResult()
}
