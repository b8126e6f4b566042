/*
 * Builds the dashboard screen, which sets the UI language, logs analytics, wires each tile to open
 * a feature screen and runs a slide-in side drawer. Tile clicks go through goToNext, which first
 * makes sure a location permission is granted and otherwise asks for it and retries the same
 * launch. Ad slots are refilled on every onResume: a banner, plus a native ad whose provider is
 * chosen by the text of a remote key. The drawer's open state is read from the visibility of
 * drawerLayout, which the menu button, the scrim view and the back button all check. A rating
 * prompt counter kept in Prefs decides which rating dialog, if any, appears on creation.
 */
package com.example.liveearthmap

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat

import com.example.liveearthmap.ads.AdUtils
import com.example.liveearthmap.ads.BannerAdsApplovin
import com.example.liveearthmap.ads.NativeAds
import com.example.liveearthmap.db.DB
import com.example.liveearthmap.dialogs.AdLoadingDialog
import com.example.liveearthmap.dialogs.ExitDialog2
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.ShowRatingAndroidDialog
import com.example.liveearthmap.other.Utils
import com.pixplicity.easyprefs.library.Prefs

/**
 * Implements the checked-change listener itself so the theme switch can pass `this` and have its
 * state written back in onCheckedChanged.
 */
class MainActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Static values shared by every instance of the activity and readable from other classes
     * without a reference to it.
     */
    companion object {
        /**
         * Screen height in pixels, written in onCreate from the display metrics; stays 0 until the
         * first onCreate runs.
         */
        var height = 0
        var width = 0
        var resumeCheck = true
    }


    /**
     * Chooses the native ad source from the remote key lem_dash_native_new. Any value containing
     * Constants.AM goes to NativeAds, and its failure callback falls back only when the value
     * equals Constants.AM_AL exactly. A value equal to Constants.AL skips straight to
     * loadAppLovinNativeAd. Every other value hides the ad card.
     */
    private fun loadnativeAds(adView: FrameLayout) {

        if (RemoteKeys.lem_dash_native_new.contains(Constants.AM)) {
            NativeAds.showAd(
                this, RemoteKeys.lem_dash_native_new,
                adView,
                object : NativeAds.NativeAdsCallBack {
                    // The card and the frame are both made visible only after a successful load,
                    // so an empty ad area is never shown while loading.
                    override fun onAdLoaded() {
                        findViewById<CardView>(R.id.mainAdLayout).visibility =
                            View.VISIBLE
                        findViewById<FrameLayout>(R.id.admobNativeView)?.visibility =
                            View.VISIBLE
                    }

                    override fun onAdFailed() {
                        if (RemoteKeys.lem_dash_native_new == Constants.AM_AL)
                            loadAppLovinNativeAd(adView)
                        else
                            findViewById<CardView>(R.id.mainAdLayout).visibility = View.GONE
                    }
                }
            )
        } else {
            if (RemoteKeys.lem_dash_native_new == Constants.AL)
                loadAppLovinNativeAd(adView)
            else
                findViewById<CardView>(R.id.mainAdLayout).visibility = View.GONE
        }
    }

    /**
     * Hides the ad card, so the fallback path ends with no ad area on screen.
     */
    private fun loadAppLovinNativeAd(adView: FrameLayout) {
        findViewById<CardView>(R.id.mainAdLayout).visibility = View.GONE
    }


    /**
     * The banner and native ad are requested again on each resume, so returning from a feature
     * screen refreshes both slots.
     */
    override fun onResume() {
        super.onResume()

        BannerAdsApplovin.showBanner(
            findViewById(R.id.banner),
            RemoteKeys.main_banner
        )

        findViewById<FrameLayout>(R.id.admobNativeView).let { loadnativeAds(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContentView so the chosen language is in effect when the layout is
        // inflated.
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_main_new)

        AnalyticsFirebase.logEvents("9", "Dashboard", "Dashboard Landed")

        DB.get(applicationContext)


        // The crown and the no-ads image both open billing only when the remote key is exactly
        // "yes"; any other value makes the tap do nothing.
        findViewById<ImageView>(R.id.crownImg).setOnClickListener {
            if (RemoteKeys.on_billing_screen == "yes") {
                startActivity(Intent(this, BillingActivity::class.java))
            }
        }

        findViewById<ImageView>(R.id.noAdView).setOnClickListener {
            if (RemoteKeys.on_billing_screen == "yes") {
                startActivity(Intent(this, BillingActivity::class.java))
            }
        }

        // Each tile below logs its own event and then hands goToNext the target screen plus that
        // screen's interstitial remote key.
        findViewById<LinearLayout>(R.id.c8).setOnClickListener {
            AnalyticsFirebase.logEvents("18", "SpeedClicked", "Speed clicked")
            goToNext(
                Intent(applicationContext, SpeedometerActivity::class.java),
                RemoteKeys.lem_speedometer_inter
            )
        }

        findViewById<LinearLayout>(R.id.c7).setOnClickListener {
            AnalyticsFirebase.logEvents("19", "WeaherClicked", "Weather clicked")
            goToNext(
                Intent(applicationContext, WeatherActivity::class.java),
                RemoteKeys.lem_weather_inter
            )
        }

        findViewById<ConstraintLayout>(R.id.c1).setOnClickListener {
            AnalyticsFirebase.logEvents("20", "lemClicked", "lem clicked")
            goToNext(
                Intent(applicationContext, SatelliteViewActivity::class.java),
                RemoteKeys.lem_top_inter
            )
        }
        findViewById<LinearLayout>(R.id.c5).setOnClickListener {
            AnalyticsFirebase.logEvents("21", "WonderClicked", "Wonder clicked")
            goToNext(
                Intent(applicationContext, SevenWonderActivity::class.java),
                RemoteKeys.lem_wonders_inter
            )
        }
        findViewById<LinearLayout>(R.id.c14).setOnClickListener {
            AnalyticsFirebase.logEvents("22", "ShareAddressClicked", "ShareAddress clicked")
            goToNext(
                Intent(applicationContext, ShareAddressActivity::class.java),
                RemoteKeys.lem_address_inter
            )
        }
        findViewById<LinearLayout>(R.id.c6).setOnClickListener {
            AnalyticsFirebase.logEvents("23", "AltitudeClicked", "Altitude clicked")
            goToNext(
                Intent(applicationContext, AltitudeActivity::class.java),
                RemoteKeys.lem_altitude_inter
            )
        }
        findViewById<LinearLayout>(R.id.c9).setOnClickListener {
            AnalyticsFirebase.logEvents("24", "CompassClicked", "Compass clicked")
            goToNext(
                Intent(applicationContext, CompassActivity::class.java),
                RemoteKeys.lem_compass_inter
            )
        }
        findViewById<LinearLayout>(R.id.c4).setOnClickListener {
            AnalyticsFirebase.logEvents("25", "SaveAddressClicked", "SaveAddress clicked")
            goToNext(
                Intent(applicationContext, SavedAddressListActivity::class.java),
                RemoteKeys.lem_save_inter
            )
        }
        findViewById<LinearLayout>(R.id.c3).setOnClickListener {
            AnalyticsFirebase.logEvents("26", "LiveCamClicked", "LiveCam clicked")
            goToNext(
                Intent(applicationContext, LiveCamListActivity::class.java),
                RemoteKeys.lem_cam_inter
            )
        }
        findViewById<LinearLayout>(R.id.c13).setOnClickListener {
            AnalyticsFirebase.logEvents("27", "RadioClicked", "Radio clicked")
            goToNext(
                Intent(applicationContext, RadioActivity::class.java),
                RemoteKeys.lem_radio_inter
            )
        }
        // Opens the same radio screen as the c13 tile, but does not log an event.
        findViewById<TextView>(R.id.lottieImage).setOnClickListener {
            goToNext(
                Intent(applicationContext, RadioActivity::class.java),
                RemoteKeys.lem_radio_inter
            )
        }


        findViewById<LinearLayout>(R.id.c2).setOnClickListener {
            AnalyticsFirebase.logEvents("28", "EarthClicked", "Earth clicked")
            goToNext(
                Intent(applicationContext, ViewWorld::class.java),
                RemoteKeys.lem_explore_inter
            )
        }

        // --------------- drawer ----------------
        findViewById<ImageView>(R.id.menuImg).setOnClickListener {
            // Drawer state comes from drawerLayout's visibility, so this button toggles between
            // the two animations.
            if (findViewById<LinearLayout>(R.id.drawerLayout).visibility == View.VISIBLE)
                hideDrawer()
            else
                showDrawer()
        }
        // Tapping the area outside the drawer closes it.
        findViewById<View>(R.id.view).setOnClickListener {
            hideDrawer()
        }
        // A click listener on the drawer's root consumes taps on its empty space, so they do not
        // reach the closing view beneath it.
        findViewById<LinearLayout>(R.id.drawerRoot).setOnClickListener {
            // do nothing
        }

        findViewById<TextView>(R.id.shareApp).setOnClickListener {
            Utils.shareApp(this)
        }

        findViewById<TextView>(R.id.rateUs).setOnClickListener {
            hideDrawer()
            rateDialog()
        }

        findViewById<TextView>(R.id.privacyPolicy).setOnClickListener {
            hideDrawer()
            startActivity(Intent(this, PrivacyActivity::class.java))
        }

        findViewById<TextView>(R.id.feedback).setOnClickListener {
            hideDrawer()
            Utils.likeApp(this)
        }

        findViewById<TextView>(R.id.removeAds).setOnClickListener {
            hideDrawer()
            if (RemoteKeys.on_billing_screen == "yes") {
                startActivity(Intent(applicationContext, BillingActivity::class.java))
            }
        }

        findViewById<TextView>(R.id.quit).setOnClickListener {
            hideDrawer()
            Constants.showExitDialog(this)
        }

        // Opens a store page with ACTION_VIEW; if no app can handle the intent, the exception is
        // printed and the tap has no visible effect.
        findViewById<LinearLayout>(R.id.livesatellite).setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=livesatelliteview.liveearthmap.gpsnavigation.routefinder.livestreetview.liveweathermaps.gps.navigation"),
                    )
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The saved value is applied before the listener is attached, so this initial sync does
        // not call onCheckedChanged.
        findViewById<Switch>(R.id.changeTheme).isChecked = saveValue.isDarkTheme
        findViewById<Switch>(R.id.changeTheme).setOnCheckedChangeListener(this)


        // Stores the display size in the companion fields for other code to read.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        height = displayMetrics.heightPixels
        width = displayMetrics.widthPixels

        offBillingViews()

        showRatingDialog()

    }

    /**
     * Prefs key rating_num counts rating prompts. At 0 it becomes 1 and the system rating dialog
     * is shown. At 1 it becomes 2 and the custom dialog opens. From 2 on, neither branch matches
     * and nothing is shown, so each dialog appears on at most one launch.
     */
    private fun showRatingDialog() {
        if (Prefs.getInt("rating_num", 0) == 0) {
            // open android rating dialog
            Prefs.putInt("rating_num", 1)
            ShowRatingAndroidDialog.showRateDialog(this)
        } else if (Prefs.getInt("rating_num", 0) == 1) {
            // show custom dialog
            Prefs.putInt("rating_num", Prefs.getInt("rating_num", 0) + 1)
            rateDialog()
        }
    }

    /**
     * Shows a loading dialog for 1500 ms and then requests the interstitial. With a 1000 ms tick
     * interval onTick fires about once and does nothing; onFinish closes the loading dialog before
     * the ad is requested.
     */
    private fun mainInterAd() {
        AdLoadingDialog.loadDialog(this)
        object : CountDownTimer(1500, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                AdLoadingDialog.closeLoading()
                AdUtils.showInterstitialAd(this@MainActivity,
                    this@MainActivity,
                    RemoteKeys.lem_splash_inter_new, object : AdUtils.AdUtilCallback {
                        override fun onResult() {

                        }
                    }, applyBreak = false)

            }
        }.start()
    }

    /**
     * Shows or hides the remove-ads row and the crown depending on whether the remote key is
     * exactly "yes", which matches the checks in the click handlers.
     */
    private fun offBillingViews() {
        if (RemoteKeys.on_billing_screen != "yes") {
            findViewById<LinearLayout>(R.id.removAdsLy).visibility = View.GONE
            findViewById<ImageView>(R.id.crownImg).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.removAdsLy).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.crownImg).visibility = View.VISIBLE
        }
    }

    /**
     * When neither location permission is granted, the launch waits for
     * LocationPermissionActivity. Its permissionGiven callback calls goToNext again, so the
     * permission is re-checked before startActivity runs. If the user refuses, no callback shown
     * here fires and the screen does not open.
     */
    private fun goToNext(intent: Intent, remoteKey: String) {
        if (!checkPermission()) {
            LocationPermissionActivity.locationPermission(this, this,
                object :
                    LocationPermissionActivity.PermissionListener {
                    override fun permissionGiven() {
                        goToNext(intent, remoteKey)
                    }
                })
            return
        }
        startActivity(intent)
    }


    /**
     * Back first closes an open drawer; only when the drawer is hidden does it show the exit
     * dialog.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.drawerLayout).visibility == View.VISIBLE) {
            hideDrawer()
        } else {
            ExitDialog2(this, this).show()
        }
    }

    /**
     * The drawer is made visible before its animation starts, because an animation on a GONE view
     * would not be drawn.
     */
    private fun showDrawer() {
        findViewById<LinearLayout>(R.id.drawerLayout).visibility = View.VISIBLE
        var animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        findViewById<LinearLayout>(R.id.drawerLayout).startAnimation(animation)
    }

    /**
     * The drawer stays VISIBLE until the slide-out finishes, so the exit animation can be seen.
     * During that time the menu button and back button still see it as open and would start
     * another hide.
     */
    private fun hideDrawer() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        findViewById<LinearLayout>(R.id.drawerLayout).startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                findViewById<LinearLayout>(R.id.drawerLayout).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Either fine or coarse location is enough to return true.
     */
    private fun checkPermission(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }

        return false
    }

    /**
     * Saves the new switch state to saveValue.isDarkTheme, which onCreate reads to set the switch.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        saveValue.isDarkTheme = isChecked

    }

    /**
     * Builds a borderless rating dialog. Its width is 90% of the screen, so on a 1080 px wide
     * screen it is 972 px wide. Its height wraps its content.
     */
    private fun rateDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val deviceWidth = resources.displayMetrics.widthPixels
        val dialogWindowWidth = (deviceWidth * 0.9).toInt()
        val dialogWindowHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        // Set transparent background
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // setLayout is called after setContentView, so the width and height apply to the window of
        // the inflated content.
        dialog.setContentView(R.layout.rate_dialog)
        dialog.window!!.setLayout(dialogWindowWidth, dialogWindowHeight)

        dialog.findViewById<TextView>(R.id.submit).setOnClickListener {
            val rate = dialog.findViewById<RatingBar>(R.id.rate).rating
            // Only ratings above 3 open the store page through the market scheme, so a rating of
            // exactly 3 does nothing. The dialog stays open after submit; only the close button
            // dismisses it.
            if (rate > 3) {
                val uri = Uri.parse("market://details?id=$packageName")
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(myAppLinkToMarket)
                } catch (e: ActivityNotFoundException) {
                    // Shown when no installed app handles the market scheme.
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
                }

            }
        }

        dialog.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

}
