/*
 * Shows an app-open ad whenever the whole process returns to the foreground. It registers itself
 * for activity callbacks so it can remember the last started activity. It also registers for
 * process lifecycle events, and on start it decides whether to show the ad.
 */
package com.example.liveearthmap.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.liveearthmap.other.RemoteKeys

class AppOpenCallback(application: Application) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        // Activities started while an app-open ad is showing are not recorded, so the stored
        // activity stays the last one started outside the ad.
        if (!LsvAppOpenAd.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(p0: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveOpenAdForeground() {

        // The ad is skipped when no activity has started yet, when an interstitial is open, or
        // when the remote setting is not "am".
        if (currentActivity != null && !IntersitialAds.isInterAdOpen &&
            RemoteKeys.is_app_open_show == "am") {


            LsvAppOpenAd.showOpenAdIfAvailable(
                currentActivity!!,
                object : LsvAppOpenAd.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {

                    }
                })


        }
    }
}
