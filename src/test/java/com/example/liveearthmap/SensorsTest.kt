/*
 * Robolectric tests for the sensor and location screens. Simulated GPS fixes drive the
 * speedometer's current, maximum and average speed and its ride distance. Simulated accelerometer
 * and magnetometer events drive the compass heading. Location fixes also drive the weather screen,
 * which asks an HTTP server for current weather and a forecast; the system property
 * liveearthmap.weather.url points it at a local server, and each test clears the property in
 * finally. fix() hands a location to every listener and then drains the main looper, so the app's
 * location callbacks have run by the time a test checks the screen.
 */
package com.example.liveearthmap

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.adapter.WeatherAdapter
import com.github.anastr.speedviewlib.AwesomeSpeedometer
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.InetSocketAddress
import java.time.Duration
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SensorsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))


    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Builds a GPS fix with 5 m accuracy, stamped with the current wall-clock and elapsed-realtime
     * times, and hands it to the location listeners.
     */
    private fun fix(lat: Double, lon: Double, speed: Float = 0f) {
        val l = Location(LocationManager.GPS_PROVIDER)
        l.latitude = lat
        l.longitude = lon
        l.speed = speed
        l.accuracy = 5f
        l.time = System.currentTimeMillis()
        l.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(l)
        idle()
    }

    @Test
    fun speedometerRideFromFixes() {
        // Permission is granted before the activity is created, so it can request updates at once.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val a = Robolectric.buildActivity(SpeedometerActivity::class.java).setup().get()
        val needle = a.findViewById<AwesomeSpeedometer>(R.id.pointerSpeedometer)
        val play = a.findViewById<TextView>(R.id.play)
        // The texts are checked in this order: speed, blurred speed, maximum, average, distance.
        val ids = listOf(R.id.speedTextView, R.id.speedTextViewBlur, R.id.maxSpeed, R.id.averageSpeed, R.id.totalDistance)

        play.performClick()
        assertEquals("Stop", play.text.toString())
        // 12.5 m/s is 45 km/h; the first fix is the ride's origin, so no distance yet
        fix(52.0, 13.0, 12.5f)
        // Lets the needle's two-second swing finish on the test clock.
        idle(2000)
        assertEquals(45f, needle.speed, 0.01f)
        assertEquals(listOf("45", "045", "45Km/h", "0Km/h", "0.00 m"), ids.map { a.text(it) })

        // 5 min after Play, about 1.51 km north at 5 m/s: below the maximum, distance in km, 1.51 km / 5 min = 18 km/h
        idle(298_000)
        fix(52.01358, 13.0, 5f)
        assertEquals(listOf("18", "018", "45Km/h", "18Km/h", "1.51 km"), ids.map { a.text(it) })

        // A standing fix drops the needle and the speed to 0 and leaves the other texts
        fix(52.01358, 13.0, 0f)
        idle(2000)
        assertEquals(0f, needle.speed, 0.01f)
        assertEquals(listOf("0", "00", "45Km/h", "18Km/h", "1.51 km"), ids.map { a.text(it) })

        play.performClick()
        assertEquals("Play", play.text.toString())

        // A second ride is measured from its own first fix, not from the first ride's origin
        play.performClick()
        // The new ride starts far from the last one, yet its distance begins at 0.00 m.
        fix(52.5, 13.0, 12.5f)
        assertEquals("0.00 m", a.text(R.id.totalDistance))
        // A minute after Play (the needle's 2 s swing runs on the test clock), 0.01° north: 1.11 km / 60 s = 66 km/h
        idle(58_000)
        fix(52.51, 13.0, 15f)
        // About 1113 m in 60 s is about 18.5 m/s, or 66.8 km/h, shown as 66.
        assertEquals(listOf("1.11 km", "66Km/h"), listOf(a.text(R.id.totalDistance), a.text(R.id.averageSpeed)))
        play.performClick()
        a.findViewById<View>(R.id.compass).performClick()
        assertEquals(CompassActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun speedometerWithoutPermissionAsksAndRidesOnceGranted() {
        val a = Robolectric.buildActivity(SpeedometerActivity::class.java).setup().get()
        // Without permission, creating the activity asks for fine location.
        assertTrue(ACCESS_FINE_LOCATION in shadowOf(a).lastRequestedPermission.requestedPermissions)
        val play = a.findViewById<View>(R.id.play)
        play.performClick()
        fix(52.0, 13.0, 12.5f)
        // A ride without permission ignores fixes, so the speed stays 0.
        assertEquals("0", a.text(R.id.speedTextView))
        play.performClick()
        // Granted in the dialog: the next ride measures
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // Grant result 0 is PERMISSION_GRANTED for both permissions.
        a.onRequestPermissionsResult(0, arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), intArrayOf(0, 0))
        play.performClick()
        fix(52.0, 13.0, 12.5f)
        assertEquals("45", a.text(R.id.speedTextView))
    }

    @Test
    fun compassTurnsToHeadingFromAccelerometerAndMagnetometer() {
        val sm = shadowOf(app.getSystemService(SensorManager::class.java))
        // Both sensors are registered before the activity is created, so it finds them when it
        // registers its listeners.
        val sensors = intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD).associateWith { ShadowSensor.newInstance(it) }
        sensors.values.forEach { sm.addSensor(it) }
        val c = Robolectric.buildActivity(CompassActivity::class.java).setup()
        val image = c.get().findViewById<ImageView>(R.id.compassImage)
        // Sends one reading for the given sensor type to every listener; the timestamp is fixed at
        // 1.
        fun send(type: Int, vararg v: Float) =
            sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors[type], v).setTimestamp(1).build())

        // Lying flat; without a magnetometer reading nothing turns
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        assertEquals(0f, image.rotation)
        // North (and down) to the device's left: it points east
        send(Sensor.TYPE_MAGNETIC_FIELD, -20f, 0f, -40f)
        assertEquals("90°", c.get().text(R.id.degree))
        // The image turns by minus the heading: 90° of heading gives a rotation of -90.
        assertEquals(-90f, image.rotation)
        // North to its right: west, 270 rather than -90
        send(Sensor.TYPE_MAGNETIC_FIELD, 20f, 0f, -40f)
        assertEquals("270°", c.get().text(R.id.degree))

        c.pause()
        // Pausing unregisters the activity as a sensor listener.
        assertFalse(sm.hasListener(c.get()))
    }

    @Test
    fun weatherAndForecastForFirstFixFromServer() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // Port 0 makes the server take any free port; the URL is then built from the port it got.
        val server = StubServer.start(0)
        System.setProperty("liveearthmap.weather.url", "http://127.0.0.1:${server.address.port}/weather/")
        try {
            val a = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
            fix(52.52, 13.40)
            val rv = a.findViewById<RecyclerView>(R.id.weatherRecyclerView)
            // The replies arrive off the main thread, so the looper is stepped 50 ms at a time
            // until the city name and the forecast adapter are both set.
            assertTrue(idleUntil(step = Duration.ofMillis(50)) { a.text(R.id.cityName) == "Berlin" && rv.adapter != null })
            // Kelvin to whole °C, m/s to km/h: 291.15 K, 4.1 m/s, 62 %, max 292.6 K
            assertEquals(listOf("Clouds", "18°", "14Km/h", "62%", "19°"),
                listOf(R.id.weatherDec, R.id.temp, R.id.wind, R.id.humidity, R.id.maximumTemp).map { a.text(it) })

            val first = (rv.adapter as WeatherAdapter).mData[0]
            assertEquals(40, rv.adapter!!.itemCount)
            // Lets the RecyclerView lay out its rows, so a holder exists for position 0.
            idle()
            val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
            // The row's day is the full weekday name, in the default locale, of the first ten
            // characters of dt_txt.
            assertEquals(LocalDate.parse(first.dt_txt.take(10)).dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()),
                (row.findViewById<TextView>(R.id.day)).text.toString())
            assertEquals("${(first.main.temp - 273.15).toInt()}°", row.findViewById<TextView>(R.id.temp).text.toString())
        } finally {
            // Stopping the server and clearing the property keep later tests from reaching this
            // server.
            server.stop(0)
            System.clearProperty("liveearthmap.weather.url")
        }
    }

    @Test
    fun weatherShowsDashesForMissingValuesAndToastsForBadForecasts() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // Read by the handler on each request, so each loop pass can change the forecast reply.
        var forecast = 500 to ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val (code, body) = if (ex.requestURI.path.endsWith("/weather"))
                // The current-weather reply has empty strings and leaves out fields, so the screen
                // must fall back to dashes.
                200 to """{"name":"","weather":[{"main":"","icon":""}],"main":{"temp":0},"wind":{}}""" else forecast
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer to send no body, as used for the empty 500 reply.
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("liveearthmap.weather.url", "http://127.0.0.1:${server.address.port}/w/")
        try {
            // A bare 500 should toast "Something went wrong"; a 200 with broken JSON should toast
            // "Error".
            for ((answer, toast) in listOf((500 to "") to "Something went wrong", (200 to "{") to "Error")) {
                forecast = answer
                val a = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
                fix(10.0 + answer.first, 20.0)
                assertTrue(idleUntil(step = Duration.ofMillis(50)) { ShadowToast.getTextOfLatestToast() == toast && a.text(R.id.cityName) == "---" })
                // All six weather texts fall back to "---", and no forecast adapter is set.
                assertEquals(List(6) { "---" }, listOf(R.id.cityName, R.id.weatherDec, R.id.temp, R.id.wind,
                    R.id.humidity, R.id.maximumTemp).map { a.text(it) })
                assertNull(a.findViewById<RecyclerView>(R.id.weatherRecyclerView).adapter)
            }
        } finally {
            server.stop(0)
            System.clearProperty("liveearthmap.weather.url")
        }
    }
}
