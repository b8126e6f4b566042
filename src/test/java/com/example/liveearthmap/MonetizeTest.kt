/*
 * Robolectric tests that drive the app's paid-plan screens and ad helpers, and check what users
 * see and what shared state is left behind. The billing tests cover plan selection, purchase
 * handling and the close paths, and check that a purchase turns premium on and restarts at
 * StartActivity. The ad tests cover interstitial loads against the frequency cap and break
 * counter, native containers, banners and the app-open ad on return to the foreground. Most of
 * this state sits in static fields of the ad objects, in Constants and in SharePrefData, so
 * reset() clears the interstitial and native caches, the open and showing flags, the load counter
 * and the interstitial unit before each test. Asynchronous loads and callbacks only finish when a
 * test advances the main looper with idle().
 */
package com.example.liveearthmap

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.example.liveearthmap.ads.AdUtils
import com.example.liveearthmap.ads.AdmobNatives
import com.example.liveearthmap.ads.BannerAdsApplovin
import com.example.liveearthmap.ads.IntersitialAds
import com.example.liveearthmap.ads.LsvAppOpenAd
import com.example.liveearthmap.ads.NativeAds
import com.example.liveearthmap.billing.BillingConnector
import com.example.liveearthmap.billing.BillingEventListener
import com.example.liveearthmap.billing.InAppBillingUtils
import com.example.liveearthmap.other.BillingListener
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.NativeAdsDashboard
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.SharePrefData
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import games.moisoni.google_iab.models.ProductInfo
import games.moisoni.google_iab.models.PurchaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MonetizeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharePrefData.getInstance()
    /**
     * Moves the paused main looper's clock forward by ms and runs every task due by then; the
     * default 0 runs only tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Builds a plain Activity through create, start and resume, for the ad helpers that need a
     * live Activity host.
     */
    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Takes the next queued start intent and returns its class name; it throws if nothing was
     * started.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity.component!!.className

    /**
     * Both callbacks write here, so it holds the latest answer from either; tests set it back to
     * "" when they need to see that no answer came yet.
     */
    private var outcome = ""
    private val nativeCb = object : NativeAds.NativeAdsCallBack {
        override fun onAdLoaded() { outcome = "loaded" }
        override fun onAdFailed() { outcome = "failed" }
    }
    private val admobCb = object : AdmobNatives.NativeAdCallback {
        override fun success() { outcome = "loaded" }
        override fun failed() { outcome = "failed" }
    }

    /**
     * Static ad state can survive from one test to the next, so each test starts with no cached
     * interstitial or native, no ad marked open or showing, and a load counter of zero.
     */
    @Before
    fun reset() {
        IntersitialAds.mIntersitialAd = null
        IntersitialAds.isInterAdOpen = false
        NativeAds.amNative = null
        LsvAppOpenAd.isShowingAd = false
        Constants.admobAdsLoadCounter = 0
        prefs.admobInterInner = ""
    }

    @Test
    fun premiumPlansAnswerUnpaidOncePerSecondAndCloseOrOpenDashboard() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        start.findViewById<ImageView>(R.id.noAdView).performClick()
        val bill = Robolectric.buildActivity(BillingActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // Drawables inflated from the same resource share one constantState, so comparing it tells
        // whether a card wears the selected background.
        val sel = ContextCompat.getDrawable(bill, R.drawable.round_buy_selected)!!.constantState
        val cards = listOf(R.id.oneMonthLayout, R.id.twelveMonthLayout, R.id.lifetimeLayout).map { bill.findViewById<View>(it) }
        fun selected() = cards.map { it.background.constantState == sel }
        assertEquals(listOf(false, false, true), selected())

        // Gives the billing connection attempt a second to settle, so the price texts show their
        // no-price value.
        idle(1000)
        // the prices come from billing (the stand-in has none to give)
        assertEquals("n/a", bill.findViewById<TextView>(R.id.tvPriceLifetime).text.toString())
        assertEquals("n/a", bill.findViewById<TextView>(R.id.tvPriceOneMonth).text.toString())
        // Clicking a card both selects it and starts a purchase flow, which answers with the
        // unavailable toast and leaves premium off.
        cards[1].performClick()
        assertEquals(listOf(false, true, false), selected())
        assertEquals("Billing is unavailable at the moment. Check your internet connection!", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.ADS_PREFS)
        // Within a second of a flow: the selection moves, no second flow starts
        val flows = ShadowToast.shownToastCount()
        cards[0].performClick()
        bill.findViewById<Button>(R.id.btnContinue).performClick()
        assertEquals(listOf(true, false, false), selected())
        assertEquals(flows, ShadowToast.shownToastCount())
        // After the one-second window, Continue starts exactly one more flow, so the count rises
        // by one.
        idle(1000)
        bill.findViewById<Button>(R.id.btnContinue).performClick()
        assertEquals(flows + 1, ShadowToast.shownToastCount())

        bill.findViewById<TextView>(R.id.tvPrivacyPolicy).performClick()
        assertEquals(PrivacyActivity::class.java.name, next(bill))
        bill.findViewById<ImageView>(R.id.closeImg).performClick()
        assertTrue(bill.isFinishing)

        // AFTER_SPLASH changes what back does: it opens MainActivity instead of only closing.
        val afterSplash = Intent(app, BillingActivity::class.java).putExtra(Constants.AFTER_SPLASH, true)
        val bill2 = Robolectric.buildActivity(BillingActivity::class.java, afterSplash).setup().get()
        bill2.onBackPressed()
        val main = shadowOf(bill2).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The flags must be exactly NEW_TASK | CLEAR_TASK, so the billing screen is not left
        // beneath the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
    }

    @Test
    fun purchaseHandedToTheListenerRestartsAppWithEveryAdOff() {
        // An app-open ad is loaded first, so the later check shows that a purchase suppresses an
        // ad that is already cached.
        RemoteKeys.is_app_open_show = "am"
        LsvAppOpenAd.loadAd(app)
        idle()
        val bill = Robolectric.buildActivity(BillingActivity::class.java).setup().get()
        // Uses the billing library's PurchaseInfo, with the product id read from resources, so the
        // listener can recognise the product.
        val bought = PurchaseInfo(ProductInfo("$5", emptyList()), bill.getString(R.string.product_key), false)
        // The listener alone turns premium on and starts StartActivity.
        BillingListener(bill, true, bill.bp).onProductsPurchased(listOf(bought))
        assertTrue(prefs.ADS_PREFS)
        assertEquals(StartActivity::class.java.name, next(bill))

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle()
        // Once premium is on, the restarted StartActivity puts nothing into its native slot and
        // loads no interstitial.
        assertEquals(0, start.findViewById<FrameLayout>(R.id.admobNativeView2).childCount)
        assertNull(IntersitialAds.mIntersitialAd)
        // A native unit is set, so a null amNative after loading comes from premium and not from a
        // missing unit.
        prefs.admobNativeInner = "unit"
        NativeAds.loadAd(start)
        idle()
        assertNull(NativeAds.amNative)
        val frame = FrameLayout(start)
        NativeAds.showAd(start, "am", frame, nativeCb)
        assertEquals("failed", outcome)
        assertEquals(View.GONE, frame.visibility)
        BannerAdsApplovin.bannerAd(start, start)
        BannerAdsApplovin.showBanner(frame, Constants.AM)
        assertEquals(0, frame.childCount)
        var shown: Boolean? = null
        // The interstitial is still answered, with false, once the looper runs, so callers
        // continue without an ad.
        IntersitialAds.showAd(start, start, "am", object : IntersitialAds.IntersitalAdsCallBack {
            override fun onResult(success: Boolean) { shown = success }
        })
        idle()
        assertEquals(false, shown)
        assertNull(IntersitialAds.mIntersitialAd)
        // The app-open ad loaded before the purchase is not shown
        var done = false
        LsvAppOpenAd.showOpenAdIfAvailable(start, object : LsvAppOpenAd.OnShowAdCompleteListener {
            override fun onShowAdComplete() { done = true }
        })
        // The completion callback fires during the call itself, with no looper step, and the
        // showing flag never turns on.
        assertTrue(done)
        assertFalse(LsvAppOpenAd.isShowingAd)
    }

    @Test
    fun adRemovalUpgradeUnpaidAndExitInterstitialBranchesClose() {
        RemoteKeys.lem_premium_exit_inter_new = "am"
        val a = Robolectric.buildActivity(AdRemoveActivity::class.java).setup().get()
        a.findViewById<View>(R.id.upgradeView).performClick()
        // With billing unavailable, the upgrade only shows this toast; the screen stays open and
        // premium stays off.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        assertFalse(prefs.ADS_PREFS)
        // The cross finishes the screen only after the looper runs, once the "am" exit
        // interstitial attempt has answered.
        a.findViewById<View>(R.id.cross).performClick()
        idle()
        assertTrue(a.isFinishing)
        for (key in listOf(Constants.AL, Constants.AM_AL, "none")) {
            RemoteKeys.lem_premium_exit_inter_new = key
            val b = Robolectric.buildActivity(AdRemoveActivity::class.java).setup().get()
            b.onBackPressed()
            idle()
            // The key is the failure message, so a branch that does not close names itself.
            assertTrue(key, b.isFinishing)
        }

        // A purchase handed to the upgrade's listener makes the app premium and restarts it
        val c = Robolectric.buildActivity(AdRemoveActivity::class.java).setup().get()
        c.findViewById<View>(R.id.upgradeView).performClick()
        // Reflection reads the private listener that the upgrade click installed on the shared
        // connector, so a purchase can be handed to it directly.
        val field = BillingConnector::class.java.getDeclaredField("listener").apply { isAccessible = true }
        val listener = field.get(InAppBillingUtils.billingConnector) as BillingEventListener
        // This PurchaseInfo is the app's own billing model, unlike the library model used in the
        // earlier test.
        listener.onProductsPurchased(mutableListOf(com.example.liveearthmap.billing.models.PurchaseInfo(c.getString(R.string.product_key))))
        assertTrue(prefs.ADS_PREFS)
        assertEquals(StartActivity::class.java.name, next(c))
    }

    @Test
    fun adUtilsShowsAtTheBreakOnlyAndResetsOnlyAfterAShownAd() {
        val act = host()
        // Cap 5 allows loading; break 2 with the counter at 2 puts the first call at the break.
        RemoteKeys.admobAdsFrequency = 5
        RemoteKeys.adsBreak = 2
        Constants.numberOfAdsBreak = 2
        IntersitialAds.loadAd(act, "unit")
        idle()
        var results = 0
        val cb = object : AdUtils.AdUtilCallback { override fun onResult() { results++ } }
        // At the break with an ad cached, the answer comes only after the looper runs, and the
        // counter then drops to 0.
        AdUtils.showInterstitialAd(act, act, "am", cb, true)
        assertEquals(0, results)
        idle()
        assertEquals(1, results)
        assertEquals(0, Constants.numberOfAdsBreak)
        // Below the break each call answers at once and counts up, 0 to 1 to 2, while results go
        // from 1 to 3.
        repeat(2) { AdUtils.showInterstitialAd(act, act, "am", cb, true) }
        assertEquals(3, results)
        assertEquals(2, Constants.numberOfAdsBreak)
        // At the break with nothing cached (the preload had no unit id): answered, counter kept
        AdUtils.showInterstitialAd(act, act, "am", cb, true)
        idle()
        assertEquals(4, results)
        assertEquals(2, Constants.numberOfAdsBreak)
        // Without the break, and for AppLovin keys, the counter is left alone
        AdUtils.showInterstitialAd(act, act, Constants.AL, cb, false)
        AdUtils.showInterstitialAd(act, act, "am", cb, false)
        assertEquals(6, results)
        assertEquals(2, Constants.numberOfAdsBreak)
        // The finishing variant counts off the break and closes either way
        Constants.numberOfAdsBreak = 0
        AdUtils.showInterstitialAdForFinish(act, act, "am")
        assertTrue(act.isFinishing)
        assertEquals(1, Constants.numberOfAdsBreak)
        val act2 = host()
        // At the break with the AL key, the host still finishes.
        Constants.numberOfAdsBreak = 2
        AdUtils.showInterstitialAdForFinish(act2, act2, Constants.AL)
        assertTrue(act2.isFinishing)
    }

    @Test
    fun interstitialLoadsStopAtTheFrequencyCapCountingFailures() {
        // A cap of 0 stops even a load that has a unit id.
        RemoteKeys.admobAdsFrequency = 0
        IntersitialAds.loadAd(app, "unit")
        idle()
        assertNull(IntersitialAds.mIntersitialAd)
        RemoteKeys.admobAdsFrequency = 2
        // The failed load with no unit id still counts, so the counter goes 0 to 1, and the "unit"
        // load takes it to 2.
        IntersitialAds.loadAd(app, "")
        idle()
        IntersitialAds.loadAd(app, "unit")
        idle()
        val cached = IntersitialAds.mIntersitialAd!!
        // At the cap of 2 this call does nothing: the counter stays 2 and the cached ad is the
        // very same object.
        IntersitialAds.loadAd(app, "")
        idle()
        assertEquals(2, Constants.admobAdsLoadCounter)
        assertTrue(cached === IntersitialAds.mIntersitialAd)
    }

    @Test
    fun nativeContainersFillOrHideWithFallbacks() {
        val act = host()
        val frame = FrameLayout(act)
        // With nothing loaded, showing fails at once and hides the container.
        NativeAds.showAd(act, "am", frame, nativeCb)
        assertEquals("failed", outcome)
        assertEquals(View.GONE, frame.visibility)
        prefs.admobNativeInner = "unit"
        NativeAds.loadAd(act)
        idle()
        // An ad is cached, yet the AL key still fails.
        NativeAds.showAd(act, Constants.AL, frame, nativeCb)
        assertEquals("failed", outcome)
        // The admobHctr key shows the cached ad and makes the container visible.
        NativeAds.showAd(act, RemoteKeys.admobHctr, frame, nativeCb)
        assertEquals("loaded", outcome)
        assertEquals(View.VISIBLE, frame.visibility)
        // A blank ad: body and action keep their space, the icon collapses
        val ad = frame.getChildAt(0) as NativeAdView
        // The inflated view is bound to the cached ad object itself.
        assertTrue(ad.nativeAd === NativeAds.amNative)
        assertEquals(View.INVISIBLE, ad.bodyView.visibility)
        assertEquals(View.INVISIBLE, ad.callToActionView.visibility)
        assertEquals(View.GONE, ad.iconView.visibility)

        // Splash natives: no AdMob key fails at once, an empty unit id fails after the request
        val splash = FrameLayout(act)
        outcome = ""
        // A non-AdMob key fails before any request.
        AdmobNatives.loadAdmobNative(act, splash, Constants.AL, admobCb, "unit")
        assertEquals("failed", outcome)
        outcome = ""
        AdmobNatives.loadAdmobNative(act, splash, Constants.AM, admobCb, "")
        // With the AM key the answer waits for the looper, and a failed load leaves amNative null.
        assertEquals("", outcome)
        idle()
        assertEquals("failed", outcome)
        assertNull(AdmobNatives.amNative)
        // The AM_LCTR key with a unit loads one view into the container.
        AdmobNatives.loadAdmobNative(act, splash, Constants.AM_LCTR, admobCb, "unit")
        idle()
        assertEquals("loaded", outcome)
        assertEquals(1, splash.childCount)
        // A full ad fills every asset view
        val full = NativeAd("Head", "Body", "Go", NativeAd.Image(ColorDrawable(0)))
        AdmobNatives.inflateAmNative(act, full, splash, Constants.AM)
        val v = splash.getChildAt(0) as NativeAdView
        assertEquals("Body", (v.bodyView as TextView).text.toString())
        assertEquals("Go", (v.callToActionView as TextView).text.toString())
        assertEquals(View.VISIBLE, v.iconView.visibility)

        // A large splash native goes into the large card
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle()
        RemoteKeys.splash_native_size = "large"
        // Calls the private loadAds directly after switching the size, then sets the size back to
        // "small" so later code sees the usual value.
        StartActivity::class.java.getDeclaredMethod("loadAds").apply { isAccessible = true }.invoke(start)
        idle()
        RemoteKeys.splash_native_size = "small"
        assertEquals(1, start.findViewById<FrameLayout>(R.id.admobNativeView).childCount)
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.mainAdLayout).visibility)

        // The dashboard native matches its key case-sensitively
        NativeAdsDashboard.amNative = full
        var dash = ""
        NativeAdsDashboard.showAd(act, "AM", frame, object : NativeAdsDashboard.NativeAdsCallBack {
            override fun onAdLoaded() { dash = "loaded" }
            override fun onAdFailed() { dash = "failed" }
        })
        assertEquals("failed", dash)
        assertEquals(View.GONE, frame.visibility)
    }

    @Test
    fun bannerHidesOnFailedLoadAndAppOpenAdShowsOnForeground() {
        // Android creates the manifest's providers at start-up; the host creates them on demand
        assertEquals(ProcessLifecycleOwnerInitializer::class.java.name,
            app.packageManager.resolveContentProvider("${app.packageName}.lifecycle-process", 0)?.name)
        // Creating the initializer lets the process lifecycle see the activity stop and restart
        // below.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val screen = Robolectric.buildActivity(PrivacyActivity::class.java).setup()
        val act = screen.get()
        prefs.admobBanner = ""
        BannerAdsApplovin.bannerAd(act, act)
        val frame = FrameLayout(act)
        // The container stays visible while the banner loads and is hidden only when the
        // empty-unit load fails.
        BannerAdsApplovin.showBanner(frame, Constants.AM)
        assertEquals(View.VISIBLE, frame.visibility)
        idle()
        assertEquals(View.GONE, frame.visibility)
        prefs.admobBanner = "unit"
        // With a unit the banner loads, and the container shows it as its one child.
        BannerAdsApplovin.bannerAd(act, act)
        val frame2 = FrameLayout(act)
        BannerAdsApplovin.showBanner(frame2, Constants.AM)
        idle()
        assertEquals(View.VISIBLE, frame2.visibility)
        assertEquals(1, frame2.childCount)
        // Showing under the AL key elsewhere leaves the AdMob banner in frame2.
        BannerAdsApplovin.showBanner(FrameLayout(act), Constants.AL)
        assertEquals(1, frame2.childCount)

        RemoteKeys.is_app_open_show = "am"
        LsvAppOpenAd.loadAd(act)
        idle()
        // Leaving the app and coming back to it shows the app-open ad, unless an interstitial is open
        fun leaveAndComeBack() {
            // Stops the screen and waits a second, long enough for the process to count as in the
            // background before it comes back.
            screen.pause().stop()
            idle(1000)
            screen.restart().resume()
        }
        IntersitialAds.isInterAdOpen = true
        // the next interstitial, preloaded while this one is on screen, arrives before the user leaves
        RemoteKeys.admobAdsFrequency = 5
        IntersitialAds.loadAd(act, "unit")
        idle()
        // Confirms the preload finished before leaving, so the next check tests the
        // open-interstitial flag and not a running load.
        assertTrue(IntersitialAds.mIntersitialAd != null)
        leaveAndComeBack()
        assertFalse(LsvAppOpenAd.isShowingAd)
        IntersitialAds.isInterAdOpen = false
        leaveAndComeBack()
        // With no interstitial open, coming back starts the app-open ad, and the flag clears again
        // once the looper runs.
        assertTrue(LsvAppOpenAd.isShowingAd)
        idle()
        assertFalse(LsvAppOpenAd.isShowingAd)
    }
}
