/*
 * Base for the app's screens. It creates the shared SaveValue settings object in onCreate and
 * wires an optional remove-ads button in onStart. Its openAd method shows an interstitial after a
 * short loading dialog. Subclasses must call super.onCreate before touching saveValue.
 */
package com.example.liveearthmap

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.example.liveearthmap.ads.AdUtils
import com.example.liveearthmap.dialogs.AdLoadingDialog
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.SaveValue

abstract class BaseActivity : AppCompatActivity() {
    protected lateinit var saveValue: SaveValue
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        saveValue = SaveValue(applicationContext)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after subclasses have set their layout in onCreate; findViewById
        // returns null when the layout has no adRemove view, so such screens get no handler.
        if (findViewById<ImageView>(R.id.adRemove)!=null){
            findViewById<ImageView>(R.id.adRemove).setOnClickListener(View.OnClickListener {
                // The billing screen opens only when the remote flag is exactly "yes"; otherwise
                // taps do nothing.
                if (RemoteKeys.on_billing_screen.equals("yes")) {
                    val intent =
                        Intent(this, BillingActivity::class.java)
                    startActivity(intent)
                }
            })
        }
    }

    // Shows a loading dialog briefly, then the interstitial ad for the given remote key
    fun openAd(remoteKey: String) {
        AdLoadingDialog.loadDialog(this)
        // The dialog stays up for the full 1500 ms; the 1000 ms ticks are ignored, so only
        // onFinish matters.
        object : CountDownTimer(1500, 1000) {
            override fun onTick(p0: Long) {
            }

            override fun onFinish() {
                // The dialog is closed before the ad is requested, so it is gone before any ad
                // appears.
                AdLoadingDialog.closeLoading()
                AdUtils.showInterstitialAd(this@BaseActivity,
                    this@BaseActivity,
                    remoteKey,
                    object : AdUtils.AdUtilCallback {
                        override fun onResult() {

                        }
                    }, true)
            }

        }.start()
    }
}
