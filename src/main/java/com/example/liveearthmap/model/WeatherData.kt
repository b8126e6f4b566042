package com.example.liveearthmap.model

/**
 * The current-weather answer as WeatherActivity reads it. Every part starts empty: "", 0 or an
 * empty list.
 */
class WeatherData {
    var root: Root? = Root()

    class Root {
        var coordinate: Coordinate? = Coordinate()
        var weather: MutableList<Weather>? = ArrayList()
        var base: String = ""
        var main: Main? = Main()
        var wind: Wind? = Wind()
        var clouds: Clouds? = Clouds()
        var dt: Long = 0
        var sys: Sys? = Sys()
        var id: Int = 0
        var name: String = ""
        var cod: Int = 0
    }

    class Coordinate {
        var lat: Double = 0.0
        var lon: Double = 0.0
    }

    class Weather {
        var id: Int = 0
        var main: String = ""
        var description: String = ""
        var icon: String = ""
    }

    /** Temperatures in Kelvin, pressures in hPa, humidity in percent. */
    class Main {
        var temp: Double = 0.0
        var temp_min: Double = 0.0
        var temp_max: Double = 0.0
        var pressure: Double = 0.0
        var sea_level: Double = 0.0
        var grnd_level: Double = 0.0
        var humidity: Int = 0
    }

    /** Speed in m/s, direction in degrees. */
    class Wind {
        var speed: Double = 0.0
        var deg: Double = 0.0
    }

    class Clouds {
        var all: Int = 0
    }

    class Sys {
        var message: Double = 0.0
        var country: String = ""
        var sunrise: Int = 0
        var sunset: Int = 0
    }
}
