/*
 * Shows one place on a Google Map in satellite mode, with a marker titled by the place name.
 * onCreate sets up the toolbar and zoom buttons and requests the map asynchronously. onMapReady
 * then stores the map, reads the coordinates and name from the launching intent and calls
 * goToLocation. mMap stays null until that callback, and every map call goes through a safe call,
 * so taps on zoom, night mode or map type made before then have no effect. isNightMode and mapType
 * each track their own toggle, so changing one does not update the other.
 */
package com.example.liveearthmap

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

class FamousPlaceViewActivity : AppCompatActivity(), OnMapReadyCallback {

    var mMap: GoogleMap? = null
    /**
     * Index of the next type setMapType will apply, not the current one. It starts at 0 even
     * though onMapReady shows satellite, so the first tap switches to normal.
     */
    var mapType = 0
    var latitude:String="0.0"
    var longitude:String="0.0"
    var placeName:String=""
    var isNightMode = false


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_sattlite_view)
        Utils.showMapToast(this)
        findViewById<TextView>(R.id.titleText).text = "Satellite View"
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        findViewById<ImageView>(R.id.toolbarImage).setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(R.id.toolbarImage).setOnClickListener {
            onBackPressed()
        }
        findViewById<View>(R.id.searchLoc).visibility = View.GONE
        findViewById<ImageView>(R.id.currentLocation).visibility = View.GONE
        findViewById<ImageView>(R.id.zoomIn).setOnClickListener {
            mMap?.animateCamera(CameraUpdateFactory.zoomIn())
        }
        findViewById<ImageView>(R.id.zoomOut).setOnClickListener {
            mMap?.animateCamera(CameraUpdateFactory.zoomOut())
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE

        latitude = intent.getStringExtra("lat").toString()
        longitude = intent.getStringExtra("lng").toString()
        placeName = intent.getStringExtra("name").toString()

        goToLocation()

    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setNightMode(view: View){
        // Flips between a night style on the normal map and the default style on satellite. Each
        // branch replaces the style and the map type together, so the two never get out of step
        // within this toggle.
        if (!isNightMode)
        {
            isNightMode=true
            val mapStyleOptions =
                MapStyleOptions.loadRawResourceStyle(this, R.raw.night_map_style)
            mMap?.setMapStyle(mapStyleOptions)
            mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
        else{
            isNightMode=false
            val mapStyleOptions =
                MapStyleOptions.loadRawResourceStyle(this, R.raw.default_map_style)
            mMap?.setMapStyle(mapStyleOptions)
            mMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
        }
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setMapType(view: View) {

        // Cycles normal -> satellite -> terrain
        when (mapType) {
            0 -> {
                mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                mapType = 1
            }
            1 -> {
                mMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
                mapType = 2
            }
            2 -> {
                mMap?.mapType = GoogleMap.MAP_TYPE_TERRAIN
                mapType = 0
            }
        }
    }

    private fun goToLocation() {
        // Clearing first removes any marker left by an earlier call. Then the marker is placed and
        // the camera is animated to zoom level 15, centred on the same point.
        val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
        val descriptor = Utils.vectorToBitmap(applicationContext)
        mMap?.clear()
        mMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(descriptor)
                .title(placeName)
        )
        val cameraUpdate = CameraUpdateFactory
            .newLatLngZoom(LatLng(latitude.toDouble(), longitude.toDouble()), 15f)
        mMap?.animateCamera(cameraUpdate)

        mMap?.addMarker(
            MarkerOptions()
                .position(LatLng(latitude.toDouble(), longitude.toDouble()))
                .icon(descriptor)
                .title(placeName)
        )
    }
}
