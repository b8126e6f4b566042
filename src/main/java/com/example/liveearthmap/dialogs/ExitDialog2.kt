/*
 * A bottom sheet whose exit text dismisses it and ends the activity task through finishAffinity.
 * While being created it also fills its native ad frame from NativeAds, but only when the
 * exit_native remote key refers to AdMob.
 */
package com.example.liveearthmap.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.example.liveearthmap.R
import com.example.liveearthmap.ads.NativeAds
import com.example.liveearthmap.databinding.ExitDialog2Binding
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.RemoteKeys
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExitDialog2(activity: Activity, context: Context) :
    BottomSheetDialog(activity) {

    var activity: Activity = activity
    lateinit var binding: ExitDialog2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExitDialog2Binding.inflate(activity.layoutInflater)
        setContentView(binding.getRoot())
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        mDialogClickListener()
        // This runs after setContentView, so the binding views exist. showAd can only draw an ad
        // that NativeAds.loadAd already stored; otherwise it hides the frame.
        loadNativeAds()

    }

    private fun mDialogClickListener() {

        binding.exitTxt.setOnClickListener {
            dismiss()
            // finishAffinity finishes this activity and the ones below it in the same task that
            // share its affinity.
            activity.finishAffinity()
        }

    }

    private fun loadNativeAds() {
        // This checks for Constants.AM, and showAd separately requires the key to contain "am".
        if (RemoteKeys.exit_native.contains(Constants.AM)) {
            NativeAds.showAd(context,
                RemoteKeys.exit_native,
                binding.heartNativeFrame,
                object : NativeAds.NativeAdsCallBack {
                    override fun onAdLoaded() {

                        binding.heartNativeFrame.visibility = View.VISIBLE

                    }

                    override fun onAdFailed() {
                        binding.heartNativeFrame.visibility = View.GONE

                    }

                })
        } else {

            // With a non-AdMob key, the view with id nativeFrame is hidden, and the ?. skips this
            // step when the layout has no such view.
            val nativeFrameBackPress = findViewById<FrameLayout>(R.id.nativeFrame)
            nativeFrameBackPress?.visibility = View.GONE
        }

    }

}
