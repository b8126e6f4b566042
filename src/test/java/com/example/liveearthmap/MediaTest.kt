/*
 * Robolectric tests for the live-cam screens, the radio list, RadioViewModel and the radio player.
 * Each test gets its own HttpServer, which answers from the routes map, records every request path
 * in hits, and holds /hls/ requests until the playlists latch is released. startServer points the
 * region and radio URL properties at this server; one test switches them to StubServer instead.
 * Tests drive the activities or the view model, then wait through idleUntil until LiveData or view
 * state changes.
 */
package com.example.liveearthmap

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.adapter.LiveCamListAdapter
import com.example.liveearthmap.model.RadioCountryModel
import com.example.liveearthmap.model.RadioResponse
import com.example.liveearthmap.viewModels.RadioViewModel
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Maps a path to a status and body. The test writes entries while handler threads read them,
     * hence the synchronized map; unknown paths get 404 with "{}".
     */
    private val routes = Collections.synchronizedMap(mutableMapOf<String, Pair<Int, String>>())
    /**
     * Every request path is recorded in arrival order. The player test checks both the order of
     * requests and how often one path appears.
     */
    private val hits = Collections.synchronizedList(mutableListOf<String>())
    /**
     * A single count shared by all /hls/ requests. Once counted down it stays open, so later
     * playlist requests are answered at once.
     */
    private val playlists = CountDownLatch(1)
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun startServer() {
        // Without an executor, exchanges run on the server's dispatcher thread, so one waiting
        // playlist request would hold up every other request. The cached pool gives each exchange
        // its own thread.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { ex ->
            hits += ex.requestURI.path
            // playlists answer only once the test lets them, so no player error comes before
            if (ex.requestURI.path.startsWith("/hls/")) playlists.await(20, TimeUnit.SECONDS)
            val (code, body) = routes[ex.requestURI.path] ?: (404 to "{}")
            val bytes = body.toByteArray()
            // The length is the byte count of the encoded body, not its character count.
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // base is kept so the player test can build station URLs on this server.
        base = "http://127.0.0.1:${server.address.port}"
        System.setProperty("liveearthmap.region.url", "$base/region/")
        System.setProperty("liveearthmap.radio.url", "$base/radio/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("liveearthmap.region.url")
        System.clearProperty("liveearthmap.radio.url")
    }


    /**
     * A RecyclerView has no size until it is laid out. Measuring with 0 specs (unspecified) and
     * laying out at 480x1600 binds holders for the visible rows; an unbound position makes !!
     * throw.
     */
    private fun clickRow(rv: RecyclerView, position: Int) {
        rv.measure(0, 0)
        rv.layout(0, 0, 480, 1600)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun liveCamListOpensDetailWhichSharesOpensCountryAndPlaysOnTheYouTubePlayer() {
        val list = Robolectric.buildActivity(LiveCamListActivity::class.java).setup().get()
        val rv = list.rvItems
        // The list is expected to hold four cams. Row 0's mainLayout opens the detail screen with
        // the intent recorded below.
        assertEquals(4, rv.adapter!!.itemCount)
        rv.measure(0, 0)
        rv.layout(0, 0, 480, 1600)
        (rv.findViewHolderForAdapterPosition(0) as LiveCamListAdapter.CamViewHolder).binding.mainLayout.performClick()
        val toDetail = shadowOf(list).nextStartedActivity
        assertEquals(LivecamDetailActivity::class.java.name, toDetail.component!!.className)

        // Replaying that intent opens the first cam. More info passes the country "Italy", sharing
        // goes through a chooser whose text holds the video id, and the image opens the player
        // with the same id playing.
        val detail = Robolectric.buildActivity(LivecamDetailActivity::class.java, toDetail).setup().get()
        assertEquals("Venice Grand Canal", detail.allCamModel!!.camName)
        detail.findViewById<android.view.View>(R.id.moreInfo).performClick()
        assertEquals("Italy", shadowOf(detail).nextStartedActivity.getStringExtra("country"))
        detail.findViewById<android.view.View>(R.id.shareCam).performClick()
        val share = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("watch?v=vEnIcEcAm01"))
        detail.findViewById<ImageView>(R.id.camImage).performClick()
        val toPlayer = shadowOf(detail).nextStartedActivity
        assertEquals(LiveCamPlayerActivity::class.java.name, toPlayer.component!!.className)

        val player = Robolectric.buildActivity(LiveCamPlayerActivity::class.java, toPlayer).setup().get()
        assertEquals("vEnIcEcAm01", player.youTubePlayerView.player.videoId)
        assertTrue(player.youTubePlayerView.player.isPlaying)
    }

    @Test
    fun radioListsTheRegionsStationsThenCountriesByStationCountAndACountrysStations() {
        // This test overrides the properties from startServer with StubServer's own port, so the
        // per-test server stays unused. The finally block stops the stub even when an assertion
        // fails, and tearDown clears the properties.
        val stub = StubServer.start(0)
        val stubBase = "http://127.0.0.1:${stub.address.port}"
        System.setProperty("liveearthmap.region.url", "$stubBase/region/")
        System.setProperty("liveearthmap.radio.url", "$stubBase/radio/")
        try {
            val a = Robolectric.buildActivity(RadioActivity::class.java).setup().get()
            assertTrue(idleUntil(step = Duration.ofMillis(100)) { a.radioList.isNotEmpty() })
            // the stand-in region is Germany; its broken station is hidden
            assertEquals(listOf("Berlin Pop", "Rhein Jazz", "Alpen Klassik"), a.radioList.map { it.name })

            // Tapping the region label swaps the list to radioRegionAdapter and loads the
            // countries. Germany comes first with code DE and 4 stations, followed by France and
            // India.
            a.binding.regionTv.performClick()
            assertTrue(idleUntil(step = Duration.ofMillis(100)) { a.countryDataList.isNotEmpty() })
            assertSame(a.radioRegionAdapter, a.binding.radioRv.adapter)
            assertEquals(RadioCountryModel("Germany", "DE", 4), a.countryDataList[0])
            assertEquals(listOf("France" to "FR", "India" to "IN"), a.countryDataList.subList(1, 3).map { it.name to it.code })

            // Row 1 (France) loads that country's stations into radioListRegion and swaps the
            // adapter back to radioAdapter.
            clickRow(a.binding.radioRv, 1)
            assertTrue(idleUntil(step = Duration.ofMillis(100)) { a.radioListRegion.isNotEmpty() })
            assertSame(a.radioAdapter, a.binding.radioRv.adapter)
            assertEquals(listOf("France", "France"), a.radioListRegion.map { it.country })

            // The tapped station is sent as JSON under "response" and the whole two-station list
            // under "list". Both are decoded with Gson before comparing.
            clickRow(a.binding.radioRv, 0)
            val toPlayer = shadowOf(a).nextStartedActivity
            assertEquals(RadioPlayerActivity::class.java.name, toPlayer.component!!.className)
            assertEquals(a.radioListRegion[0], Gson().fromJson(toPlayer.getStringExtra("response"), RadioResponse::class.java))
            assertEquals(2, Gson().fromJson(toPlayer.getStringExtra("list"), Array<RadioResponse>::class.java).size)
        } finally {
            stub.stop(0)
        }
    }

    @Test
    fun radioRegionFailureShowsItsToast() {
        // No routes are set, so the region request gets a 404 from this test's server. The result
        // is the toast, loading false and an empty list.
        val a = Robolectric.buildActivity(RadioActivity::class.java).setup().get()
        assertTrue(idleUntil(step = Duration.ofMillis(100)) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Something went wrong. Try again!", ShadowToast.getTextOfLatestToast())
        assertEquals(false, a.viewModel.loadingLD.value)
        assertTrue(a.radioList.isEmpty())
    }

    @Test
    fun radioViewModelPairsCountriesWithCodesAndReportsEmptyAndFailedAnswers() {
        // The view model is built directly on the application, without an activity.
        val vm = RadioViewModel(app)
        // both lists are sorted by station count, then paired by index
        routes["/radio/countries"] = 200 to """[{"name":"Chile","stationcount":2},{"name":"Peru","stationcount":7}]"""
        routes["/radio/countrycodes"] = 200 to """[{"name":"CL","stationcount":2},{"name":"PE","stationcount":7}]"""
        // Sorting puts Peru (7) before Chile (2), and pairing by index gives PE to Peru and CL to
        // Chile.
        vm.getCountryList()
        assertTrue(idleUntil(step = Duration.ofMillis(100)) { vm.countryDataListLD.value != null })
        assertEquals(listOf(RadioCountryModel("Peru", "PE", 7), RadioCountryModel("Chile", "CL", 2)), vm.countryDataListLD.value)
        assertEquals(false, vm.loadingLD.value)
        assertNull(vm.errorLD.value)

        // fewer codes than countries cannot be paired
        routes["/radio/countrycodes"] = 200 to """[{"name":"PE","stationcount":7}]"""
        // With one code for two countries the call sets errorLD. countryDataListLD keeps the two
        // entries from the earlier call.
        vm.getCountryList()
        assertTrue(idleUntil(step = Duration.ofMillis(100)) { vm.errorLD.value != null })
        assertEquals(2, vm.countryDataListLD.value!!.size)

        // an empty station list is shown empty, without an error
        vm.errorLD.value = null
        // errorLD was cleared first, so the following assertion sees only what this call produces.
        routes["/radio/stations/bycountry/Peru"] = 200 to "[]"
        vm.getRadioDataByRegion("Peru")
        assertTrue(idleUntil(step = Duration.ofMillis(100)) { vm.radioResponseByRegionLD.value != null })
        assertTrue(vm.radioResponseByRegionLD.value!!.isEmpty())
        assertNull(vm.errorLD.value)

        // a region answer without a country is an error and ends loading
        vm.errorLD.value = null
        // The answer has a status but no country field.
        routes["/region/json"] = 200 to """{"status":"fail"}"""
        vm.getRadioData()
        assertTrue(idleUntil(step = Duration.ofMillis(100)) { vm.errorLD.value != null })
        assertEquals(false, vm.loadingLD.value)

        // a non-200 answer is an error and ends loading
        vm.errorLD.value = null
        // getRadioData("Peru") uses the same by-country path; the 500 sets errorLD, and
        // radioResponseLD stays null.
        routes["/radio/stations/bycountry/Peru"] = 500 to "[]"
        vm.getRadioData("Peru")
        assertTrue(idleUntil(step = Duration.ofMillis(100)) { vm.errorLD.value != null })
        assertEquals(false, vm.loadingLD.value)
        assertNull(vm.radioResponseLD.value)
    }

    @Test
    fun radioPlayerTogglesStepsToTheListEndsSetsVolumeAndFallsBackToTheResolvedUrl() {
        // Each station gets a playlist URL and a resolved URL, and neither body is real media, so
        // playback fails. Station 1 is passed as current, along with all three.
        val stations = (0..2).map {
            routes["/hls/$it.m3u8"] = 200 to "not a playlist"
            routes["/res/$it.mp3"] = 200 to "not audio either"
            RadioResponse(name = "S$it", country = "C", url = "$base/hls/$it.m3u8", urlResolved = "$base/res/$it.mp3")
        }
        val intent = Intent(app, RadioPlayerActivity::class.java)
            .putExtra("response", Gson().toJson(stations[1])).putExtra("list", Gson().toJson(stations))
        // The controller is kept so the activity can be paused at the end.
        val controller = Robolectric.buildActivity(RadioPlayerActivity::class.java, intent).setup()
        val a = controller.get()
        val name = a.findViewById<TextView>(R.id.radioName)
        assertEquals("S1", name.text)

        // The pause button toggles playWhenReady, first to false and then back to true.
        a.findViewById<ImageView>(R.id.pause).performClick()
        assertFalse(a.audioPlayer.playWhenReady)
        a.findViewById<ImageView>(R.id.pause).performClick()
        assertTrue(a.audioPlayer.playWhenReady)

        // stepping releases the station's player
        var released = false
        // The listener is attached to S1's player before stepping, so its release is seen once the
        // looper is idled.
        a.audioPlayer.addAnalyticsListener(object : AnalyticsListener {
            override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { released = true }
        })
        // Forward moves to the lower index, S1 to S0; from S0 it only toasts. Back moves up, S0 to
        // S1 to S2; past S2 it toasts again, two toasts in all.
        a.findViewById<ImageView>(R.id.fwdRadio).performClick()
        assertEquals("S0", name.text)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(released)
        a.findViewById<ImageView>(R.id.fwdRadio).performClick()
        assertEquals("No more radio stations", ShadowToast.getTextOfLatestToast())
        a.findViewById<ImageView>(R.id.backRadio).performClick()
        a.findViewById<ImageView>(R.id.backRadio).performClick()
        assertEquals("S2", name.text)
        a.findViewById<ImageView>(R.id.backRadio).performClick()
        assertEquals(2, ShadowToast.shownToastCount())

        // The seek bar's progress becomes the music stream volume one to one: 4 gives 4.
        a.findViewById<SeekBar>(R.id.volumeSeekbar).progress = 4
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // the playlist is no HLS: the player error switches to the resolved URL
        playlists.countDown()
        assertTrue(idleUntil(seconds = 20, step = Duration.ofMillis(500)) { "/res/2.mp3" in hits })
        assertTrue(hits.indexOf("/hls/2.m3u8") < hits.indexOf("/res/2.mp3"))
        // when the resolved URL fails too, the player gives up instead of retrying it
        assertFalse(idleUntil(seconds = 3, step = Duration.ofMillis(500)) { hits.count { it == "/res/2.mp3" } > 1 })
        // After the retry check, the controller moves the activity through onPause.
        controller.pause()
    }
}
