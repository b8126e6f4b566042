package com.example.liveearthmap

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.fragment.SettingsFragment
import com.example.liveearthmap.other.SaveValue
import com.example.liveearthmap.viewModels.SearchViewModel
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Robolectric tests that drive the search and settings screens. Search requests go to a local HTTP
 * stub server, which setUp starts fresh for each test and tearDown stops. openSearch points the
 * activity at that server through a system property before building it. Answers arrive
 * asynchronously, so the tests poll the main looper with idleUntil.
 */
@RunWith(RobolectricTestRunner::class)
class WebTest {
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which openSearch reads back from
        // server.address.
        server = StubServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Cleared so that a later test does not reach the address of a server that is already
        // stopped.
        System.clearProperty("liveearthmap.nominatim.url")
    }


    private fun openSearch(prefix: String): SearchActivity {
        // The property is set before the activity is built, and prefix picks the path under which
        // the stub server answers.
        System.setProperty("liveearthmap.nominatim.url", "http://127.0.0.1:${server.address.port}/$prefix/")
        return Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    @Test
    fun searchListsPlacesFromTheServerAndOpensThePickOnTheMap() {
        val a = openSearch("nominatim")
        val box = a.findViewById<EditText>(R.id.etSearch)
        box.setText("Eiffel Tower")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rv = a.findViewById<RecyclerView>(R.id.rvResults)
        // The answer comes later, so this polls until exactly one result is listed and the
        // progress view is hidden.
        assertTrue(idleUntil { rv.adapter!!.itemCount == 1 && a.findViewById<View>(R.id.progress).visibility == View.GONE })
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.rvBottom).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tvError).visibility)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(FamousPlaceViewActivity::class.java.name, next.component!!.className)
        assertEquals("48.8582599", next.getStringExtra("lat"))
        assertEquals("2.2945006", next.getStringExtra("lng"))
        assertEquals("Eiffel Tower", next.getStringExtra("name"))
    }

    @Test
    fun searchSkipsEmptyThrottledAndRepeatedQueriesAndShowsAFailedCall() {
        val a = openSearch("missing")
        val vm = ViewModelProvider(a)[SearchViewModel::class.java]
        // An empty query starts no request, so searchCall stays null.
        a.search("")
        assertNull(vm.searchCall)
        a.search("Paris")
        val first = vm.searchCall
        assertNotNull(first)
        // The server answers 404 under an unknown prefix: the error text shows
        assertTrue(idleUntil { a.findViewById<View>(R.id.tvError).visibility == View.VISIBLE })
        assertEquals(View.GONE, a.findViewById<View>(R.id.progress).visibility)

        a.search("Berlin")  // within 2 s of the last search
        // A query inside the window is dropped, not queued, so the Paris call and lastQuery stay
        // as they were.
        assertSame(first, vm.searchCall)
        assertEquals("Paris", vm.lastQuery)
        Thread.sleep(2100)  // search reads the wall clock
        a.search("Paris")  // repeated text: no request, but the 2 s window restarts
        assertSame(first, vm.searchCall)
        // This comes right after the restarted window, so Berlin is throttled again.
        a.search("Berlin")
        assertSame(first, vm.searchCall)
        Thread.sleep(2100)  // search reads the wall clock
        // This is more than 2 s after the repeated Paris, so a new call is made and lastQuery
        // becomes Berlin.
        a.search("Berlin")
        assertNotSame(first, vm.searchCall)
        assertEquals("Berlin", vm.lastQuery)
    }

    @Test
    fun settingsShowsItsFragmentAndCloseFinishes() {
        // Stored before the activity is built, so the switch is expected to be checked when the
        // fragment shows it.
        SaveValue(RuntimeEnvironment.getApplication()).isDarkTheme = true
        val a = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = a.supportFragmentManager.findFragmentById(R.id.settings_container)
        assertTrue(fragment is SettingsFragment)
        val dark = fragment!!.requireView().findViewById<SwitchCompat>(R.id.darkThemeSwitch)
        assertTrue(dark.isChecked)
        assertEquals("Language: English", fragment.requireView().findViewById<TextView>(R.id.languageText).text.toString())
        dark.performClick()
        // The click changes the stored preference at once, and a fresh SaveValue reads it back as
        // false.
        assertEquals(false, SaveValue(a).isDarkTheme)
        a.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(a.isFinishing)
    }
}
