package com.example.liveearthmap.ads

/**
 * A callback with one onResult method that carries no result data.
 */
interface InterstitialAppLovinCallback {
    fun onResult()
}
