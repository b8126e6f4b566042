/*
 * Robolectric checks of the explore screens. They cover the wonders list and detail screen with
 * its video, country facts read from a local stub server, the world-map page bridge and search
 * filter, and famous places with map markers and a Wikipedia sheet. They also follow the quiz from
 * continent through level to score. start fails unless the expected screen is the one launched,
 * then builds it from that intent. row drains the main looper so the list has laid out its rows.
 * right and wrong are the tints the quiz gives answer buttons, read back through color.
 */
package com.example.liveearthmap

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import android.net.Uri
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.blongho.country_data.World
import com.example.liveearthmap.enums.Continents
import com.example.liveearthmap.enums.Levels
import com.example.liveearthmap.enums.Modes
import com.example.liveearthmap.interfaces.WebAppInterface
import com.example.liveearthmap.other.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val right = android.graphics.Color.parseColor("#2E7D32")
    private val wrong = android.graphics.Color.parseColor("#C62828")


    /**
     * Uses the given intent, or pops the next one that from started; the class name must match c.
     */
    private fun <T : Activity> start(c: Class<T>, from: Activity? = null, intent: Intent? = null): T {
        val i = intent ?: shadowOf(from!!).nextStartedActivity
        assertEquals(c.name, i.component!!.className)
        return Robolectric.buildActivity(c, i).setup().get()
    }

    private fun row(rv: RecyclerView, pos: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * !! assumes a tint list is set; its default color is the tint shown.
     */
    private fun color(b: Button) = b.backgroundTintList!!.defaultColor

    @Test
    fun wondersListDetailWikipediaStreetViewAndVideo() {
        val list = Robolectric.buildActivity(SevenWonderActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.sevenWonderRecyclerView)
        // Seven rows, one per wonder; row 0 opens the Great Wall detail.
        assertEquals(7, rv.adapter!!.itemCount)
        row(rv, 0).findViewById<ImageView>(R.id.image).performClick()
        val detail = start(WonderDetailActivity::class.java, list)
        assertEquals("Great Wall of China", detail.findViewById<TextView>(R.id.titleText).text)

        detail.findViewById<TextView>(R.id.moreInfo).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Navigate closes the dialog and opens the Wikipedia page for the title, with spaces
        // turned into underscores.
        dialog.findViewById<Button>(R.id.navigate).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("https://en.wikipedia.org/wiki/Great_Wall_of_China", shadowOf(detail).nextStartedActivity.dataString)

        // No maps app installed: the street-view intent has no handler
        shadowOf(app).checkActivities(true)
        // Activity checking makes the unresolved intent throw, and the screen shows its toast
        // instead.
        detail.findViewById<TextView>(R.id.satelliteView).performClick()
        assertEquals("No application found to open this feature", ShadowToast.getTextOfLatestToast())

        detail.findViewById<ImageView>(R.id.play).performClick()
        // Play hides itself and shows the progress view until the clip is prepared; the video
        // address is the one built for that wonder.
        assertEquals(View.GONE, detail.findViewById<ImageView>(R.id.play).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.progresss).visibility)
        val video = shadowOf(detail.findViewById<VideoView>(R.id.videoView))
        assertEquals("android.resource://com.example.liveearthmap/raw/wonder_great_wall", video.videoURIString)
        // Once prepared it plays; the play/pause control pauses it
        video.onPreparedListener.onPrepared(null)
        assertTrue(detail.findViewById<VideoView>(R.id.videoView).isPlaying)
        // The play/pause control toggles the same view the assert reads back.
        detail.findViewById<ImageView>(R.id.playAndPause).performClick()
        assertFalse(detail.findViewById<VideoView>(R.id.videoView).isPlaying)

        // Another wonder plays its own clip, which ships with the app
        row(rv, 1).findViewById<ImageView>(R.id.image).performClick()
        val petra = start(WonderDetailActivity::class.java, list)
        petra.findViewById<ImageView>(R.id.play).performClick()
        val clip = shadowOf(petra.findViewById<VideoView>(R.id.videoView)).videoURIString
        assertEquals("android.resource://com.example.liveearthmap/raw/wonder_petra", clip)
        // Reading the clip through the content resolver proves the raw resource is packaged; bytes
        // 4 to 7 of an MP4 file are its ftyp box type.
        assertEquals("ftyp", String(app.contentResolver.openInputStream(Uri.parse(clip))!!.readBytes(), 4, 4))
    }

    @Test
    fun countryInfoFromServerAndErrorToast() {
        // Port 0 lets the system pick a free port, read back from server.address; the property
        // points the country screen at the stub.
        val server = StubServer.start(0)
        System.setProperty("liveearthmap.countries.url", "http://127.0.0.1:${server.address.port}/countries/")
        try {
            // Each country screen is built with the name as its "country" extra.
            fun open(name: String) = Robolectric.buildActivity(CountryActivity::class.java,
                Intent(app, CountryActivity::class.java).putExtra("country", name)).setup().get()

            val italy = open("Italy")
            // The reply comes over a real socket, so the capital is checked every 50 ms step until
            // it appears.
            assertTrue(idleUntil(step = Duration.ofMillis(50)) { italy.binding.capitaltv.text.toString() == "Rome" })
            val b = italy.binding
            // Area is shown as a double and population as a whole number, in the order of the
            // bindings listed.
            assertEquals(listOf("Italy", "+39", "301336.0", "Italian", "Euro", "59554023", "Europe", "UTC+01:00"),
                listOf(b.countryTv, b.callingtv, b.areatv, b.langtv, b.currencytv, b.populationtv, b.regiontv, b.timetv)
                    .map { it.text.toString() })

            // Several dialling suffixes: only the root is shown
            val us = open("United States")
            assertTrue(idleUntil(step = Duration.ofMillis(50)) { us.binding.capitaltv.text.toString() == "Washington, D.C." })
            // Only the root of the dialling code is shown, so the United States gets "+1".
            assertEquals("+1", us.binding.callingtv.text.toString())

            // A name the stub does not know ends in the error toast.
            open("Atlantis")
            assertTrue(idleUntil(step = Duration.ofMillis(50)) { ShadowToast.getTextOfLatestToast() == "Something went wrong. Try again!" })
        } finally {
            // The stub stops at once, and the property is cleared even when an assert fails, so
            // other tests see the default address.
            server.stop(0)
            System.clearProperty("liveearthmap.countries.url")
        }
    }

    @Test
    fun worldMapBridgeListFilterAndInfoPanel() {
        val a = Robolectric.buildActivity(ViewWorld::class.java).setup().get()
        val web = shadowOf(a.findViewById<WebView>(R.id.webView))
        // The map is a page loaded from the app's assets.
        assertEquals("file:///android_asset/world.html", web.lastLoadedUrl)
        // The page calls the bridge method that exists and answers selectCountry
        val page = app.assets.open("world.html").bufferedReader().readText()
        // Both names must stay in step between the page script and WebAppInterface; renaming
        // either side breaks the bridge.
        assertTrue(page.contains("Android.onCountryClick(") && page.contains("function selectCountry("))
        // Page script can only call bridge methods that carry the JavascriptInterface annotation.
        assertTrue(WebAppInterface::class.java.getMethod("onCountryClick", String::class.java)
            .isAnnotationPresent(android.webkit.JavascriptInterface::class.java))

        (web.getJavascriptInterface("Android") as WebAppInterface).onCountryClick("JP")
        // Draining the main looper lets any work the bridge handed to the UI thread run before the
        // panel is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(World.getCountryFrom("JP").name, a.findViewById<TextView>(R.id.countryName).text)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.sideInfoLayout).visibility)

        val rv = a.findViewById<RecyclerView>(R.id.countriesRecyclerView)
        a.findViewById<EditText>(R.id.searchView).setText("ital")
        // The list is checked every 50 ms until "ital" leaves exactly one country.
        assertTrue(idleUntil(step = Duration.ofMillis(50)) { rv.adapter!!.itemCount == 1 })
        row(rv, 0).performClick()
        val italy = World.getCountryFrom("IT")
        // Tapping the row selects the country in the page through a javascript: URL with its
        // two-letter code, and fills the panel.
        assertEquals("javascript:selectCountry('${italy.alpha2}');", web.lastLoadedUrl)
        assertEquals(italy.name, a.findViewById<TextView>(R.id.countryName).text)
    }

    @Test
    fun famousPlacesListMapMarkerAndWikipediaSheet() {
        val first = Robolectric.buildActivity(FamousPlaceActivity::class.java).setup().get()
        // The USA card opens the detail screen for the United States with ten places.
        first.findViewById<View>(R.id.usaView).performClick()
        val detail = start(FamousPlaceDetailActivity::class.java, first)
        assertEquals("United States", detail.findViewById<TextView>(R.id.countryTv).text)
        val rv = detail.findViewById<RecyclerView>(R.id.placeRv)
        assertEquals(10, rv.adapter!!.itemCount)

        val item = row(rv, 0)
        // Tapping the box expands the row and shows its navigate button.
        item.findViewById<View>(R.id.box).performClick()
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.navigatebtn).visibility)
        item.findViewById<View>(R.id.navigatebtn).performClick()
        val map = start(FamousPlaceViewActivity::class.java, detail)
        shadowOf(Looper.getMainLooper()).idle()
        // markers.last() is the marker added for the place just opened.
        val marker = map.mMap!!.markers.last()
        assertEquals("Statue of Liberty National Monument", marker.title)
        assertEquals(-74.0466891, marker.position.longitude, 1e-6)
        // Kennedy Space Center lies in Florida
        row(rv, 4).findViewById<View>(R.id.navigatebtn).performClick()
        val florida = start(FamousPlaceViewActivity::class.java, detail)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(28.5728722, florida.mMap!!.markers.last().position.latitude, 1e-6)

        // Details opens a sheet whose navigate button opens Wikipedia with the place name as it
        // stands, spaces kept.
        item.findViewById<View>(R.id.detailbtn).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<Button>(R.id.navigate).performClick()
        assertEquals("https://en.wikipedia.org/wiki/Statue of Liberty National Monument",
            shadowOf(detail).nextStartedActivity.dataString)
        // Without a browser the sheet closes with a toast
        shadowOf(app).checkActivities(true)
        item.findViewById<View>(R.id.detailbtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.navigate).performClick()
        // This screen's toast wording differs from the wonders screen, and the sheet is dismissed.
        assertEquals("Required application not found", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun quizContinentLevelAnswersAndScore() {
        val continent = Robolectric.buildActivity(ContinentActivity::class.java).setup().get()
        continent.findViewById<View>(R.id.europeCv).performClick()
        val levels = start(LevelsActivity::class.java, continent)
        // Europe's easy level asks 10 questions.
        assertEquals("10", levels.findViewById<TextView>(R.id.easyLevelTv).text)
        levels.findViewById<View>(R.id.easyLayout).performClick()
        val quiz = start(QuizActivity::class.java, levels)
        // The four answer buttons; every question is answered with the first.
        val options = listOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4).map { quiz.findViewById<Button>(it) }
        val names = Constants.getCountries(Continents.Europe).map { it.name }
        var rights = 0
        for (q in 1..10) {
            // The counter reads q/10 before each answer.
            assertEquals("$q/10", quiz.findViewById<TextView>(R.id.counterTv).text)
            // Every option is the name of a European country.
            assertTrue(options.all { it.text.toString() in names })
            options[0].performClick()
            // Exactly one answer is marked right; the tapped one is marked wrong unless it is that one
            assertEquals(1, options.count { color(it) == right })
            // rights counts the questions where the first option was the right one, for the final
            // score.
            if (color(options[0]) == right) rights++ else assertEquals(wrong, color(options[0]))
            // One second of fake time lets the screen move on to the next question.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // After the tenth answer the score panel shows the number answered right.
        assertEquals(View.VISIBLE, quiz.findViewById<View>(R.id.scoreLayout).visibility)
        assertEquals("Score: $rights / 10", quiz.findViewById<TextView>(R.id.scoreTv).text)
        quiz.findViewById<Button>(R.id.doneBtn).performClick()
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun levelCountsForWorldContinentAndOceania() {
        // A levels screen built straight for one continent in Countries mode.
        fun levels(c: Continents) = Robolectric.buildActivity(LevelsActivity::class.java,
            Intent(app, LevelsActivity::class.java).putExtra(Constants.CONTINENT_NAME_PUT_EXTRA, c)
                .putExtra(Constants.SELECT_MODE_PUT_EXTRA, Modes.Countries)).setup().get()
        val text = { a: Activity, id: Int -> a.findViewById<TextView>(id).text.toString() }

        val world = levels(Continents.World)
        // The world levels ask 30, 70 and 150 questions.
        assertEquals(listOf("30", "70", "150"),
            listOf(R.id.easyLevelTv, R.id.normalLevelTv, R.id.hardLevelTv).map { text(world, it) })
        val africa = levels(Continents.Africa)
        // Africa's hard level is its full country count and is shown; Oceania's hard level is
        // INVISIBLE, so it keeps its space in the layout.
        assertEquals(Constants.getCountries(Continents.Africa).size.toString(), text(africa, R.id.hardLevelTv))
        assertEquals(View.VISIBLE, africa.findViewById<View>(R.id.hardLayout).visibility)
        assertEquals(View.INVISIBLE, levels(Continents.Oceania).findViewById<View>(R.id.hardLayout).visibility)

        // The hard level of a continent asks about every one of its countries
        africa.findViewById<View>(R.id.hardLayout).performClick()
        val quiz = start(QuizActivity::class.java, africa)
        // The counter starts at 1 out of that full count.
        assertEquals("1/${Constants.getCountries(Continents.Africa).size}", text(quiz, R.id.counterTv))
    }

    @Test
    fun capitalsAndFlagsModesAskWithTheName() {
        // A quiz opened straight for Asia at medium level in the given mode.
        fun quiz(mode: Modes) = Robolectric.buildActivity(QuizActivity::class.java,
            Intent(app, QuizActivity::class.java).putExtra(Constants.SELECT_MODE_PUT_EXTRA, mode)
                .putExtra(Constants.CONTINENT_NAME_PUT_EXTRA, Continents.Asia)
                .putExtra(Constants.LEVELS_PUT_EXTRA, Levels.Medium)).setup().get()
        val asia = Constants.getCountries(Continents.Asia)

        val capitals = quiz(Modes.Capitals)
        // The question text is a country name; first throws if it is not an Asian one.
        val asked = asia.first { it.name == capitals.findViewById<TextView>(R.id.questionTv).text.toString() }
        val options = listOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4).map { capitals.findViewById<Button>(it) }
        options[0].performClick()
        // After a tap, the button tinted right holds the named country's capital, and no question
        // image is shown.
        assertEquals(asked.capital, options.first { color(it) == right }.text.toString())
        assertEquals(View.GONE, capitals.findViewById<View>(R.id.questionImage).visibility)

        val flags = quiz(Modes.Flags)
        assertTrue(asia.any { it.name == flags.findViewById<TextView>(R.id.questionTv).text.toString() })
        // compoundDrawables[1] is the top drawable, which the options carry in flags mode.
        assertTrue(flags.findViewById<Button>(R.id.option1).compoundDrawables[1] != null)
    }
}
