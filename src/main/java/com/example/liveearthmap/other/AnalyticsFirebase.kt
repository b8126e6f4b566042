/*
 * Holds the Firebase Analytics instance and logs select-content events that carry an item id, an
 * item name and a content type.
 */
package com.example.liveearthmap.other

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsFirebase {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Must run before logEvents, because logEvents reads this lateinit field and throws if it was
     * never set.
     */
    fun initFirebase(){
        firebaseAnalytics = Firebase.analytics
    }
    fun logEvents(id:String,name:String,desc:String){
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, desc)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }
}
