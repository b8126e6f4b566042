/*
 * Keeps app-wide keys, counters and default endpoints in one singleton, so its var fields act as
 * mutable state shared by every caller in the process. It also holds small helpers that build a
 * fixed drawable list, show the exit dialog and size it, turn a continent choice into a list of
 * countries from the country library, and share a video link through the system chooser. The
 * endpoint getters re-read system properties on each access, while the other values are set once
 * when the object first loads.
 */
package com.example.liveearthmap.other

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.blongho.country_data.Country
import com.blongho.country_data.World
import com.example.liveearthmap.ExitDialog
import com.example.liveearthmap.R
import com.example.liveearthmap.enums.Continents

object Constants {

    val REQUEST_CHECK_SETTINGS = 1
    var admobAdsLoadCounter = 0
    var appLovinAdsLoadCounter = 0
    var AM = "am"
    var AM_HCTR = "am_hctr"
    var AM_LCTR = "am_lctr"
    var AL = "al"
    var AM_AL = "am_al"

    const val CONTINENT_NAME_PUT_EXTRA = "continent_name_put_extra"
    const val LEVELS_PUT_EXTRA = "levels_put_extra"
    const val SELECT_MODE_PUT_EXTRA = "select_mode_put_extra"

    /**
     * A new list is built on each call, so a caller may change it without touching other callers;
     * the order is always the same.
     */
    fun returnDrawableList(): ArrayList<Int> {
        val list: ArrayList<Int> = ArrayList<Int>()
        list.add(R.drawable.rad_e)
        list.add(R.drawable.rad_h)
        list.add(R.drawable.rad_m)
        list.add(R.drawable.rad_o)
        list.add(R.drawable.rad_q)
        list.add(R.drawable.rad_t)
        list.add(R.drawable.rad_w)
        return list
    }

    fun showExitDialog(activity: Activity) {
        val dialog = ExitDialog(activity)

        val window: Window? = dialog.window
        // A transparent window background lets the dialog's own layout show without the default
        // frame around it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // Width and height are set after show(), so the dialog's default sizing during show does
        // not replace them; the result is full width and content height.
        val window1: Window? = dialog.window
        window1?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )


    }


    /**
     * Every enum value has a branch, so the when is exhaustive without an else, and each branch
     * copies the library result into a new ArrayList.
     */
    fun getCountries(continents: Continents): ArrayList<Country> {
        return when(continents) {
            Continents.Asia -> ArrayList(World.getCountriesFrom(World.Continent.ASIA))
            Continents.Europe -> ArrayList(World.getCountriesFrom(World.Continent.EUROPE))
            Continents.Africa -> ArrayList(World.getCountriesFrom(World.Continent.AFRICA))
            // America maps to two library continents, so their lists are joined with North America
            // first, then South America.
            Continents.America -> {
                val list1 = World.getCountriesFrom(World.Continent.NORTH_AMERICA).toList()
                val list = World.getCountriesFrom(World.Continent.SOUTH_AMERICA).toList()
                ArrayList(list1 + list)
            }
            Continents.Oceania -> ArrayList(World.getCountriesFrom(World.Continent.OCEANIA))
            Continents.World -> ArrayList(World.getAllCountries())
        }
    }





    /**
     * These getters read the system property on every access, so a value set at runtime applies on
     * the next read; an unset property gives the default shown.
     */
    val ALTITUDE_URL: String get() = System.getProperty("liveearthmap.altitude.url", "https://api.airmap.com/")
    val COUNTRY_BASE_URL: String get() = System.getProperty("liveearthmap.countries.url", "https://restcountries.com/")
    val RADIO_BASE_URL: String get() = System.getProperty("liveearthmap.radio.url", "http://all.api.radio-browser.info/json/")
    val REGION_BASE_URL: String get() = System.getProperty("liveearthmap.region.url", "http://ip-api.com/")
    val YOUTUBE_THUMBNAIL_URL = "http://i.ytimg.com/vi/"
    /**
     * Each suffix starts with a slash, so it can be appended directly after a video id joined to
     * the thumbnail prefix.
     */
    val MEDIUM_THUMB = "/mqdefault.jpg"
    val HIGH_THUMB = "/hqdefault.jpg"
    val SD_THUMB = "/sddefault.jpg"
    val ALLCAMS = "allcams.json"

    /**
     * Copied once from RemoteKeys.adsBreak when Constants first loads; later changes there are not
     * seen unless this is reassigned.
     */
    var numberOfAdsBreak = RemoteKeys.adsBreak
    var AFTER_SPLASH = "AFTER_SPLASH"

    /**
     * Builds a plain-text send intent whose text embeds the watch link for videoId, then lets the
     * user pick the target app in a chooser.
     */
    fun shareVideo(context: Context, videoId:String) {
        val msg =
            "Live Street View Cams Let me Suggest you to watch this Elegant Live Camera"+"\n"+ "https://www.youtube.com/watch?v=$videoId"+"\n"+ "Live Camera is Shared Via" +"\n"+  "https://play.google.com/store/apps/details?id=com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation"
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.putExtra(Intent.EXTRA_TEXT, msg)
        i.type = "text/plain"
        context.startActivity(Intent.createChooser(i, "Send via"))
    }

}
