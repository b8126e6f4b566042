/*
 * Runs the splash screen, which fills a progress bar with a percentage for eight seconds while
 * consent, remote config, billing, ads and in-app updates are set up. The consent dialog gates
 * everything: with consent, remote config is fetched, its values are copied into RemoteKeys and
 * SharePrefData, and ads load; without it, the screen jumps straight ahead. The "direct_open"
 * value of RemoteKeys.direct_open picks between two exits. With it, a loaded app-open ad is shown
 * and then the app moves on. Without it, the Let's button appears when the timer ends and goes
 * through an interstitial. gotoNextScreen is the shared exit, choosing language, billing or main
 * screen from stored preferences.
 */
package com.example.liveearthmap

import android.os.Bundle
import android.os.CountDownTimer
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.example.liveearthmap.ads.AdUtils
import com.example.liveearthmap.ads.AdmobNatives
import com.example.liveearthmap.ads.BannerAdsApplovin
import com.example.liveearthmap.ads.IntersitialAds
import com.example.liveearthmap.ads.LsvAppOpenAd
import com.example.liveearthmap.ads.NativeAds
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.BillingListener
import com.example.liveearthmap.other.ConsentDialog
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.SharePrefData
import com.example.liveearthmap.other.TimeListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pixplicity.easyprefs.library.Prefs

import games.moisoni.google_iab.BillingConnector

class StartActivity : BaseActivity() {

    /**
     * Set only once setUpRemoteConfig runs, so it stays null when consent is refused.
     */
    var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Holds the eight-second splash countdown started from onCreate; its onFinish either reveals
     * the Let's button or navigates.
     */
    var cTimer: CountDownTimer? = null
    /**
     * Set by directScenrio just before the app-open ad is scheduled, so the timer's onFinish does
     * not also call gotoNextScreen and open a second screen.
     */
    var isDirectOpenShow = false
    var privacyText: TextView? = null
    var checkBox: CheckBox? = null
    var letsBtn: TextView? = null
    var splash_progress: ProgressBar? = null
    var progressNumber: TextView? = null
    var adlayout: View? = null
    var admobNativeView: FrameLayout? = null
    /**
     * Passed to startUpdateFlowForResult as the request code for the flexible update flow.
     */
    val REQUEST_CODE_UPDATE = 223
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener

    /**
     * Connected in setBillingListener; the same instance is handed to its own BillingListener so
     * purchase events can use it.
     */
    var bp: BillingConnector? = null

    /**
     * Registers the one consumable product and the yearly and monthly subscriptions under the
     * billing id, with auto acknowledge and consume, then connects. The event listener is attached
     * only after connect() has returned the connector.
     */
    private fun setBillingListener() {
        bp = BillingConnector(this, getString(R.string.billing_id))
            .setConsumableIds(listOf(getString(R.string.product_key)))
            .setSubscriptionIds(
                listOf(
                    getString(R.string.product_key_yearly),
                    getString(R.string.product_key_monthly)
                )
            ).autoAcknowledge()
            .autoConsume()
            .enableLogging()
            .connect()
        bp?.setBillingEventListener(
            BillingListener(
                this@StartActivity,
                bp = bp
            )
        )
    }

    /**
     * The fullscreen flag and the language are applied before setContentView, so the layout is
     * inflated after both take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this@StartActivity)
        setContentView(R.layout.activity_start)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        setBillingListener()

        AnalyticsFirebase.logEvents("1", "Splash", "Splash Landed")

        admobNativeView = findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.admobNativeView)
        adlayout = findViewById(R.id.adlayout)


        checkBox = findViewById(R.id.checkboxnew)
        privacyText = findViewById(R.id.privacytext)
        splash_progress = findViewById(R.id.splash_progress)
        progressNumber = findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.progressNum)
        // Starts the checkbox from the stored privacy flag, which gotoNextScreen sets to true on
        // every exit from this screen.
        checkBox?.isChecked = SharePrefData.getInstance().privacy
        letsBtn = (findViewById(R.id.lets))
        // The button stays hidden until the timer's onFinish shows it on the non-direct path;
        // tapping it tries the splash interstitial keyed by lem_splash_inter_new and navigates
        // once the ad callback reports a result.
        letsBtn?.setOnClickListener {
            AdUtils.showInterstitialAd(this@StartActivity,this@StartActivity,
                RemoteKeys.lem_splash_inter_new ,
                object : AdUtils.AdUtilCallback {
                    override fun onResult() {
                        gotoNextScreen()
                    }
                },false)

        }

        privacyText?.setOnClickListener { view: View? ->
            startActivity(
                Intent(
                    this@StartActivity,
                    PrivacyActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
        // Offsets 13 to 27 cover "Privacy Policy": "I Accept the " is 13 characters, and the
        // 14-character phrase ends at index 27, the string's length, so only that phrase turns
        // orange.
        val spannableString = SpannableString("I Accept the Privacy Policy")

        val foregroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                this@StartActivity,
                R.color.colorOrange
            )
        )
        spannableString.setSpan(
            foregroundColorSpan,
            13 /* start */,
            27 /* end */,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacyText?.setText(spannableString, TextView.BufferType.SPANNABLE)
        // The countdown starts before the consent dialog answers, so the progress bar moves even
        // while the dialog is open.
        setTimer()
        // Both no-ads icons open BillingActivity only when on_billing_screen is exactly "yes";
        // with any other value a tap does nothing.
        findViewById<ImageView>(R.id.noAdView).setOnClickListener {
            if(RemoteKeys.on_billing_screen=="yes") {
                startActivity(
                    Intent(
                        this@StartActivity,
                        BillingActivity::class.java
                    )
                )
            }
        }
        findViewById<ImageView>(R.id.noAdView2).setOnClickListener {
            if(RemoteKeys.on_billing_screen=="yes") {
                startActivity(
                    Intent(
                        this@StartActivity,
                        BillingActivity::class.java
                    )
                )
            }
        }
        // The order inside the consent branch matters: updateListener must create
        // installStateUpdatedListener before setAutoUpdate registers it, because the field is
        // lateinit and would throw if read first.
        ConsentDialog.showDialog(this@StartActivity) { loadAds ->
            if (loadAds) {
                setUpRemoteConfig()
                directScenrio()
                updateListener()
                setAutoUpdate()
            } else {
                // Without consent no config, ads or update check run, and the app leaves the
                // splash at once.
                gotoNextScreen()
            }
        }
    }

    /**
     * Waits for the app-open ad to load and then reads RemoteKeys.direct_open, holding whatever
     * value it has when that load callback fires, remote or default. It skips the show if the
     * activity is already destroyed. On the direct path it hides the percentage, passes 1500 to
     * TimeListener.setTimer, then shows the ad and navigates once the ad completes.
     */
    private fun directScenrio() {
        LsvAppOpenAd.loadAd(this@StartActivity) {

            if (RemoteKeys.direct_open == "direct_open" && !isDestroyed) {
                findViewById<TextView>(R.id.progressNum).visibility = View.GONE
                isDirectOpenShow = true
                TimeListener.setTimer(1500) {
                        LsvAppOpenAd.showOpenAdIfAvailable(
                            this@StartActivity,
                            object : LsvAppOpenAd.OnShowAdCompleteListener {
                                override fun onShowAdComplete() {
                                    gotoNextScreen()
                                    finish()
                                }
                            })

                }
            }
        }
    }

    /**
     * Counts down eight seconds, ticking once a second and adding 1 to the progress bar per tick.
     * The label shows progress times 12: progress 5 reads "60%", progress 8 reads "96%", and
     * progress 9 would be 108, so it is capped at "100%".
     */
    fun setTimer() {
        cTimer = object : CountDownTimer(8000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                splash_progress?.setProgress(splash_progress?.getProgress()?.plus(1)!!)
                if (splash_progress?.getProgress()!!.times(12) < 100) {
                    progressNumber?.setText("${splash_progress?.getProgress()!!.times(12)}%")
                } else {
                    progressNumber?.setText("100%")
                }
            }

            // On the direct-open path the timer only navigates when no app-open ad was scheduled,
            // as a fallback for an ad that never loaded.
            override fun onFinish() {
                if (RemoteKeys.direct_open != "direct_open") {
                    splash_progress!!.visibility = View.GONE
                    progressNumber!!.visibility = View.GONE
                    letsBtn!!.visibility = View.VISIBLE
                } else {
                    if (!isDirectOpenShow) {
                        gotoNextScreen()
                    }
                }
            }
        }.start()
    }

    /**
     * Records privacy acceptance, then picks the next screen. No saved language goes to
     * LanguageActivity. A saved language with ADS_PREFS false and on_billing_screen "yes" goes to
     * BillingActivity, with AFTER_SPLASH set. Every other case goes to MainActivity. The splash is
     * finished afterwards, so back does not return to it.
     */
    fun gotoNextScreen() {
        var intent: Intent? = null
        SharePrefData.getInstance().privacy = true
        if (Prefs.getBoolean("SELECT_LANGUAGE", false)) {
            if (!SharePrefData.getInstance().ADS_PREFS) {
                if(RemoteKeys.on_billing_screen=="yes") {
                    intent = Intent(this@StartActivity, BillingActivity::class.java)
                    intent.putExtra(Constants.AFTER_SPLASH, true)
                }
                else{
                    intent = Intent(this@StartActivity, MainActivity::class.java)
                }
            } else {
                intent = Intent(this@StartActivity, MainActivity::class.java)
            }
        } else {
            intent = Intent(this@StartActivity, LanguageActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Uses a one-second minimum fetch interval and the remoteapp XML defaults, then fetches and
     * activates. On success, every listed key is copied into SharePrefData or RemoteKeys. A failed
     * fetch leaves them unchanged, but ads still load afterwards when ADS_PREFS is false.
     */
    private fun setUpRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1).build()
        remoteConfig!!.setConfigSettingsAsync(configSettings)
        remoteConfig!!.setDefaultsAsync(R.xml.remoteapp)
        remoteConfig!!.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                remoteConfig!!.activate()
                FirebaseRemoteConfig.getInstance().activate()
                remoteConfig!!.activate()

                // Ad unit ids go to SharePrefData, while placement switches below go to
                // RemoteKeys; loadAds and loadnativeAds read from both.
                SharePrefData.getInstance().admobInter =
                    remoteConfig!!.getString("admob_interstitial_v10")
                SharePrefData.getInstance().admobNative =
                    remoteConfig!!.getString("admob_native_v10")

                SharePrefData.getInstance().admobInterInner =
                    remoteConfig!!.getString("admob_inter_inner_v10")
                SharePrefData.getInstance().admobNativeInner =
                    remoteConfig!!.getString("admob_native_inner_v10")

                SharePrefData.getInstance().appLovinInter =
                    remoteConfig!!.getString("applovin_inter_id_v10")
                SharePrefData.getInstance().appLovinNative =
                    remoteConfig!!.getString("applovin_native_id_v10")
                SharePrefData.getInstance().admobBanner =
                    remoteConfig!!.getString("admob_banner_id")

                RemoteKeys.is_app_open_show = remoteConfig!!.getString("is_app_open_show")
                RemoteKeys.direct_open = remoteConfig!!.getString("direct_open")
                RemoteKeys.lem_dashbanner_new = remoteConfig!!.getString("lem_dashbanner_v8")
                RemoteKeys.main_banner = remoteConfig!!.getString("fb_banner_v10")
                RemoteKeys.radio_banner = remoteConfig!!.getString("radio_banner")
                RemoteKeys.radio_player_banner = remoteConfig!!.getString("radio_player_banner")
                RemoteKeys.lem_splash_native_new =
                    remoteConfig!!.getString("lem_splash_native_v10")
                RemoteKeys.lem_dash_native_new = remoteConfig!!.getString("lem_dash_native_v10")
                RemoteKeys.lem_permission_native_new =
                    remoteConfig!!.getString("lem_permission_native_v10")
                RemoteKeys.lem_radio_native_new =
                    remoteConfig!!.getString("lem_radio_native_new_v10")
                RemoteKeys.lem_livecam_native_new =
                    remoteConfig!!.getString("lem_livecam_native_new_v10")
                RemoteKeys.lem_saveaddress_native_new =
                    remoteConfig!!.getString("lem_saveaddress_native_new_v10")
                RemoteKeys.lem_wonderlist_native_new =
                    remoteConfig!!.getString("lem_wonderlist_native_new_v10")
                RemoteKeys.lem_wonderdetail_native_new =
                    remoteConfig!!.getString("lem_wonderdetail_native_new_v10")
                RemoteKeys.lem_weather_native_new =
                    remoteConfig!!.getString("lem_weather_native_new_v10")
                RemoteKeys.language_native = remoteConfig!!.getString("language_native")
                RemoteKeys.exit_native = remoteConfig!!.getString("exit_native")

                RemoteKeys.lem_splash_inter_new = remoteConfig!!.getString("lem_splash_inter_v10")
                RemoteKeys.lem_top_inter = remoteConfig!!.getString("lem_top_inter")
                RemoteKeys.lem_explore_inter = remoteConfig!!.getString("lem_explore_inter")
                RemoteKeys.lem_cam_inter = remoteConfig!!.getString("lem_cam_inter")
                RemoteKeys.lem_radio_inter = remoteConfig!!.getString("lem_radio_inter")
                RemoteKeys.lem_address_inter = remoteConfig!!.getString("lem_address_inter")
                RemoteKeys.lem_save_inter = remoteConfig!!.getString("lem_save_inter")
                RemoteKeys.lem_wonders_inter = remoteConfig!!.getString("lem_wonders_inter")
                RemoteKeys.lem_altitude_inter = remoteConfig!!.getString("lem_altitude_inter")
                RemoteKeys.lem_weather_inter = remoteConfig!!.getString("lem_weather_inter")
                RemoteKeys.lem_speedometer_inter =
                    remoteConfig!!.getString("lem_speedometer_inter")
                RemoteKeys.lem_compass_inter = remoteConfig!!.getString("lem_compass_inter")

                RemoteKeys.splash_native_size = remoteConfig!!.getString("splash_native_size")
                RemoteKeys.monthlyPrice = remoteConfig!!.getString("lem_monthly_price_v10")
                RemoteKeys.yearlyPrice = remoteConfig!!.getString("lem_yearly_price_v10")
                RemoteKeys.oneTimePrice = remoteConfig!!.getString("lem_onetime_price_v10")
                RemoteKeys.on_billing_screen = remoteConfig!!.getString("on_billing_screen")

                // Frequencies must parse as integers; a value such as "abc" or an empty string
                // falls back to 2.
                try {
                    RemoteKeys.admobAdsFrequency =
                        remoteConfig!!.getString("admob_ads_frequency_v10").toInt()
                } catch (e: NumberFormatException) {
                    RemoteKeys.admobAdsFrequency = 2
                } catch (e: Exception) {
                    RemoteKeys.admobAdsFrequency = 2
                }

                try {
                    RemoteKeys.appLovinAdsFrequency =
                        remoteConfig!!.getString("applovin_ads_frequency_v10").toInt()
                } catch (e: NumberFormatException) {
                    RemoteKeys.appLovinAdsFrequency = 2
                } catch (e: Exception) {
                    RemoteKeys.appLovinAdsFrequency = 2
                }

                // A non-numeric break value falls back to 0, and the parsed or fallback number is
                // mirrored into Constants.numberOfAdsBreak.
                try {
                    RemoteKeys.adsBreak = remoteConfig!!.getString("ads_break_v10").toInt()
                } catch (e: NumberFormatException) {
                    RemoteKeys.adsBreak = 0
                } catch (e: Exception) {
                    RemoteKeys.adsBreak = 0
                }
                Constants.numberOfAdsBreak = RemoteKeys.adsBreak

            }

            // Runs whether or not the fetch succeeded, so ads may load with whatever values
            // RemoteKeys already held.
            if (!SharePrefData.getInstance().ADS_PREFS) {

                loadAds()
            }
        }
    }


    /**
     * The splash native is requested only outside direct-open mode, and the interstitial only when
     * none is already cached in IntersitialAds. The general native and the AppLovin banner are
     * requested every time.
     */
    private fun loadAds() {

        if (RemoteKeys.direct_open != "direct_open") {
            // splash_native_size picks the frame, small or large, and success() reveals its card.
            if (RemoteKeys.splash_native_size == "small") {
                adlayout?.visibility = View.VISIBLE
                val admobNativeView2 = findViewById<FrameLayout>(R.id.admobNativeView2)
                loadnativeAds(admobNativeView2!!)
            } else {
                adlayout?.visibility = View.VISIBLE
                val admobNativeView = findViewById<FrameLayout>(R.id.admobNativeView)
                loadnativeAds(admobNativeView!!)
            }
        }

        if (IntersitialAds.mIntersitialAd == null) {
            IntersitialAds.loadAd(
                this@StartActivity,
                SharePrefData.getInstance().admobInter
            )
        }
        NativeAds.loadAd(this@StartActivity)
        BannerAdsApplovin.bannerAd(this@StartActivity,this@StartActivity)

    }


    /**
     * The branch comes from lem_splash_native_new. A value containing Constants.AM
     * (case-sensitive) loads an AdMob native into adView with the trimmed admobNative unit id.
     * Every other value, including one equal to Constants.AL, hides both ad cards and both
     * adlayout views without requesting an ad.
     */
    private fun loadnativeAds(adView: FrameLayout) {
        if (RemoteKeys.lem_splash_native_new.contains(Constants.AM, false)) {
            AdmobNatives.loadAdmobNative(
                this@StartActivity,
                adView,
                RemoteKeys.lem_splash_native_new,
                object : AdmobNatives.NativeAdCallback {
                    // Shows the card that matches splash_native_size, the same choice loadAds used
                    // to pick adView, and then hides both adlayout views.
                    override fun success() {
                        if(RemoteKeys.splash_native_size=="small"){
                            findViewById<CardView>(R.id.mainAdLayout2).visibility=View.VISIBLE
                            findViewById<FrameLayout>(R.id.admobNativeView2).visibility=View.VISIBLE
                        }
                        else {
                            findViewById<CardView>(R.id.mainAdLayout).visibility = View.VISIBLE
                            admobNativeView?.visibility = View.VISIBLE
                        }
                        adlayout!!.visibility = View.GONE
                        findViewById<View>(R.id.adlayout2).visibility = View.GONE
                    }

                    // Both branches hide the two cards and both adlayout views, so a failed load
                    // leaves no ad area on screen.
                    override fun failed() {
                        if(RemoteKeys.lem_splash_native_new== Constants.AM_AL){
                            findViewById<CardView>(R.id.mainAdLayout).visibility = View.GONE
                            findViewById<CardView>(R.id.mainAdLayout2).visibility = View.GONE
                            adlayout!!.visibility = View.GONE
                            findViewById<View>(R.id.adlayout2).visibility = View.GONE
                        }
                        else {
                            findViewById<CardView>(R.id.mainAdLayout).visibility = View.GONE
                            findViewById<CardView>(R.id.mainAdLayout2).visibility = View.GONE
                            adlayout!!.visibility = View.GONE
                            findViewById<View>(R.id.adlayout2).visibility = View.GONE
                        }
                    }
                },
                SharePrefData.getInstance().admobNative.toString().trim()
            )
        } else if (RemoteKeys.lem_splash_native_new == Constants.AL) {
            findViewById<CardView>(R.id.mainAdLayout).visibility = View.GONE
            findViewById<CardView>(R.id.mainAdLayout2).visibility = View.GONE
            adlayout!!.visibility = View.GONE
            findViewById<View>(R.id.adlayout2).visibility = View.GONE

        } else {
            findViewById<CardView>(R.id.mainAdLayout).visibility = View.GONE
            findViewById<CardView>(R.id.mainAdLayout2).visibility = View.GONE
            adlayout!!.visibility = View.GONE
            findViewById<View>(R.id.adlayout2).visibility = View.GONE
        }

    }

    private fun loadAppLovinNativeAd(adView: FrameLayout) {

    }

    /**
     * Asks the Play update manager for update info and starts a flexible update flow only when an
     * update is available and that type is allowed. The install listener is registered just before
     * the flow, so progress reaches the toast.
     */
    private fun setAutoUpdate() {
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                appUpdateManager.registerListener(installStateUpdatedListener)
                appUpdateManager.startUpdateFlowForResult(
                    it, AppUpdateType.FLEXIBLE, this, REQUEST_CODE_UPDATE
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is only created when consent was given
        if (::installStateUpdatedListener.isInitialized) {
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }
    }

    /**
     * Shows a "restart the app" toast once a flexible update reports DOWNLOADED; nothing here
     * completes the install.
     */
    private fun updateListener() {
        installStateUpdatedListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Toast.makeText(
                    this, "restart the app", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
