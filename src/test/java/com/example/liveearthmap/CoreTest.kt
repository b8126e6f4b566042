/*
 * Robolectric checks of the launch path and the dashboard, driven by clicks. They cover the splash
 * screen's progress and its routing to language, billing or dashboard, the stored language choice,
 * the tiles that need location permission, the drawer and theme switch, the rating prompt, and the
 * exit dialogs. The helpers build an activity through its full lifecycle, run the paused main
 * looper ahead in fake time, and pop the next started intent. The asserts look at that intent, at
 * stored preferences, and at the latest dialog.
 */
package com.example.liveearthmap

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.SaveValue
import com.example.liveearthmap.other.SharePrefData
import com.pixplicity.easyprefs.library.Prefs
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * idleFor runs each main-looper task due within ms of fake time, so delays posted by screens
     * fire without real waiting; 0 runs only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Pops the oldest recorded start and gives null when none is left, so every call uses one up.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity
    /**
     * setup() runs create, start, resume and visible; idle() then drains anything those steps
     * posted.
     */
    private fun <T : Activity> start(c: Class<T>): T = Robolectric.buildActivity(c).setup().get().also { idle() }

    @Before
    fun defaults() {
        // RemoteKeys is process-wide: each test starts from the remote-config defaults
        RemoteKeys.on_billing_screen = "yes"
        RemoteKeys.direct_open = ""
    }

    @Test
    fun splashFirstRunGoesThroughLetsGoToLanguageList() {
        val a = start(StartActivity::class.java)
        val lets = a.findViewById<TextView>(R.id.lets)
        // The lets button stays hidden while the splash progress runs.
        assertEquals(View.GONE, lets.visibility)
        // the remote defaults are applied once consent is given
        assertEquals("ca-app-pub-0000000000000000/0000000001", SharePrefData.getInstance().admobInter)
        // 9000 ms of fake time lets the progress finish; then the button shows and the number
        // hides.
        idle(9000)
        assertEquals(View.VISIBLE, lets.visibility)
        assertEquals(View.GONE, a.findViewById<TextView>(R.id.progressNum).visibility)
        lets.performClick()
        // 3000 ms more covers any delay between the tap and the start of the next screen.
        idle(3000)
        assertEquals(LanguageActivity::class.java.name, next(a).component!!.className)
        assertTrue(a.isFinishing)
        // The tap also stores privacy consent.
        assertTrue(SharePrefData.getInstance().privacy)
    }

    @Test
    fun splashRoutingAfterTheLanguageIsChosen() {
        // With a language already chosen, the splash skips the language screen.
        Prefs.putBoolean("SELECT_LANGUAGE", true)
        val billing = start(StartActivity::class.java)
        billing.gotoNextScreen()
        val i = next(billing)
        assertEquals(BillingActivity::class.java.name, i.component!!.className)
        // The billing screen is told it was opened from the splash.
        assertTrue(i.getBooleanExtra(Constants.AFTER_SPLASH, false))

        val off = start(StartActivity::class.java)
        // gotoNextScreen reads the flag when it is called, so changing it after the screen started
        // still counts.
        RemoteKeys.on_billing_screen = "no" // as fetched
        off.gotoNextScreen()
        assertEquals(MainActivity::class.java.name, next(off).component!!.className)

        RemoteKeys.on_billing_screen = "yes"
        // Premium skips billing even when the remote flag has billing on.
        SharePrefData.getInstance().ADS_PREFS = true
        val premium = start(StartActivity::class.java)
        premium.gotoNextScreen()
        assertEquals(MainActivity::class.java.name, next(premium).component!!.className)
    }

    @Test
    fun privacyTextOpensThePolicy() {
        val a = start(StartActivity::class.java)
        a.findViewById<TextView>(R.id.privacytext).performClick()
        // The policy screen is built from the intent the tap started; the first text of its
        // content layout begins with the title.
        val p = Robolectric.buildActivity(PrivacyActivity::class.java, next(a)).setup().get()
        val page = p.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertTrue((page.getChildAt(0) as TextView).text.startsWith("Privacy Policy"))
    }

    /**
     * Opens the language screen, checks its five entries, taps the row at position and confirms.
     * idle(100) lets the list lay out its rows so the view holder is found.
     */
    private fun pickLanguage(position: Int): LanguageActivity {
        val a = start(LanguageActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        idle(100)
        assertEquals(5, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        a.binding.selectLanguage.performClick()
        return a
    }

    @Test
    fun languageChoiceIsStoredAppliedAndContinues() {
        // Position 2 is stored as the chosen index, marks a language as chosen, and is applied as
        // the locale with language code fil.
        val a = pickLanguage(2)
        assertEquals(2, Prefs.getInt("SELECT_LANGUAGE_VALUE", 0))
        assertTrue(Prefs.getBoolean("SELECT_LANGUAGE", false))
        assertEquals("fil", a.resources.configuration.locales[0].language)
        val i = next(a)
        assertEquals(BillingActivity::class.java.name, i.component!!.className)
        assertTrue(i.getBooleanExtra(Constants.AFTER_SPLASH, false))

        // a later run skips the language screen
        val s = start(StartActivity::class.java)
        // The stored choice now sends the splash straight to billing.
        s.gotoNextScreen()
        assertEquals(BillingActivity::class.java.name, next(s).component!!.className)
    }

    @Test
    fun languageContinuesToDashboardWhenPremiumOrBillingOff() {
        // Each way to the dashboard is checked alone: premium with billing on, then billing off
        // without premium.
        SharePrefData.getInstance().ADS_PREFS = true
        assertEquals(MainActivity::class.java.name, next(pickLanguage(0)).component!!.className)
        SharePrefData.getInstance().ADS_PREFS = false
        RemoteKeys.on_billing_screen = "no"
        assertEquals(MainActivity::class.java.name, next(pickLanguage(1)).component!!.className)
    }

    @Test
    fun dashboardTilesWaitForLocationPermission() {
        // No location permission is granted yet, so the tile asks for it.
        val a = start(MainActivity::class.java)
        // denied: the denial dialog, no screen
        a.findViewById<LinearLayout>(R.id.c7).performClick()
        // Robolectric records the permission request as a started intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(a).action)
        // The recorded request gives the code and permissions, so the result can be fed back by
        // hand, all denied.
        val req = shadowOf(a).lastRequestedPermission
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
            IntArray(req.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        // A denial starts no screen; the latest alert is the denial notice.
        assertNull(next(a))
        val denial = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Permission denied", shadowOf(denial).title.toString())

        // granted: the tile's screen opens
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Once granted, the tile opens its screen without a new request.
        a.findViewById<LinearLayout>(R.id.c7).performClick()
        assertEquals(WeatherActivity::class.java.name, next(a).component!!.className)
        // A second tile opens the satellite view under the same grant.
        a.findViewById<View>(R.id.c1).performClick()
        assertEquals(SatelliteViewActivity::class.java.name, next(a).component!!.className)
    }

    @Test
    fun drawerOpensClosesAndThemeSwitchPersists() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = c.get()
        val drawer = a.findViewById<LinearLayout>(R.id.drawerLayout)
        // The menu image shows the drawer; the 1000 ms idle lets any delayed hiding after tapping
        // the view finish before the check.
        a.findViewById<View>(R.id.menuImg).performClick()
        assertEquals(View.VISIBLE, drawer.visibility)
        a.findViewById<View>(R.id.view).performClick()
        idle(1000)
        assertEquals(View.GONE, drawer.visibility)

        val switch = a.findViewById<Switch>(R.id.changeTheme)
        // Dark theme reads false until set, so the switch starts off.
        assertFalse(switch.isChecked)
        switch.performClick()
        // The click stores the choice, and a new dashboard reads it back with the switch on.
        assertTrue(SaveValue(app).isDarkTheme)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(again.findViewById<Switch>(R.id.changeTheme).isChecked)
    }

    @Test
    fun ratingPromptsOnTheFirstTwoLaunchesOnly() {
        start(MainActivity::class.java)
        assertEquals(1, Prefs.getInt("rating_num", 0)) // the Play review flow
        // The second launch counts 2 and shows the in-app rating dialog.
        val second = start(MainActivity::class.java)
        val rate = ShadowDialog.getLatestDialog()
        assertEquals(2, Prefs.getInt("rating_num", 0))
        // A rating of 3 starts nothing; a rating of 5 opens the store page through the market
        // scheme.
        rate.findViewById<RatingBar>(R.id.rate).rating = 3f
        rate.findViewById<TextView>(R.id.submit).performClick()
        assertNull(next(second))
        rate.findViewById<RatingBar>(R.id.rate).rating = 5f
        rate.findViewById<TextView>(R.id.submit).performClick()
        assertEquals("market://details?id=${app.packageName}", next(second).dataString)
        // A third launch keeps the count at 2 and shows no new dialog: the latest dialog is still
        // the same object.
        start(MainActivity::class.java)
        assertEquals(2, Prefs.getInt("rating_num", 0))
        assertTrue(rate === ShadowDialog.getLatestDialog())
    }

    @Test
    fun backAndQuitAskThenCloseTheApp() {
        val a = start(MainActivity::class.java)
        // Back shows an exit sheet, and its exit text finishes the activity.
        a.onBackPressed()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<TextView>(R.id.exitTxt).performClick()
        assertTrue(a.isFinishing)

        // drawer quit: Cancel stays, Exit closes
        val b = start(MainActivity::class.java)
        b.findViewById<View>(R.id.quit).performClick()
        idle()
        val ask = ShadowDialog.getLatestDialog()
        // The quit item shows an ExitDialog; No dismisses it and leaves the activity running.
        assertTrue(ask is ExitDialog)
        ask.findViewById<TextView>(R.id.exitNo).performClick()
        assertFalse(ask.isShowing)
        assertFalse(b.isFinishing)
        b.findViewById<View>(R.id.quit).performClick()
        idle()
        // A second tap makes a fresh dialog, whose Yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.exitYes).performClick()
        assertTrue(b.isFinishing)
    }

    @Test
    fun introStartOpensDashboard() {
        val a = start(View1Activity::class.java)
        // After 2000 ms the last intro text shows; start then opens the dashboard and closes the
        // intro.
        idle(2000)
        assertEquals(View.VISIBLE, a.findViewById<TextView>(R.id.text4).visibility)
        a.findViewById<TextView>(R.id.start).performClick()
        assertEquals(MainActivity::class.java.name, next(a).component!!.className)
        assertTrue(a.isFinishing)
    }
}
