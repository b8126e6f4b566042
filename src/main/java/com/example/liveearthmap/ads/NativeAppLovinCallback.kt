/*
 * Two-method callback that reports whether a load succeeded or failed.
 */
package com.example.liveearthmap.ads

interface NativeAppLovinCallback {

    fun onLoaded()
    fun onFailed()

}
