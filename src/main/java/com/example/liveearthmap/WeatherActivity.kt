/*
 * Shows the current weather and a forecast strip for the device's location. onCreate builds the
 * toolbar, themed background, horizontal list and ad views, then starts MyLocation. The first fix
 * sent to locationChange fires two GETs: the current-weather reply is parsed inline into
 * WeatherData and drawn by setCurrentData, and the forecast reply comes back to this activity's
 * onResponse, which parses it into WeatherHourly and hands it to WeatherAdapter. Location updates
 * are stopped three seconds after that fix and on destroy, and restarted after the settings
 * request result.
 */
package com.example.liveearthmap

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyError
import com.example.liveearthmap.adapter.WeatherAdapter
import com.example.liveearthmap.model.WeatherData
import com.example.liveearthmap.model.WeatherHourly
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.Api
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.MyLocation
import com.example.liveearthmap.other.Parser
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.Utils
import com.google.android.gms.common.ConnectionResult

import org.json.JSONException
import org.json.JSONObject

class WeatherActivity : BaseActivity(), Api.VolleyCallBack, MyLocation.OnLocationUpdate {


    /**
     * Assigned in onCreate and replaced in onActivityResult. Reading it before onCreate runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var myLocation: MyLocation
    /**
     * Set to true on the first fix and never cleared here. Later fixes, including those from a
     * MyLocation restarted in onActivityResult, send no new requests.
     */
    var go = false

    /**
     * Finishes without calling super. The toolbar back icon also routes here.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Runs before setContentView, so the layout is inflated after whatever setLanguage
        // configures.
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_weather)

        AnalyticsFirebase.logEvents("17", "Weather", "Weather Landed")
        findViewById<TextView>(R.id.titleText).setTextColor(Color.WHITE)
        findViewById<ImageView>(R.id.toolbarImage).setColorFilter(Color.WHITE)
        findViewById<ImageView>(R.id.toolbarImage).setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(R.id.toolbarImage).setOnClickListener { onBackPressed() }
        // The dark theme gets a flat colour, and the light theme gets a drawable background.
        if (saveValue.isDarkTheme) {
            findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(Color.parseColor("#000230"))
        } else {
            findViewById<ConstraintLayout>(R.id.root).setBackgroundResource(R.drawable.main_weather_bg)
        }
        // The list starts with no adapter. One is attached only when a forecast reply is parsed in
        // onResponse.
        findViewById<RecyclerView>(R.id.weatherRecyclerView).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        // The activity implements OnLocationUpdate, so locationChange, connectionFailed and
        // connectionSuspended are delivered back here.
        myLocation = MyLocation(applicationContext, this, this)
        myLocation.start()


        findViewById<ImageView>(R.id.noAdView).setOnClickListener {
            // The billing screen opens only when the remote key equals "yes". Any other value
            // makes the tap do nothing.
            if (RemoteKeys.on_billing_screen == "yes") {
                startActivity(Intent(this, BillingActivity::class.java))
            }
        }


        // The ad section is touched only when the remote key matches Constants.AL. Otherwise
        // mainAdLayout keeps its layout-defined visibility.
        if (RemoteKeys.lem_weather_native_new == Constants.AL) {
            val adView = findViewById<FrameLayout>(R.id.admobNativeView)
            loadAppLovinNativeAd(adView)
        }

        findViewById<ImageView>(R.id.lem).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.lem).setOnClickListener {
            startActivity(Intent(this, com.example.liveearthmap.SatelliteViewActivity::class.java))
        }
        openAd(RemoteKeys.lem_weather_inter)


    }

    /**
     * Connection failures and suspensions are ignored. Without a fix no request is sent, and the
     * weather views keep their layout defaults.
     */
    override fun connectionFailed(connectionResult: ConnectionResult?) {
    }

    override fun connectionSuspended(i: Int) {
    }

    /**
     * Hides the whole ad section.
     */
    private fun loadAppLovinNativeAd(adView: FrameLayout) {
        findViewById<ConstraintLayout>(R.id.mainAdLayout).visibility = View.GONE
    }


    /**
     * An empty string or a value of exactly 0 counts as missing and shows "---". A calm wind or 0%
     * humidity therefore also shows "---". root, weather, main and wind are dereferenced with !!,
     * so a null throws NullPointerException, which the caller's JSONException catch does not
     * handle.
     */
    private fun setCurrentData(weatherData: WeatherData) {
        if (weatherData.root!!.name == "") {
            findViewById<TextView>(R.id.cityName).text = "---"
        } else {
            findViewById<TextView>(R.id.cityName).text = weatherData.root!!.name
        }

        // Only the first weather entry is shown. An empty list leaves the description and icon as
        // they were.
        if (weatherData.root!!.weather!!.size > 0) {
            if (weatherData.root!!.weather!![0].main == "") {
                findViewById<TextView>(R.id.weatherDec).text = "---"
            } else {
                findViewById<TextView>(R.id.weatherDec).text = weatherData.root!!.weather!![0].main
            }

            if (weatherData.root!!.weather!![0].icon != "") {
                // Utils.getIcon maps the icon code to a drawable. An empty code keeps the current
                // image.
                findViewById<ImageView>(R.id.weatherImage).setImageResource(Utils.getIcon(weatherData.root!!.weather!![0].icon))
            }
        }

        // Temperatures arrive in Kelvin
        if (weatherData.root!!.main!!.temp != 0.toDouble()) {
            // toInt truncates toward zero. For example, 293.9 K gives 20.75, shown as "20°", and
            // 270 K gives -3.15, shown as "-3°".
            findViewById<TextView>(R.id.temp).text = (weatherData.root!!.main!!.temp - 273.15).toInt().toString() + "°"
        } else {
            findViewById<TextView>(R.id.temp).text = "---"
        }

        // Wind speed arrives in m/s
        if (weatherData.root!!.wind!!.speed != 0.toDouble()) {
            // For example, 4.2 m/s × 3.6 = 15.12, which truncates to "15Km/h".
            findViewById<TextView>(R.id.wind).text = ((weatherData.root!!.wind!!.speed * 3.6).toInt()).toString() + "Km/h"
        } else {
            findViewById<TextView>(R.id.wind).text = "---"
        }

        if (weatherData.root!!.main!!.humidity == 0) {
            findViewById<TextView>(R.id.humidity).text = "---"
        } else {
            findViewById<TextView>(R.id.humidity).text = weatherData.root!!.main!!.humidity.toString() + "%"
        }

        if (weatherData.root!!.main!!.temp_max == 0.toDouble()) {
            findViewById<TextView>(R.id.maximumTemp).text = "---"
        } else {
            // Uses the same Kelvin conversion as the current temperature. temp_min is parsed but
            // not shown.
            findViewById<TextView>(R.id.maximumTemp).text = (weatherData.root!!.main!!.temp_max - 273.15).toInt().toString() + "°"
        }
    }


    /**
     * Handles the forecast reply only, because that request passes this as its callback. Each
     * entry of "list" becomes an AllList with its nested objects copied field by field. A wrong
     * JSON type from getJSONObject or getJSONArray throws JSONException, which is caught and shown
     * as an "Error" toast, and no adapter is set.
     */
    override fun onResponse(response: String?) {
        try {
            val latestData = WeatherHourly()
            val root = JSONObject(response)
            if (root.has("cod")) {
                latestData.root!!.cod = Parser.getString(root, "cod")
            }

            if (root.has("message")) {
                latestData.root!!.message = Parser.getDouble(root, "message")
            }

            if (root.has("cnt")) {
                latestData.root!!.cnt = Parser.getInt(root, "cnt")
            }

            if (root.has("list")) {
                val list = root.getJSONArray("list")
                val len = list.length()
                // When len is 0 the range 0..-1 is empty, so no entries are added and the adapter
                // receives an empty list.
                for (i in 0..(len - 1)) {
                    val allList = WeatherHourly.AllList()
                    val singleList = list.getJSONObject(i)
                    // dt and dt_txt are read without a has() check, unlike the nested objects.
                    allList.dt = Parser.getLong(singleList, "dt")
                    if (singleList.has("main")) {
                        val main = singleList.getJSONObject("main")
                        allList.main!!.temp = Parser.getDouble(main, "temp")
                        allList.main!!.temp_min = Parser.getDouble(main, "temp_min")
                        allList.main!!.temp_max = Parser.getDouble(main, "temp_max")
                        allList.main!!.pressure = Parser.getDouble(main, "pressure")
                        allList.main!!.sea_level = Parser.getDouble(main, "sea_level")
                        allList.main!!.grnd_level = Parser.getDouble(main, "grnd_level")
                        allList.main!!.humidity = Parser.getInt(main, "humidity")
                        allList.main!!.temp_kf = Parser.getDouble(main, "temp_kf")
                    }

                    if (singleList.has("weather")) {
                        val weather = singleList.getJSONArray("weather")
                        val l2 = weather.length()
                        for (j in 0..(l2 - 1)) {
                            val singleWeather = WeatherHourly.Weather()
                            val single = weather.getJSONObject(j)
                            singleWeather.description = Parser.getString(single, "description")
                            singleWeather.icon = Parser.getString(single, "icon")
                            singleWeather.main = Parser.getString(single, "main")
                            singleWeather.id = Parser.getInt(single, "id")
                            allList.weather!!.add(singleWeather)
                        }
                    }

                    if (singleList.has("clouds")) {
                        val cloud = singleList.getJSONObject("clouds")
                        allList.clouds!!.all = Parser.getInt(cloud, "all")
                    }

                    if (singleList.has("wind")) {
                        val wind = singleList.getJSONObject("wind")
                        allList.wind!!.speed = Parser.getDouble(wind, "speed")
                        allList.wind!!.deg = Parser.getDouble(wind, "deg")
                    }

                    if (singleList.has("rain")) {
                        val rain = singleList.getJSONObject("rain")
                        // The "1h" key is stored as oneH.
                        allList.rain!!.oneH = Parser.getDouble(rain, "1h")
                    }

                    if (singleList.has("sys")) {
                        val sys = singleList.getJSONObject("sys")
                        allList.sys!!.pod = Parser.getString(sys, "pod")
                    }

                    allList.dt_txt = Parser.getString(singleList, "dt_txt")
                    latestData.root!!.list!!.add(allList)
                }

            }

            if (root.has("city")) {
                val city = root.getJSONObject("city")
                latestData.root!!.city!!.id = Parser.getInt(city, "id")
                latestData.root!!.city!!.name = Parser.getString(city, "name")
                latestData.root!!.city!!.country = Parser.getString(city, "country")
                if (city.has("coord")) {
                    val coord = city.getJSONObject("coord")
                    latestData.root!!.city!!.coord!!.lat = Parser.getDouble(coord, "lat")
                    latestData.root!!.city!!.coord!!.lon = Parser.getDouble(coord, "lon")
                }

            }

            // Each reply replaces the adapter with one built over the freshly parsed list.
            val weatherAdapter = WeatherAdapter(latestData.root!!.list!!)
            findViewById<RecyclerView>(R.id.weatherRecyclerView).adapter = weatherAdapter
        } catch (e: JSONException) {
            Toast.makeText(applicationContext, "Error", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    override fun onError(error: VolleyError?) {
        // Shows a toast only for the forecast request. A null error throws at !! before the toast.
        error!!.printStackTrace()
        Toast.makeText(applicationContext, "Something went wrong", Toast.LENGTH_LONG).show()
    }

    override fun locationChange(location: Location?) {

        // go is set before location is dereferenced. A null first location therefore throws at !!
        // and blocks every later request.
        if (go) return
        go = true

        // The base URL comes from a JVM system property and falls back to the built-in default.
        // Latitude and longitude are appended as Double strings. This request uses its own
        // anonymous callback, so its reply never reaches the activity's onResponse.
        Api.getCall(applicationContext, System.getProperty("liveearthmap.weather.url", "http://api.openweathermap.org/data/2.5/") + "weather?lat=" + location!!.latitude + "&lon=" + location.longitude + "&appid=YOUR_OPENWEATHERMAP_API_KEY", "", object : Api.VolleyCallBack {
            override fun onResponse(response: String) {
                try {
                    val data = WeatherData()
                    // Parses the same way as the forecast. dt is read unconditionally, and the
                    // rest only when present.
                    val root = JSONObject(response)

                    if (root.has("coord")) {
                        val coord = root.getJSONObject("coord")
                        data.root!!.coordinate!!.lat = Parser.getDouble(coord, "lat")
                        data.root!!.coordinate!!.lon = Parser.getDouble(coord, "lon")
                    }
                    if (root.has("weather")) {
                        val weathers = root.getJSONArray("weather")
                        val len = weathers.length()
                        for (i in 0..(len - 1)) {
                            val weather = weathers.getJSONObject(i)
                            val dataWeather = WeatherData.Weather()
                            dataWeather.description = Parser.getString(weather, "description")
                            dataWeather.icon = Parser.getString(weather, "icon")
                            dataWeather.main = Parser.getString(weather, "main")
                            dataWeather.id = Parser.getInt(weather, "id")
                            data.root!!.weather!!.add(dataWeather)
                        }
                    }

                    if (root.has("base")) {
                        data.root!!.base = Parser.getString(root, "base")
                    }

                    if (root.has("main")) {
                        val main = root.getJSONObject("main")
                        data.root!!.main!!.grnd_level = Parser.getDouble(main, "grnd_level")
                        data.root!!.main!!.sea_level = Parser.getDouble(main, "sea_level")
                        data.root!!.main!!.temp_max = Parser.getDouble(main, "temp_max")
                        data.root!!.main!!.temp_min = Parser.getDouble(main, "temp_min")
                        data.root!!.main!!.humidity = Parser.getInt(main, "humidity")
                        data.root!!.main!!.pressure = Parser.getDouble(main, "pressure")
                        data.root!!.main!!.temp = Parser.getDouble(main, "temp")
                    }

                    if (root.has("wind")) {
                        val wind = root.getJSONObject("wind")
                        data.root!!.wind!!.speed = Parser.getDouble(wind, "speed")
                        data.root!!.wind!!.deg = Parser.getDouble(wind, "deg")
                    }

                    if (root.has("clouds")) {
                        val clouds = root.getJSONObject("clouds")
                        data.root!!.clouds!!.all = Parser.getInt(clouds, "all")
                    }

                    data.root!!.dt = Parser.getLong(root, "dt")

                    if (root.has("sys")) {
                        val sys = root.getJSONObject("sys")
                        data.root!!.sys!!.country = Parser.getString(sys, "country")
                        data.root!!.sys!!.message = Parser.getDouble(sys, "message")
                        data.root!!.sys!!.sunrise = Parser.getInt(sys, "sunrise")
                        data.root!!.sys!!.sunset = Parser.getInt(sys, "sunset")
                    }

                    if (root.has("id")) {
                        data.root!!.id = Parser.getInt(root, "id")
                    }

                    if (root.has("name")) {
                        data.root!!.name = Parser.getString(root, "name")
                    }

                    if (root.has("cod")) {
                        // cod is read as an Int here but as a String in the forecast parse.
                        data.root!!.cod = Parser.getInt(root, "cod")
                    }

                    setCurrentData(data)

                } catch (e: JSONException) {
                    Toast.makeText(applicationContext, "Error", Toast.LENGTH_SHORT).show()

                }
            }

            override fun onError(error: VolleyError) {
                // Failures of the current-weather request are only printed. No toast is shown, and
                // the current-weather views keep their defaults.
                error.printStackTrace()
            }
        })

        // Both requests are sent back to back without waiting for each other. Each reply updates
        // separate views, so the order in which they arrive does not matter.
        Api.getCall(applicationContext, System.getProperty("liveearthmap.weather.url", "http://api.openweathermap.org/data/2.5/") + "forecast?lat=" + location.latitude + "&lon=" + location.longitude + "&appid=YOUR_OPENWEATHERMAP_API_KEY", "", this)

        // The lambda reads myLocation when it runs, not when it is posted. If onActivityResult
        // swaps the instance within the three seconds, the new instance is the one stopped.
        // Handler() binds to the looper of the thread that calls locationChange.
        Handler().postDelayed({ myLocation.stop() }, 3000)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Restarts location for this request code whatever resultCode says. The old instance is
        // stopped before the new one replaces it.
        if (requestCode == Constants.REQUEST_CHECK_SETTINGS) {
            myLocation.stop()
            myLocation = MyLocation(applicationContext, this, this)
            myLocation.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Updates still run if the screen closes before the first fix's delayed stop.
        myLocation.stop()
    }

}
