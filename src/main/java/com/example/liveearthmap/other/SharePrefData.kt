/*
 * Typed properties over one private preferences file: two flags that default to false, and seven
 * strings read through the Text delegate. init must run before getInstance, which throws
 * NullPointerException otherwise. A later init replaces the instance.
 */
package com.example.liveearthmap.other

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * One instance per process, set up by the Application; every value is kept in SharedPreferences.
 */
class SharePrefData private constructor(private val prefs: SharedPreferences) {

    /**
     * Each delegated property uses its own key, e.g. admobBanner reads and writes "admobBanner".
     * Text is inner so it can share the outer prefs. An unset key, or a stored null, reads as "".
     */
    private inner class Text(private val key: String) {
        operator fun getValue(owner: SharePrefData, property: KProperty<*>): String =
            prefs.getString(key, "") ?: ""

        operator fun setValue(owner: SharePrefData, property: KProperty<*>, value: String) =
            prefs.edit().putString(key, value).apply()
    }

    // true once premium is bought: no ads are shown
    var ADS_PREFS: Boolean
        get() = prefs.getBoolean("ADS_PREFS", false)
        set(value) = prefs.edit().putBoolean("ADS_PREFS", value).apply()

    /**
     * Defaults to false until the user's consent is stored.
     */
    var privacy: Boolean
        get() = prefs.getBoolean("privacy", false)
        set(value) = prefs.edit().putBoolean("privacy", value).apply()

    var admobInter by Text("admobInter")
    var admobInterInner by Text("admobInterInner")
    var admobNative by Text("admobNative")
    var admobNativeInner by Text("admobNativeInner")
    var admobBanner by Text("admobBanner")
    var appLovinInter by Text("appLovinInter")
    var appLovinNative by Text("appLovinNative")

    companion object {
        private var instance: SharePrefData? = null

        fun init(context: Context) {
            instance = SharePrefData(context.getSharedPreferences("share_pref_data", Context.MODE_PRIVATE))
        }

        // JvmStatic lets Java callers write SharePrefData.getInstance() directly.
        @JvmStatic
        fun getInstance(): SharePrefData = instance!!
    }
}
