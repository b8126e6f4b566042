/*
 * Base screen that finds the device location, lets the user search for a place and shows results
 * as markers on a map. onCreate starts MyLocation once location permission is held, and the first
 * fix reaching locationChange centers the map and is handed to the subclass before updates stop.
 * Typed text, a voice result or a picked suggestion is turned into coordinates and passed to
 * goToLocation, which redraws the markers and forwards the point to updateLocationAltidtude.
 * search fills list and the dropdown adapter in the same order, and onItemClickListener relies on
 * that order. Map taps reverse-geocode the tapped point, and the two-argument setOnMapClick also
 * fetches that point's altitude into a given TextView.
 */
package com.example.liveearthmap

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.android.volley.VolleyError
import com.example.liveearthmap.adapter.AutoCompleteAdapter
import com.example.liveearthmap.model.PlacesDetail
import com.example.liveearthmap.network.AlitudeResponse
import com.example.liveearthmap.network.RetrofitClientInstance
import com.example.liveearthmap.other.Api
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.MyLocation
import com.example.liveearthmap.other.Parser
import com.example.liveearthmap.other.Utils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.net.URLEncoder
import java.util.Locale

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses supply the map in mMap, may set isShow, and implement the two abstract callbacks that
 * receive the first fix and each point shown by goToLocation.
 */
abstract class LocationActivity : BaseActivity(), MyLocation.OnLocationUpdate {

    /**
     * Stays null until permission is held; it is stopped after a fix arrives and again in
     * onDestroy.
     */
    protected var myLocation: MyLocation? = null
    /**
     * Ties the permission request made in isGranted to the branch in onRequestPermissionsResult.
     */
    private val RECORD_REQUEST_CODE = 1
    /**
     * Nothing here assigns it; while it is null the map drawing here is skipped, and
     * goToCurrentLocation falls back to startLocation.
     */
    var mMap: GoogleMap? = null
    var location: Location? = null
    /**
     * While true, location fixes and map taps leave the map and fields untouched; nothing here
     * sets it.
     */
    protected var isShow = false
    /**
     * Filled by search and read by onItemClickListener; index i here matches suggestion i in the
     * dropdown.
     */
    val list: ArrayList<PlacesDetail> = ArrayList<PlacesDetail>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startLocation()
    }

    fun startLocation() {
        // When permission is missing, isGranted requests it and returns false, so the start
        // happens later in onRequestPermissionsResult.
        if (isGranted()) {
            myLocation = MyLocation(applicationContext, this, this)
            myLocation?.start()
        }
    }

    override fun onStart() {
        super.onStart()

        // The subclass layout must contain the voice and search views, because a missing one makes
        // the setOnClickListener calls below throw.
        findViewById<ImageView>(R.id.voice).setOnClickListener {

            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )

            // Asks the recognizer for the device's current language, given as a language tag.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say something...");
            try {
                // Request code 0 is the one onActivityResult matches to handle the spoken text.
                startActivityForResult(intent, 0)
            } catch (a: ActivityNotFoundException) {
                Toast.makeText(
                    applicationContext,
                    "Sorry! Your device dosn't support speech input",
                    Toast.LENGTH_SHORT
                )
                    .show();
            }
        }

        findViewById<ImageView>(R.id.search).setOnClickListener {
            Utils.hideKeyboard(this)
            searchAddress()
        }

        // Layouts without the text field skip this listener.
        if (findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView) != null) {
            findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).setOnEditorActionListener(
                object : TextView.OnEditorActionListener {
                    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                        // Only the keyboard's search action is consumed; returning false leaves
                        // other actions to their default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            Utils.hideKeyboard(this@LocationActivity)
                            searchAddress()
                            return true
                        } else {
                            return false
                        }
                    }
                })
        }


    }

    /**
     * A blank field, for example three spaces trimmed to an empty string, shows a toast and never
     * reaches the geocoder.
     */
    private fun searchAddress() {
        if (findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).text.toString().trim().isEmpty()) {
            Toast.makeText(applicationContext, "Input address first", Toast.LENGTH_SHORT).show()
            return
        }
        val geocode =
            Utils.getLocationFromAddress(
                applicationContext,
                findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).text.toString().trim()
            )
        // A null result from the geocoding helper is treated as an address that could not be
        // found.
        if (geocode == null)
            Toast.makeText(applicationContext, "Can't find address!", Toast.LENGTH_SHORT).show()
        else {
            if (findViewById<TextView>(R.id.address) != null)
                findViewById<TextView>(R.id.address).setText(findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).text.toString().trim())
            // The trimmed text the user typed becomes the title of the target marker.
            goToLocation(
                geocode.latitude!!,
                geocode.longitude!!,
                findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).text.toString().trim()
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {
                // A cancelled recognition or a missing data intent leaves the screen unchanged.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    val result: java.util.ArrayList<String>? =
                        data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // Only the first recognized phrase is used; it is written into the search
                    // field before being geocoded.
                    findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).setText(result!!.get(0))
                    // A blank phrase stops here silently, without the toast that searchAddress
                    // shows.
                    if (findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).text.toString().trim().isEmpty())
                        return
                    val geocode =
                        Utils.getLocationFromAddress(
                            applicationContext,
                            findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).text.toString().trim()
                        )
                    if (geocode == null)
                        Toast.makeText(applicationContext, "Can't find address!", Toast.LENGTH_SHORT)
                            .show()
                    else {
                        if (findViewById<TextView>(R.id.address) != null)
                            findViewById<TextView>(R.id.address).setText(findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).text.toString().trim())
                        goToLocation(
                            geocode.latitude!!,
                            geocode.longitude!!,
                            findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).text.toString().trim()
                        )
                    }
                }
            }

        }
    }

    /**
     * Connection failures and suspensions from the location source are ignored.
     */
    override fun connectionFailed(connectionResult: ConnectionResult) {

    }

    override fun connectionSuspended(i: Int) {

    }

    /**
     * Stores the fix for later use by goToCurrentLocation and goToLocation.
     */
    override fun locationChange(location: Location) {
        this.location = location
        // With isShow set, the fix is stored but neither the map nor the subclass is told.
        if (!isShow) {
            goToCurrentLocation()
            updateLocation(location)
        }

        // Updates stop after this fix whatever isShow is, so a newer position needs another
        // startLocation.
        myLocation?.stop()

    }

    abstract fun updateLocation(location: Location?)
    abstract fun updateLocationAltidtude(location: LatLng?)

    override fun onDestroy() {
        super.onDestroy()
        myLocation?.stop()
    }


    /**
     * Replaces every marker with a single current-location marker, zooms in and shows the
     * reverse-geocoded address.
     */
    protected open fun goToCurrentLocation() {
        if (mMap != null && location != null) {
            // clear() also removes any searched or tapped marker.
            mMap!!.clear()

            val icon =
                Utils.vectorToBitmap(applicationContext)
            val latLng = LatLng(location!!.latitude, location!!.longitude);
            mMap!!.addMarker(
                MarkerOptions().position(latLng)
                    .icon(icon).title("Your location")
            )
            val cameraUpdate = CameraUpdateFactory
                .newLatLngZoom(latLng, 15f)
            mMap!!.animateCamera(cameraUpdate)


            if (findViewById<TextView>(R.id.address) != null) {
                var address = Utils
                    .getCompleteAddressString(
                        applicationContext,
                        location!!.latitude, location!!.longitude
                    )
                findViewById<TextView>(R.id.address).setText(address);
            }
            // Empties the search field, since the map now shows the device position and not a
            // search result.
            findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).setText("");
        } else {
            // Without a map or a fix, location tracking is restarted; the next fix reaches
            // locationChange, which calls this method again.
            startLocation()
        }
    }

    /**
     * carrier is only used as the title of the target marker.
     */
    protected open fun goToLocation(lat: Double, lng: Double, carrier: String) {
        val latLng = LatLng(lat, lng)

        val icon =
            Utils.vectorToBitmap(applicationContext)
        if (mMap != null) {
            // All markers are dropped first, so only the target and the current-location marker
            // remain.
            mMap!!.clear()

            mMap!!.addMarker(
                MarkerOptions().position(latLng)
                    .icon(icon).title(carrier)
            )
            val latLng = LatLng(lat, lng);
            val cameraUpdate = CameraUpdateFactory
                .newLatLngZoom(latLng, 15f)
            mMap!!.animateCamera(cameraUpdate)
            // The subclass receives the same point after the camera animation has been started.
            updateLocationAltidtude(latLng)
            // The current-location marker removed by clear() is added again when a fix is known.
            if (location != null) {
                mMap!!.addMarker(
                    MarkerOptions().position(LatLng(location!!.latitude, location!!.longitude))
                        .icon(icon).title("Your location")
                )
            }
        }
    }

    /**
     * Returns true right away if either permission is held; otherwise it starts the system request
     * and returns false.
     */
    private fun isGranted(): Boolean {
        val premissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val premissionCheck2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)

        // Coarse permission alone is enough for MyLocation to be started.
        return if (premissionCheck == PackageManager.PERMISSION_GRANTED || premissionCheck2 == PackageManager.PERMISSION_GRANTED) true
        else {

            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), RECORD_REQUEST_CODE
            )

            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RECORD_REQUEST_CODE) {
            // Only the first result decides, which is the coarse permission given the order
            // requested in isGranted.
            if (grantResults.isEmpty() || grantResults.get(0) != PackageManager.PERMISSION_GRANTED) {

                val dialog1 = AlertDialog.Builder(this)
                dialog1.setTitle("Permission denied")
                    .setMessage("Some function cannot work properly. The application need your location.")
                    .setPositiveButton("Grant", object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, id: Int) {
                            // Grant calls isGranted again, which repeats the system request when
                            // permission is still missing.
                            isGranted()
                            di.dismiss()
                        }

                    })
                    .setNegativeButton("Cancel", null)
                    .show()
            } else {
                // On a grant, tracking starts here the same way startLocation would.
                myLocation = MyLocation(applicationContext, this, this)
                myLocation?.start()
            }
        }
    }

    /**
     * Queries the place search service and turns the results into dropdown suggestions; it returns
     * at once, since the reply arrives later in the callback.
     */
    protected fun search(keyword: String) {
        // The base URL is read from a system property and falls back to the default when it is
        // unset, and the keyword is URL-encoded as UTF-8.
        Api.getCall(
            applicationContext, System.getProperty("liveearthmap.geonames.url", "http://api.geonames.org/") + "searchJSON?q=" + URLEncoder.encode(keyword, "UTF-8") +
                    "&maxRows=10&username=GEONAMES_USERNAME", "", object : Api.VolleyCallBack {

                override fun onResponse(result: String) {

                    try {

                        // Any parse failure is caught by the empty catch below, so a bad reply
                        // only leaves the dropdown without new suggestions.
                        val obj = JSONObject(result)
                        if (obj.has("geonames")) {

                            val jsArray = obj.getJSONArray("geonames");
                            // The old places are dropped before refilling, so positions in names
                            // and list stay aligned.
                            list.clear()
                            val names = ArrayList<String>()
                            var i = 0
                            // Each entry adds one PlacesDetail and its name, for example two
                            // entries yield two places and two suggestions.
                            while (i < jsArray.length()) {
                                val jsObjCarrier = jsArray.getJSONObject(i);
                                val carrierDetail: PlacesDetail
                                carrierDetail = PlacesDetail();
                                carrierDetail.lng = Parser.getString(jsObjCarrier, "lng");
                                carrierDetail.lat = Parser.getString(jsObjCarrier, "lat");
                                carrierDetail.name = Parser.getString(jsObjCarrier, "name");
                                list.add(carrierDetail);
                                names.add(carrierDetail.name);
                                i++
                            }

                            val myAdapter = AutoCompleteAdapter(
                                applicationContext,
                                android.R.layout.simple_dropdown_item_1line, android.R.id.text1,
                                names
                            )

                            // A new adapter replaces the previous one on every reply, and the
                            // click listener is attached again with it.
                            findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).setAdapter(myAdapter)
                            findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).onItemClickListener =
                                onItemClickListener
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onError(error: VolleyError) {
                    // Request errors are only logged, and the previous suggestions stay in place.
                    Log.d("volleyerror", error.toString())
                }
            }
        )

    }

    // Moves the map to the place whose name matches the picked suggestion
    private val onItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            try {
                // The suggestions are list's names in the same order, so the loop starts at the
                // picked position: a place named like an earlier one is not taken for it.
                var i = position
                val sizeOfPlacesDetail = list.size
                while (i < sizeOfPlacesDetail) {
                    // The first place named like the picked suggestion wins and the loop stops.
                    if (parent.getItemAtPosition(position) == list.get(i).name) {
                        val lat = list.get(i).lat.toDouble()
                        val lng = list.get(i).lng.toDouble()
                        val name = list.get(i).name
                        goToLocation(lat, lng, name)
                        if (findViewById<TextView>(R.id.address) != null) {
                            findViewById<TextView>(R.id.address).setText(list.get(i).name)
                        }
                        break
                    }
                    i++
                }
            } catch (e: Exception) {
            }
        }

    /**
     * Each tap replaces all markers with one at the tapped point, titled with its reverse-geocoded
     * address.
     */
    protected fun setOnMapClick(googleMap: GoogleMap) {
        googleMap.setOnMapClickListener { point ->
            if (!isShow) {
                googleMap.clear()
                val icon =
                    Utils.vectorToBitmap(applicationContext)
                var address = Utils
                    .getCompleteAddressString(
                        applicationContext,
                        point!!.latitude, point!!.longitude
                    )
                // For example "Unnamed Road, Springfield" becomes " Springfield", which is trimmed
                // for the address view but not for the search field.
                address = address.replace("Unnamed Road,", "");
                googleMap.addMarker(
                    MarkerOptions().position(LatLng(point!!.latitude, point!!.longitude))
                        .icon(icon).title(address)
                )
                if (findViewById<TextView>(R.id.address) != null) {
                    findViewById<TextView>(R.id.address).setText(address.trim())
                }
                // Filling the search field lets a later search start from the tapped place's
                // address.
                findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).setText(address)

            }
        }

    }

    /**
     * Acts like the one-argument version and also fetches the altitude of the tapped point into
     * textView.
     */
    protected fun setOnMapClick(googleMap: GoogleMap, textView: TextView) {
        googleMap.setOnMapClickListener { point ->
            if (!isShow) {
                googleMap.clear()
                val icon =
                    Utils.vectorToBitmap(applicationContext)
                var address = Utils
                    .getCompleteAddressString(
                        applicationContext,
                        point!!.latitude, point!!.longitude
                    )
                address = address.replace("Unnamed Road,", "");
                googleMap.addMarker(
                    MarkerOptions().position(LatLng(point!!.latitude, point!!.longitude))
                        .icon(icon).title(address)
                )
                if (findViewById<TextView>(R.id.address) != null) {
                    findViewById<TextView>(R.id.address).setText(address.trim())
                }
                findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).setText(address)

                // The point is sent as "latitude,longitude", for example "48.5,2.25".
                val call = RetrofitClientInstance.getRetServiceNew(Constants.ALTITUDE_URL)!!.getAltitude(
                    "" + point.latitude + "," + point.longitude
                )
                call.enqueue(object : Callback<AlitudeResponse> {
                    // Network or parsing failures only show a toast, and textView keeps its
                    // previous text.
                    override fun onFailure(call: Call<AlitudeResponse>, t: Throwable) {
                        Toast.makeText(this@LocationActivity, "Something went wrong!", Toast.LENGTH_SHORT)
                            .show()
                    }

                    override fun onResponse(
                        call: Call<AlitudeResponse>,
                        response: Response<AlitudeResponse>?
                    ) {
                        // A failed HTTP reply or a status other than "success" leaves textView
                        // unchanged.
                        if (response != null && response.isSuccessful) {
                            val alitudeResponse = response.body() as AlitudeResponse
                            if (alitudeResponse.status == "success") {
                                // This local list holds the altitude values and hides the places
                                // field of the same name.
                                val list = alitudeResponse.data
                                try {
                                    val number: Number = list.get(0)
                                    // toInt drops the fraction, so an altitude of 35.9 is shown as
                                    // "35 m".
                                    textView.setText("" + number.toInt() + " m")

                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                    // When the first value is null, the text asks the user to tap
                                    // somewhere else.
                                    textView.setText("Tap within radius")
                                }
                            }
                        }
                    }

                })


            }
        }
    }
}
