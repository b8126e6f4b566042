/*
 * Runs once per process, before any activity starts. It sets up the Prefs library and
 * SharePrefData with the application context, calls AnalyticsFirebase.initFirebase, then
 * constructs AppOpenCallback with this application.
 */
package com.example.liveearthmap

import android.app.Application
import com.example.liveearthmap.ads.AppOpenCallback
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.SharePrefData
import com.pixplicity.easyprefs.library.Prefs

class WorldMapToolsApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Prefs.Builder().setContext(this).build()
        SharePrefData.init(this)
        // every AnalyticsFirebase.logEvents call needs this first
        AnalyticsFirebase.initFirebase()
        AppOpenCallback(this)
    }
}
