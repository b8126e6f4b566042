/*
 * Shows an interactive world map in a WebView next to a searchable list of countries, and displays
 * details for whichever country is picked. A tap on the map reaches Kotlin through the JavaScript
 * bridge as a country code. A tap in the list tells the page to highlight that country. Both paths
 * end in mapClick, which fills the side panel and slides it in. The search box narrows the list
 * through the adapter's filter on every keystroke.
 */
package com.example.liveearthmap

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blongho.country_data.Country
import com.blongho.country_data.World
import com.example.liveearthmap.adapter.CountriesRecyclerView
import com.example.liveearthmap.adapter.CountryAdapterClickListener
import com.example.liveearthmap.databinding.ActivityViewWorldBinding
import com.example.liveearthmap.interfaces.MapClickListener
import com.example.liveearthmap.interfaces.WebAppInterface
import com.example.liveearthmap.other.AdsCode
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys

class ViewWorld : AppCompatActivity() {
    private lateinit var binding: ActivityViewWorldBinding

    /**
     * Ends the activity directly instead of calling the superclass.
     */
    override fun onBackPressed() {
        finish()
    }

    private lateinit var countryAdapter: CountriesRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this@ViewWorld
        // Runs before inflation so the layout's strings load in the chosen language.
        LanguagesUtils.setLanguage(context)
        binding = ActivityViewWorldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsFirebase.logEvents("16", "Earth", "Earth Landed")
        initView()
        AdsCode.openAd(RemoteKeys.lem_explore_inter, context,(context as Activity))
    }

    private fun initView() {
        // INVISIBLE rather than GONE keeps the panel laid out, so slideRight can read its real
        // width; until a country is picked it stays hidden.
        binding.sideInfoLayout.visibility = View.INVISIBLE
        // The bridge is added before the page loads so the page's scripts can reach it under the
        // name "Android".
        binding.webView.addJavascriptInterface(
            WebAppInterface(this@ViewWorld, object : MapClickListener {
                override fun onMapClickListener(countryCode: String) {
                    // JavaScript bridge callbacks may arrive off the main thread, and views must
                    // only be touched on the UI thread.
                    runOnUiThread {
                        val country = World.getCountryFrom(countryCode)
                        mapClick(country)
                    }
                }
            }),
            "Android"
        )
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl("file:///android_asset/world.html")

        binding.countriesRecyclerView.layoutManager = LinearLayoutManager(this)
        countryAdapter = CountriesRecyclerView(
            ArrayList(World.getAllCountries()),
            object : CountryAdapterClickListener {
                override fun onCountrySelected(id: String) {
                    Log.e("TAG", "onCountrySelected: $id")
                    // Highlight the selected country on the web map
                    binding.webView.loadUrl("javascript:selectCountry('$id');")
                    val country = World.getCountryFrom(id)
                    mapClick(country)
                }

            }
        )
        binding.countriesRecyclerView.adapter = countryAdapter
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filtering takes each new text, so the list narrows as the user types.
                countryAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun mapClick(country: Country) {
        Log.e("TAG", "onMapClickListener: $country")

        // The flag is looked up by the country's two-letter code.
        binding.flagImage.setImageResource(World.getFlagOf(country.alpha2))
        binding.areaName.text = "Area: ${country.area}"
        binding.countryName.text = country.name
        binding.capitalName.text = "Capital: ${country.capital}"
        binding.population.text = "Population: ${country.population}"
        binding.currencyName.text =
            "Currency: ${country.currency.name}, ${country.currency.symbol}"
        // Every selection replays the slide, even when the panel is already showing.
        slideRight()
    }

    fun slideRight() {
        binding.sideInfoLayout.visibility = View.VISIBLE
        // Starts the panel one full width to the left, using the width from layout. For a 300 px
        // panel it moves from x = -300 to 0 over 500 ms.
        val fromXDelta = -binding.sideInfoLayout.width.toFloat()
        val animation = TranslateAnimation(
            Animation.ABSOLUTE,
            fromXDelta,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f
        )
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
        binding.sideInfoLayout.startAnimation(animation)
    }
}
