/*
 * Robolectric tests for the map screens: the satellite view, the altitude view, the share-address
 * view and the saved-address list. Two shadows make the platform predictable. Geocoder answers
 * come from a fixed table, and Retrofit callbacks are posted to the main looper. Before each test,
 * setUp grants location permissions, enables the GPS provider, starts StubServer on a free port
 * and points the altitude and geonames URL properties at it. Each test opens an activity with
 * open(), which waits for the map. It then drives the screen with fix(), clicks and listener
 * calls, and checks markers, camera, texts, toasts and database rows.
 */
package com.example.liveearthmap

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.db.DB
import com.example.liveearthmap.model.AddressDetail
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Both shadows are registered here. retrofit2 is listed under instrumentedPackages because
 * Robolectric can only shadow retrofit2.Platform if that package is instrumented.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapsTest.Places::class, MapsTest.MainThreadCallbacks::class], instrumentedPackages = ["retrofit2"])
class MapsTest {
    /** Geocoder answers: any point is "Unnamed Road, <lat> <lng>"; of names only Berlin and Rome are known. */
    @Implements(Geocoder::class)
    class Places {
        /**
         * Ignores max and returns exactly one address whose first line carries the point to two
         * decimals. For example, 48.8566, 2.3522 becomes "Unnamed Road, 48.86 2.35".
         */
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            listOf(Address(Locale.US).apply {
                // Locale.US keeps the decimal separator a dot whatever the JVM's default locale
                // is.
                setAddressLine(0, String.format(Locale.US, "Unnamed Road, %.2f %.2f", lat, lng))
            })

        /**
         * The lookup needs an exact, case-sensitive match, so "Atlantis" or "berlin" gives an
         * empty list. Only latitude and longitude are set on the result, with no address line.
         */
        @Implementation
        fun getFromLocationName(name: String, max: Int): List<Address> =
            listOfNotNull(mapOf("Berlin" to LatLng(52.52, 13.405), "Rome" to LatLng(41.9, 12.5))[name])
                .map { Address(Locale.US).apply { latitude = it.latitude; longitude = it.longitude } }
    }

    /** Retrofit answers on the main thread, as it does on a device. */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    class MainThreadCallbacks {
        /**
         * Each callback is posted rather than run, so it only runs when the test idles the main
         * looper, through idle() or idleUntil.
         */
        @Implementation
        fun defaultCallbackExecutor() = Executor { Handler(Looper.getMainLooper()).post(it) }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // The permissions and the GPS provider are set before any activity is built, so they are
        // in place when the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        server = StubServer.start(0)
        val base = "http://127.0.0.1:${server.address.port}"
        System.setProperty("liveearthmap.altitude.url", "$base/altitude/")
        System.setProperty("liveearthmap.geonames.url", "$base/geonames/")
    }

    @After
    fun tearDown() {
        // The properties are cleared so that a value a test changed, such as the unreachable
        // altitude URL, does not carry over into the next test.
        server.stop(0)
        System.clearProperty("liveearthmap.altitude.url")
        System.clearProperty("liveearthmap.geonames.url")
    }


    /**
     * setup() runs the activity through create, start and resume. The map then arrives later, so
     * the test fails unless idleUntil sees mMap set. The default intent is a plain explicit one; a
     * recorded intent can be passed in to replay a navigation.
     */
    private fun <T : LocationActivity> open(c: Class<T>, intent: Intent = Intent(app, c)): T {
        val a = Robolectric.buildActivity(c, intent).setup().get()
        assertTrue(idleUntil { a.mMap != null })
        return a
    }

    /**
     * A GPS fix is built with a time and accuracy as well as coordinates. The main looper is idled
     * so that the location callbacks have run before the caller asserts.
     */
    private fun fix(lat: Double, lng: Double) {
        val l = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = 1; accuracy = 5f }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(l)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Marker titles are returned in the map's order, so assertions check both which markers exist
     * and their order.
     */
    private fun titles(map: GoogleMap) = map.markers.map { it.title }

    /**
     * One activity instance runs through every step, so each step starts from the markers and
     * camera the previous step left.
     */
    @Test
    fun satelliteMapFixTapSuggestionsSearchVoiceNightTypeWeather() {
        val a = open(SatelliteViewActivity::class.java)
        val map = a.mMap!!
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
        val box = a.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
        // Typing asks for suggestions; picking the second moves the map there
        box.setText("Paris")
        // The suggestions come from the geonames stub. The test waits until the adapter holds all
        // three entries for "Paris".
        assertTrue(idleUntil { box.adapter != null && box.adapter.count == 3 })
        // The item-click listener is called directly with position 1, the second suggestion, and a
        // ListView that wraps the same adapter. The result is the address text "Paris", a single
        // marker with that title and the camera on that entry's coordinates.
        box.onItemClickListener.onItemClick(ListView(a).apply { adapter = box.adapter }, null, 1, 1)
        assertEquals("Paris", a.text(R.id.address))
        assertEquals(listOf("Paris"), titles(map))
        assertEquals(LatLng(48.8534951, 2.3483915), map.cameraPosition.target)
        // Of two places with one name, the second picked is the second place
        box.setText("Springfield")
        // Springfield yields two suggestions. Picking index 1 lands on the second place's
        // coordinates, which shows that the position, not the name, selects the place.
        assertTrue(idleUntil { box.adapter.count == 2 })
        box.onItemClickListener.onItemClick(ListView(a).apply { adapter = box.adapter }, null, 1, 1)
        assertEquals(LatLng(42.1018764, -72.5886727), map.cameraPosition.target)

        // The fix replaces the suggestion marker with "Your location" and centres the camera at
        // zoom 15. The address text is the Places shadow's line, rounded to two decimals.
        fix(48.8566, 2.3522)
        assertEquals(listOf("Your location"), titles(map))
        assertEquals(LatLng(48.8566, 2.3522), map.cameraPosition.target)
        assertEquals(15f, map.cameraPosition.zoom)
        assertEquals("Unnamed Road, 48.86 2.35", a.text(R.id.address))
        // One zoom-in step raises the zoom by 1, from 15 to 16.
        a.click(R.id.zoomIn)
        assertEquals(16f, map.cameraPosition.zoom)

        // After a map tap, the marker title has a leading space while the address text does not.
        // Neither contains the geocoder's "Unnamed Road" prefix, and the location marker is gone.
        map.onMapClickListener.onMapClick(LatLng(41.9, 12.5))
        assertEquals(listOf(" 41.90 12.50"), titles(map))
        assertEquals("41.90 12.50", a.text(R.id.address))

        // The search goes through the name lookup of the Places shadow. Afterwards the "Berlin"
        // marker and the "Your location" marker are both present.
        box.setText("Berlin")
        a.click(R.id.search)
        assertEquals(LatLng(52.52, 13.405), map.cameraPosition.target)
        assertEquals(listOf("Berlin", "Your location"), titles(map))

        // The recognizer intent that was started for a result is answered with RESULT_OK and
        // "Rome" as the first result. Rome is in the shadow's table, so the camera moves to 41.9,
        // 12.5.
        a.click(R.id.voice)
        val speech = shadowOf(a).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(a).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Rome")))
        assertEquals("Rome", a.text(R.id.address))
        assertEquals(LatLng(41.9, 12.5), map.cameraPosition.target)

        // Night mode toggles. The first call switches to MAP_TYPE_NORMAL with a style containing
        // that colour string; the second restores HYBRID with the empty style "[]".
        a.setNightMode(box)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
        assertTrue(map.mapStyle.json.contains("#242f3e"))
        a.setNightMode(box)
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
        assertEquals("[]", map.mapStyle.json.trim())
        // Three calls to setMapType starting from HYBRID yield NORMAL, HYBRID, TERRAIN in that
        // order.
        val types = (1..3).map { a.setMapType(box); map.mapType }
        assertEquals(listOf(GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_TERRAIN), types)

        a.click(R.id.weather)
        assertEquals(WeatherActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    /**
     * An empty box gives "Input address first". A name the shadow does not know gives "Can't find
     * address!" and leaves the map without markers.
     */
    @Test
    fun searchWithoutTextOrUnknownPlaceOnlyToasts() {
        val a = open(SatelliteViewActivity::class.java)
        a.click(R.id.search)
        assertEquals("Input address first", ShadowToast.getTextOfLatestToast())
        a.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).setText("Atlantis")
        a.click(R.id.search)
        assertEquals("Can't find address!", ShadowToast.getTextOfLatestToast())
        assertTrue(a.mMap!!.markers.isEmpty())
    }

    @Test
    fun altitudeOfFixAndOfTappedPoint() {
        // The altitude figures come from the altitude stub on the local server. The first wait
        // covers the asynchronous request made for the fix.
        val a = open(AltitudeActivity::class.java)
        fix(47.4211, 10.9853)
        assertTrue(idleUntil { a.text(R.id.altitude) == "2962 m" })
        // A tapped point shows its coordinates to two decimals, and a new altitude request
        // replaces the fix's value.
        a.mMap!!.onMapClickListener.onMapClick(LatLng(48.85, 2.35))
        assertEquals("48.85 2.35", a.text(R.id.address))
        assertTrue(idleUntil { a.text(R.id.altitude) == "35 m" })
    }

    @Test
    fun altitudeServiceDownShowsToast() {
        // This is set after setUp, so it overrides the stub URL. With no server expected on
        // loopback port 1, the request fails and the error toast appears, while the altitude text
        // keeps "---".
        System.setProperty("liveearthmap.altitude.url", "http://127.0.0.1:1/")
        val a = open(AltitudeActivity::class.java)
        fix(47.4211, 10.9853)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong!" })
        assertEquals("---", a.text(R.id.altitude))
    }

    @Test
    fun shareAddressCopySharesAndSavesUnderAName() {
        val a = open(ShareAddressActivity::class.java)
        // No fix yet: nothing to copy, share or save
        for (id in listOf(R.id.copyAddress, R.id.shareAddress, R.id.saveAddress)) {
            // The toast record is reset before each click, so the latest toast can only come from
            // that click.
            ShadowToast.reset()
            a.click(id)
            assertEquals("Address is not ready", ShadowToast.getTextOfLatestToast())
        }
        fix(48.8566, 2.3522)
        assertEquals("Unnamed Road, 48.86 2.35", a.text(R.id.address))

        // Copying places the address text in the clipboard's first item.
        a.click(R.id.copyAddress)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("Unnamed Road, 48.86 2.35", clip.getItemAt(0).text.toString())
        // Sharing starts a chooser whose real send intent sits under EXTRA_INTENT. Its text links
        // to the map with the fix at full precision and zoom 14, unlike the two-decimal address.
        a.click(R.id.shareAddress)
        val shared = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://www.google.com/maps/@48.8566,2.3522,14z"))

        // Saving with an empty name only toasts and leaves the dialog open. After a name is
        // entered, exactly one row is stored; single() would throw on zero or several rows.
        a.click(R.id.saveAddress)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.saveAddressDialog).performClick()
        assertEquals("Enter name of save address!", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.name).setText("Home")
        dialog.findViewById<View>(R.id.saveAddressDialog).performClick()
        assertEquals("Address saved!", ShadowToast.getTextOfLatestToast())
        val saved = DB.get(app).allAddress.single()
        assertEquals(listOf("Home", "Unnamed Road, 48.86 2.35"), listOf(saved.name, saved.address))
        assertEquals(48.8566, saved.latitude, 1e-9)
    }

    @Test
    fun savedAddressesOpenCopyShareAndDeleteAfterConfirming() {
        val dao = DB.get(app)
        // Two rows are inserted through the DAO before the list activity is built: Home at
        // latitude 48 and Work at 52, both at longitude 2.
        for ((name, lat) in listOf("Home" to 48.0, "Work" to 52.0)) dao.insertAddress(AddressDetail().apply {
            this.name = name; address = "$name street"; latitude = lat; longitude = 2.0
        })
        val list = Robolectric.buildActivity(SavedAddressListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerViewe)
        // The main looper is idled so the list loads and binds. row() throws if no holder is bound
        // at that position, and "Work" at position 1 shows the rows are in insertion order.
        shadowOf(Looper.getMainLooper()).idle()
        fun row(pos: Int) = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        assertEquals("Work", row(1).findViewById<TextView>(R.id.name).text)

        // From a list row, copy and share both use the stored address text alone. The share text
        // holds no map link, unlike sharing from the map screen.
        row(1).findViewById<View>(R.id.copyAddress).performClick()
        assertEquals("Work street", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        row(1).findViewById<View>(R.id.shareAddress).performClick()
        val shared = shadowOf(list).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Work street", shared.getStringExtra(Intent.EXTRA_TEXT))

        // Replaying the row's intent shows the saved name as the title, hides locationLayout and
        // centres on the stored point. A later fix does not overwrite the shown address.
        row(1).performClick()
        val view = open(ShareAddressActivity::class.java, shadowOf(list).nextStartedActivity)
        assertEquals("Work", view.text(R.id.titleText))
        assertEquals("Work street", view.text(R.id.address))
        assertEquals(View.GONE, view.findViewById<View>(R.id.locationLayout).visibility)
        assertEquals(LatLng(52.0, 2.0), view.mMap!!.cameraPosition.target)
        fix(10.0, 10.0)
        assertEquals("Work street", view.text(R.id.address))

        // Deleting asks for confirmation. The negative button keeps both rows; the positive one
        // removes row 0 ("Home"), toasts, and leaves only "Work" in the adapter and the database.
        row(0).findViewById<View>(R.id.deleteAddress).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, rv.adapter!!.itemCount)
        row(0).findViewById<View>(R.id.deleteAddress).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Address removed!", ShadowToast.getTextOfLatestToast())
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals(listOf("Work"), DB.get(app).allAddress.map { it.name })
    }
}
