/*
 * Runs the User Messaging Platform consent flow for an activity and reports through isGranted
 * whether ads may be requested. It first refreshes the consent information, then loads and shows
 * the consent form only if one is required, and finally asks canRequestAds. If the refresh itself
 * fails, the caller is told true.
 */
package com.example.liveearthmap.other

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

object ConsentDialog {
    fun showDialog(activity: Activity, isGranted: (Boolean) -> Unit) {
        val enableAdsButton = AtomicBoolean(false)
        // This hashed device id makes the debug settings apply only to that test device.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .addTestDeviceHashedId("30DA0ACE3A49433408EA53A387CC6CB8")
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // This is read before the update completes, so the status comes from stored consent
        // information and is only logged.
        val isRequired = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        Log.d("dialog_required", "is required: $isRequired")
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,{
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity){
                        // The form error is null when nothing failed, which logs as "null: null".
                        val errorMessage = String.format("%s: %s", it?.getErrorCode(), it?.getMessage());
                        Log.w("dialog_required", errorMessage);
                        // The result comes from canRequestAds whether or not the form reported an
                        // error.
                        if(consentInformation.canRequestAds()){
                            isGranted(true)
                        }else {
                            isGranted(false)
                        }
                    }
            },{ requestConsentError ->
                // Handle the error.
                val errorMessage = String.format("%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage());
                Log.w("dialog_required", errorMessage);
                isGranted(true)
            }
        )

    }
}
