/*
 * Lists the famous places of one country, chosen by the code in the "name" extra, and sends a tap
 * on a place either to a map view or to its Wikipedia page. onCreate reads the code. init then
 * sets the flag and country title and fills placeList from one of the get...Data methods, and only
 * after that is CountryAdapter built from the list. The two CountryClickInterace callbacks either
 * launch FamousPlaceViewActivity with the place's coordinates, or ask through a bottom sheet
 * before opening the article.
 */
package com.example.liveearthmap

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.blongho.country_data.World
import com.example.liveearthmap.adapter.CountryAdapter
import com.example.liveearthmap.databinding.ActivityFamousPlaceDetailBinding
import com.example.liveearthmap.interfaces.CountryClickInterace
import com.example.liveearthmap.model.CountryModel
import com.example.liveearthmap.other.LanguagesUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList

class FamousPlaceDetailActivity : AppCompatActivity(), CountryClickInterace {
    lateinit var binding: ActivityFamousPlaceDetailBinding
    /**
     * Assigned only inside the get...Data methods, each of which replaces it with a fresh list, so
     * init must fill it before the adapter is built.
     */
    lateinit var placeList: ArrayList<CountryModel>
    /**
     * Holds the country code from the launching intent and stays empty until onCreate reads the
     * extra.
     */
    private var placeName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        binding = ActivityFamousPlaceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // toString turns a missing extra into the text "null", which matches no branch in init.
        placeName = intent.getStringExtra("name").toString()
        init()

        // Built after init, because constructing it reads placeList, which is unset until a
        // country branch in init has run.
        val adapter = CountryAdapter(this, this, placeList, this)
        binding.placeRv.adapter= adapter


    }

    /**
     * Forwards the place's coordinates as strings under "lat" and "lng", and its name under
     * "name", to FamousPlaceViewActivity. Called with the Big Ben entry's values, it sends
     * lat="51.5007292" and lng="-0.1268141".
     */
    override fun countryItemClicked(placename: String, lattitude: String, longitude: String) {
        val intent = Intent(this,FamousPlaceViewActivity::class.java)
        intent.putExtra("lat",lattitude)
        intent.putExtra("lng",longitude)
        intent.putExtra("name",placename)
        startActivity(intent)
    }
    /**
     * Builds a view intent for the English Wikipedia page titled placename, but fires it only when
     * the user presses the navigate button in the bottom sheet.
     */
    override fun openWikipedia(placename:String) {
        val s="https://en.wikipedia.org/wiki/"+placename
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(s)
        // The sheet is shown before the button listener is attached, and the listener captures
        // both the dialog and the intent so that a press can dismiss the sheet.
        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(this)
        val sheet: View =
            layoutInflater.inflate(R.layout.bottom_popup_wiki, null)
        bottomSheetDialog.setContentView(sheet)
        bottomSheetDialog.show()
        val yesBtn = sheet.findViewById<Button>(R.id.navigate)
        // If no app can handle the link, a toast appears and the sheet closes. Any other exception
        // is only logged and leaves the sheet open for another try.
        yesBtn.setOnClickListener {
            try {
                startActivity(intent)
                bottomSheetDialog.dismiss()
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "Required application not found",
                    Toast.LENGTH_SHORT
                ).show()
                bottomSheetDialog.dismiss()
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }



    fun init() {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        // Each branch sets the flag, the display name and the place list together, so all three
        // refer to the same country. The codes must match those sent by FamousPlaceActivity; for
        // example, "THA" loads the twelve Thailand entries.
        when (placeName) {
            "USA" -> {
                binding.i1.setImageResource(World.getFlagOf("USA"))
                binding.countryTv.text = "United States"
                getAmericaData()
            }
            "GB" -> {
                binding.i1.setImageResource(World.getFlagOf("GB"))
                binding.countryTv.text = "United Kingdom"
                getUkData()
            }
            "CA" -> {
                binding.i1.setImageResource(World.getFlagOf("CA"))
                binding.countryTv.text = "Canada"
                getCanadaData()
            }
            "THA" -> {
                binding.i1.setImageResource(World.getFlagOf("THA"))
                binding.countryTv.text = "Thailand"
                getthailandData()
            }
            "CN" -> {
                binding.i1.setImageResource(World.getFlagOf("CN"))
                binding.countryTv.text = "China"
                getChinaData()
            }
            "PK" -> {
                binding.i1.setImageResource(World.getFlagOf("PK"))
                binding.countryTv.text = "Pakistan"
                getPakistanData()
            }

        }
    }


    /**
     * Each entry holds a name, a latitude and a longitude as decimal-degree strings, with negative
     * longitudes west of Greenwich. This list has ten places.
     */
    private fun getAmericaData() {
        placeList = ArrayList()
        placeList.add(CountryModel("Statue of Liberty National Monument", "40.6892494","-74.0466891"))
        placeList.add(CountryModel("Mount Rushmore","43.8791025" ,"-103.4612554"))
        placeList.add(CountryModel("Venice Beach in Los Angeles","33.9820193" ,"-118.4713903"))
        placeList.add(CountryModel("Faneuil Hall in Boston","42.3602503" ,"-71.0569312"))
        placeList.add(CountryModel("Kennedy Space Center","28.5728722","-80.6489808" ))
        placeList.add(CountryModel("Times Square","40.7579747" ,"-73.9877313"))
        placeList.add(CountryModel("Central Park", "40.7736213","-73.9773491"))
        placeList.add(CountryModel("Magic Kingdom, Walt Disney World","28.417663" ,"-81.5834007"))
        placeList.add(CountryModel("Disneyland Resort","33.811794" ,"-117.9207443"))
        placeList.add(CountryModel("Epcot, Walt Disney World","28.374694" ,"-81.5515927"))
    }

    /**
     * Nine entries. The trailing commas inside the CountryModel calls are allowed by Kotlin and
     * change nothing.
     */
    private fun getUkData() {
        placeList = ArrayList()
         placeList.add(CountryModel("Big Ben", "51.5007292","-0.1268141"))
         placeList.add(CountryModel("Coca-Cola London Eye", "51.503324","-0.1217317",))
         placeList.add(CountryModel("Tower Bridge","51.5054564" ,"-0.0775452",))
         placeList.add(CountryModel("Tower of London","51.5081124" ,"-0.078138",))
         placeList.add(CountryModel("Stonehenge","51.178852" ,"-1.8264845",))
         placeList.add(CountryModel("British Museum","51.5194133" ,"-0.1291453",))
         placeList.add(CountryModel("National Gallery","51.5088893" ,"-0.1310215",))
         placeList.add(CountryModel("Canterbury Cathedral","51.2797971" ,"1.0806111",))
         placeList.add(CountryModel("Tate Modern","51.4993274" ,"-0.1216448",))
    }

    /**
     * Six entries, which replace whatever list placeList held before.
     */
    private fun getCanadaData() {
        placeList = ArrayList()
        placeList.add(CountryModel("St anley Park","49.3042584" ,"-123.1464409",))
        placeList.add(CountryModel("Banff National Park","51.4968464" ,"-115.9280562",))
        placeList.add(CountryModel("CN Tower","43.6425662" ,"-79.3892455",))
        placeList.add(CountryModel("Moraine Lake","51.3215508" ,"-116.1936966",))
        placeList.add(CountryModel("Niagara Falls","43.0995002" ,"-79.043761",))
        placeList.add(CountryModel("Old Montreal","45.5069662" ,"-73.56172",))
    }

    /**
     * Twelve entries, the longest of the six country lists.
     */
    private fun getthailandData() {
        placeList = ArrayList()
        placeList.add(CountryModel("Ching Rai","19.9108258" ,"99.8388948",))
        placeList.add(CountryModel("Pai","19.3630955" ,"98.4391535",))
        placeList.add(CountryModel("Phanom Rung","14.5325066" ,"102.9404276",))
        placeList.add(CountryModel("Railay","8.0108643" ,"98.8377731",))
        placeList.add(CountryModel("Khao Sok National Park","8.9149794" ,"98.5279737",))
        placeList.add(CountryModel("Ayuthaya","14.3536878", "100.5512626"))
        placeList.add(CountryModel("Bangkok", "13.7459469","100.5373989"))
        placeList.add(CountryModel("Erawan Falls", "14.36109", "99.142868"))
        placeList.add(CountryModel("Mu Ko Ang Thong", "9.658113", "99.666458"))
        placeList.add(CountryModel("Sukhothai Historical Park","17.0177392" ,"99.7015443",))
        placeList.add(CountryModel("Ko Nang Yuan","10.1219978" ,"99.8128863",))
        placeList.add(CountryModel("Ko Lipe","6.4871133" ,"99.3027304",))
    }

    /**
     * Eight entries, passed to the constructor in the same name, latitude, longitude order as the
     * other lists.
     */
    private fun getChinaData() {
        placeList = ArrayList()
        placeList.add(CountryModel("The Great Wall of China","40.4319077" ,"116.5703749",))
        placeList.add(CountryModel("The Terracotta Army","34.3841426" ,"109.2781875",))
        placeList.add(CountryModel("The Summer Palace","39.9999823" ,"116.2754606",))
        placeList.add(CountryModel("The Classical Gardens of Suzhou","31.323638" ,"120.630063",))
        placeList.add(CountryModel("The Potala Palace, Tibet","29.6554956" ,"91.1185777",))
        placeList.add(CountryModel("Leshan Giant Buddha","29.5441239" ,"103.7717502",))
        placeList.add(CountryModel("The Hong Kong Skyline","22.3175703" ,"113.9445784",))
        placeList.add(CountryModel("Zhangjiajie National Forest Park","29.3143553" ,"110.43285141",))

    }

    private fun getPakistanData() {
        placeList = ArrayList()
        placeList.add(CountryModel("Naltar valley","36.1615762" ,"74.1814379",))
        placeList.add(CountryModel("Neelum Valley, Azad Kashmir","34.6517772" ,"73.9516917",))
        placeList.add(CountryModel("Shangrila resort, Skardu","35.426857" ,"75.4562454",))
        placeList.add(CountryModel("Gojal Valley","36.4011473" ,"74.8739511",))
        placeList.add(CountryModel("White Palace Swat","34.6623079" ,"72.3444128",))
        placeList.add(CountryModel("Ghanche District, Gilgit\u2013Baltistan","35.1838998" ,"76.3558595",))
        placeList.add(CountryModel("Ranikot Fort","25.8972512" ,"67.9021483",))
    }
}
