/*
 * Lets the user pick the app language and then moves on to the main or billing screen. onCreate
 * binds the layout, fills the list, wires the confirm button and loads an optional native ad, in
 * that order. The saved choice is an index into LanguagesUtils.getLanguagesList() stored under
 * SELECT_LANGUAGE_VALUE, with a default of 0, the first entry. Both the list highlight and the
 * confirm button read that index.
 */
package com.example.liveearthmap

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.example.liveearthmap.ads.NativeAds
import com.example.liveearthmap.databinding.ActivityLanguageBinding
import com.example.liveearthmap.model.Language
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.SharePrefData
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.example.liveearthmap.adapter.LanguageAdapter

class LanguageActivity : AppCompatActivity() {
    lateinit var binding: ActivityLanguageBinding

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_language)

        setAdapter()
        mClickListener()
        loadNativeAds()
    }

    private fun loadNativeAds() {
        // The ad is requested only when the key contains Constants.AM. The frame is shown once an
        // ad loads, and hidden on failure or when no request is made.
        if (RemoteKeys.language_native.contains(Constants.AM)){
            NativeAds.showAd(this,RemoteKeys.language_native,findViewById(R.id.nativeFrame),object : NativeAds.NativeAdsCallBack{
                override fun onAdLoaded() {
                    findViewById<FrameLayout>(R.id.nativeFrame)?.visibility = View.VISIBLE
                }

                override fun onAdFailed() {
                    findViewById<FrameLayout>(R.id.nativeFrame)?.visibility = View.GONE
                }
            })
        }else{
            findViewById<FrameLayout>(R.id.nativeFrame)?.visibility = View.GONE
        }
    }

    private fun mClickListener() {
        binding.selectLanguage.setOnClickListener {
            Prefs.putBoolean("SELECT_LANGUAGE", true)
            val languageName =
                LanguagesUtils.getLanguagesList()[Prefs.getInt("SELECT_LANGUAGE_VALUE", 0)].countryCode

            LanguagesUtils.changeAppLanguage(languageName, this)


            // Billing opens only when ADS_PREFS is false and on_billing_screen is exactly yes. For
            // example, ADS_PREFS true with yes, or false with no, both go to MainActivity.
            val intent = if (SharePrefData.getInstance().ADS_PREFS || RemoteKeys.on_billing_screen != "yes"){
                Intent(this,MainActivity::class.java)
            }else {
                Intent(this,BillingActivity::class.java)
            }
            intent.putExtra(Constants.AFTER_SPLASH, true)
            startActivity(intent)
        }
    }

    private fun setAdapter() {
        // The list is built on the IO dispatcher, but the adapter is attached and the saved index
        // marked on Main, because views may only be touched from the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            var adapter: LanguageAdapter
            val languagesList: ArrayList<Language> = LanguagesUtils.getLanguagesList()

            withContext(Dispatchers.Main) {
                adapter = LanguageAdapter(languagesList)
                binding.recyclerView.adapter = adapter
                adapter.changeLanguageOption(Prefs.getInt("SELECT_LANGUAGE_VALUE", 0))
            }
        }
    }

}
