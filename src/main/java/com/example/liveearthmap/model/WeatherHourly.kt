package com.example.liveearthmap.model

/**
 * The forecast answer as WeatherActivity reads it: one AllList entry per forecast time. Every part
 * starts empty: "", 0 or an empty list.
 */
class WeatherHourly {
    var root: Root? = Root()

    class Root {
        var cod: String = ""
        var message: Double = 0.0
        var cnt: Int = 0
        var list: MutableList<AllList>? = ArrayList()
        var city: City? = City()
    }

    class AllList {
        var dt: Long = 0
        var main: Main = Main()
        var weather: MutableList<Weather> = ArrayList()
        var clouds: Clouds? = Clouds()
        var wind: Wind? = Wind()
        var rain: Rain? = Rain()
        var sys: Sys? = Sys()
        /** "yyyy-MM-dd HH:mm:ss" */
        var dt_txt: String = ""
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
        var temp_kf: Double = 0.0
    }

    class Weather {
        var id: Int = 0
        var main: String = ""
        var description: String = ""
        var icon: String = ""
    }

    class Clouds {
        var all: Int = 0
    }

    /** Speed in m/s, direction in degrees. */
    class Wind {
        var speed: Double = 0.0
        var deg: Double = 0.0
    }

    /** Rain of the last hour, in mm (the "1h" key). */
    class Rain {
        var oneH: Double = 0.0
    }

    class Sys {
        var pod: String = ""
    }

    class City {
        var id: Int = 0
        var name: String = ""
        var country: String = ""
        var coord: Coord? = Coord()
    }

    class Coord {
        var lat: Double = 0.0
        var lon: Double = 0.0
    }
}
