/*
 * Callback contract with separate no-argument notifications for load success and failure.
 */
package com.example.liveearthmap.other

interface NativeAppLovinCallback {
    fun onLoaded()
    fun onFailed()
}
