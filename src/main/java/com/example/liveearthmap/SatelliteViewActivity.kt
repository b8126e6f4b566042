/*
 * Shows a Google map that opens in hybrid mode, with zoom, current-location, weather and search
 * controls and two map-style toggles. onCreate wires the toolbar, theme colours and buttons and
 * asks the fragment for the map. onMapReady later stores the map in mMap, and until then the zoom
 * buttons skip and the toggles' safe calls do nothing. Each edit in the search box is handed to
 * search. The night and map-type toggles both write mMap.mapType but keep separate state in
 * isNightMode and mapType.
 */
package com.example.liveearthmap

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions

class SatelliteViewActivity : LocationActivity(), OnMapReadyCallback {
    /**
     * Flipped only by setNightMode and not changed when setMapType runs.
     */
    var isNightMode = false
    /**
     * The next type setMapType applies: 0 normal, 1 hybrid, 2 terrain. It starts at 0 although the
     * map opens in hybrid, so the first tap shows the normal map.
     */
    var mapType = 0

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_sattlite_view)
        AnalyticsFirebase.logEvents(
            "12", "lem", "lem Landed"
        )
        Utils.showMapToast(this)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        findViewById<TextView>(R.id.titleText).text = "Satellite View"
        // The map arrives asynchronously in onMapReady; the !! throws if the layout has no
        // fragment with id map.
        mapFragment!!.getMapAsync(this)
        findViewById<ImageView>(R.id.toolbarImage).setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(R.id.toolbarImage).setOnClickListener {
            onBackPressed()
        }

        // The dark theme flag from saveValue gives white toolbar text and icon on a dark
        // background; otherwise only the background is set, to white.
        if (saveValue.isDarkTheme) {
            findViewById<TextView>(R.id.titleText).setTextColor(Color.WHITE)
            findViewById<ImageView>(R.id.toolbarImage).setColorFilter(Color.WHITE)
            findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(android.graphics.Color.parseColor("#000230"))
        } else {
            findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(android.graphics.Color.WHITE)
        }
        findViewById<ImageView>(R.id.currentLocation).setOnClickListener {
            goToCurrentLocation()
        }
        findViewById<ImageView>(R.id.zoomIn).setOnClickListener {
            if (mMap != null) mMap!!.animateCamera(CameraUpdateFactory.zoomIn())
        }
        findViewById<ImageView>(R.id.zoomOut).setOnClickListener {
            if (mMap != null) mMap!!.animateCamera(CameraUpdateFactory.zoomOut())
        }

        findViewById<ImageView>(R.id.weather).setOnClickListener {
            startActivity(Intent(applicationContext, WeatherActivity::class.java))
        }
        findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // search runs on every edit with the whole current text, not only the changed
            // characters.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                search(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        openAd(RemoteKeys.lem_top_inter)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Hybrid is the starting type, matching isNightMode starting false.
        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        setOnMapClick(googleMap)
    }

    override fun updateLocation(location: Location?) {}
    override fun updateLocationAltidtude(location: LatLng?) {}
    fun setNightMode(view: View) {
        if (!isNightMode) {
            isNightMode = true
            // The night style is paired with the normal type, and turning night mode off restores
            // the default style with hybrid. mapType is not updated, so after a night toggle a
            // setMapType tap with mapType 2 still switches to terrain.
            val style =
                MapStyleOptions.loadRawResourceStyle(this, R.raw.night_map_style)
            mMap?.setMapStyle(style)
            mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        } else {
            isNightMode = false
            val style = MapStyleOptions.loadRawResourceStyle(this, R.raw.default_map_style)
            mMap?.setMapStyle(style)
            mMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
    }

    // Cycles normal -> hybrid -> terrain
    fun setMapType(view: View) {
        when (mapType) {
            0 -> {
                mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                mapType = 1;
            }
            1 -> {
                mMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
                mapType = 2;
            }
            2 -> {
                mMap?.mapType = GoogleMap.MAP_TYPE_TERRAIN
                mapType = 0;
            }
        }
    }
}
