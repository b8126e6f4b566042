package com.example.liveearthmap.interfaces

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * Bridge the world page calls under the name "Android" when a country is tapped.
 */
class WebAppInterface(activity: Activity, private val listener: MapClickListener) {

    @JavascriptInterface
    fun onCountryClick(countryCode: String) {
        listener.onMapClickListener(countryCode)
    }
}
