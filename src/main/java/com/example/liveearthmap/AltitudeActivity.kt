/*
 * Shows a map screen that reports ground elevation in metres for a location. Each of the two
 * update overrides queues a Retrofit call to the altitude service at Constants.ALTITUDE_URL. It
 * writes the first returned data value into the altitude TextView, or "Not available" when reading
 * it fails. onCreate builds the toolbar, theme colours, search box and zoom and location buttons,
 * then requests the map. onMapReady stores the map in the shared mMap field that the zoom buttons
 * read, and hands the map and the altitude view to setOnMapClick.
 */
package com.example.liveearthmap

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.example.liveearthmap.network.AlitudeResponse
import com.example.liveearthmap.network.ApiInterfave
import com.example.liveearthmap.network.RetrofitClientInstance
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AltitudeActivity : LocationActivity(), OnMapReadyCallback {
    /**
     * Ends the activity directly; the toolbar back icon also routes here.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun updateLocation(location: Location?) {

        val apiInterface: ApiInterfave =
            RetrofitClientInstance.getRetServiceNew(Constants.ALTITUDE_URL)!!
        // The query is "latitude,longitude", for example "12.5,-3.25"; a null location turns both
        // parts into the text "null", giving "null,null".
        val call: Call<AlitudeResponse> = apiInterface.getAltitude(
            location?.latitude.toString() + "," + location?.longitude
        )
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure back on the main thread, which is what lets these callbacks
        // update views.
        call.enqueue(object : Callback<AlitudeResponse> {
            override fun onResponse(
                call: Call<AlitudeResponse>, response: Response<AlitudeResponse>
            ) {
                if (response != null && response.isSuccessful) {
                    try {
                        // A null body makes this cast throw, and the outer catch then shows "Not
                        // available".
                        val alitudeResponse = response.body() as AlitudeResponse

                        // Any status other than "success", and a null data list, leave the
                        // altitude text as it was.
                        if (alitudeResponse.status == "success") {
                            val data = alitudeResponse.data
                            if (data != null) {
                                try {
                                    // Only the first value is used, converted with toInt() and
                                    // followed by " m"; an empty list throws here and lands in the
                                    // catch below.
                                    findViewById<TextView>(R.id.altitude).text =
                                        data[0].toInt().toString() + " m"
                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                    findViewById<TextView>(R.id.altitude).text = "Not available"
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    findViewById<TextView>(R.id.altitude).text = "Not available"
                                }
                            }
                        }

                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                        findViewById<TextView>(R.id.altitude).text = "Not available"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        findViewById<TextView>(R.id.altitude).text = "Not available"
                    }
                }
            }

            // Network failures only raise a toast; the altitude text keeps its previous value.
            override fun onFailure(call: Call<AlitudeResponse>, t: Throwable?) {
                Toast.makeText(this@AltitudeActivity, "Something went wrong!", Toast.LENGTH_SHORT)
                    .show()
            }
        })

    }

    /**
     * Same request as updateLocation but for a LatLng; here a null data list reaches !!, throws,
     * and shows "Not available" instead of leaving the text unchanged.
     */
    override fun updateLocationAltidtude(location: LatLng?) {
        val apiInterface: ApiInterfave =
            RetrofitClientInstance.getRetServiceNew(Constants.ALTITUDE_URL)!!
        val call: Call<AlitudeResponse> = apiInterface.getAltitude(
            location?.latitude.toString() + "," + location?.longitude
        )
        Log.d("locationnn", location?.latitude.toString() + "," + location?.longitude)
        call.enqueue(object : Callback<AlitudeResponse> {
            override fun onResponse(
                call: Call<AlitudeResponse>, response: Response<AlitudeResponse>
            ) {

                // One try covers the cast, the status check and the read, so a failure in any of
                // them ends at "Not available".
                try {
                    if (response != null && response.isSuccessful) {
                        val alitudeResponse = response.body() as AlitudeResponse

                        if (alitudeResponse.status == "success") {
                            val data = alitudeResponse.data
                            findViewById<TextView>(R.id.altitude).text =
                                data!![0].toInt().toString() + " m"
                        }
                    }
                } catch (e: NullPointerException) {
                    findViewById<TextView>(R.id.altitude).text = "Not available"
                } catch (e: Exception) {
                    findViewById<TextView>(R.id.altitude).text = "Not available"
                }
            }

            override fun onFailure(call: Call<AlitudeResponse>, t: Throwable?) {
                Toast.makeText(this@AltitudeActivity, "Something went wrong!", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContentView, so whatever language it applies is already in effect when
        // the layout inflates.
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_altitude)
        AnalyticsFirebase.logEvents("2", "Altitude", "Altitude Landed")
        Utils.showMapToast(this)
        // getMapAsync reports back through onMapReady; this class does not set mMap before then,
        // which is why the zoom handlers check it for null.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

        findViewById<TextView>(R.id.titleText).text = "Altitude meter"
        findViewById<ImageView>(R.id.toolbarImage).setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(R.id.toolbarImage).setOnClickListener {
            onBackPressed()
        }
        // saveValue is created in BaseActivity.onCreate, which the super.onCreate call at the top
        // must reach before this line runs.
        if (saveValue.isDarkTheme) {
            findViewById<TextView>(R.id.titleText).setTextColor(Color.WHITE)
            findViewById<ImageView>(R.id.toolbarImage).setColorFilter(Color.WHITE)
            findViewById<RelativeLayout>(R.id.root).setBackgroundColor(Color.parseColor("#000230"))
        } else {
            findViewById<RelativeLayout>(R.id.root).setBackgroundColor(Color.WHITE)
        }

        findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Every keystroke passes the whole current text to search, with no delay and no
                // minimum length.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    search(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
        )
        findViewById<ImageView>(R.id.currentLocation).setOnClickListener {
            goToCurrentLocation()
        }
        findViewById<ImageView>(R.id.zoomIn).setOnClickListener {
            if (mMap != null) mMap!!.animateCamera(CameraUpdateFactory.zoomIn())
        }
        findViewById<ImageView>(R.id.zoomOut).setOnClickListener {
            if (mMap != null) mMap!!.animateCamera(CameraUpdateFactory.zoomOut())
        }
        findViewById<LinearLayout>(R.id.alti).setOnClickListener{

        }
        // The interstitial for this screen is requested last, after all views are wired.
        openAd(RemoteKeys.lem_altitude_inter)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Stored in the shared mMap so the zoom buttons, set up earlier in onCreate, start working
        // once the map exists.
        mMap = googleMap
        // Dark theme switches to satellite imagery; light theme keeps the map's default type.
        if (saveValue.isDarkTheme) {
            googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        }
        val altitude = findViewById<TextView>(R.id.altitude)
        // Map taps are handled by setOnMapClick, which receives the altitude view to write into.
        setOnMapClick(googleMap, altitude)

    }

}
