/*
 * A Gson-mapped record for one camera entry: name, MJPEG stream URL, country, city and
 * coordinates, all as nullable strings.
 */
package com.example.liveearthmap.model

import com.google.gson.annotations.SerializedName

class AllCams {
    /**
     * The id has no SerializedName, so Gson matches the JSON key id directly. It stays 0 when that
     * key is absent, and the second constructor never sets it.
     */
    var id: Int = 0;
    @SerializedName("cam_name")
    var camName: String? = null;

    @SerializedName("url_mjpeg")
    var urlMjpeg: String? = null;

    @SerializedName("cam_country")
    var camCountry: String? = null;

    @SerializedName("cam_city")
    var camCity: String? = null;

    @SerializedName("lat")
    var lat: String? = null;

    @SerializedName("lang")
    var lang: String? = null;


    /**
     * The no-argument constructor leaves every field at its default, 0 or null.
     */
    constructor() {

    }

    constructor(
        camName: String?,
        urlMjpeg: String?,
        camCountry: String?,
        camCity: String?,
        lat: String?,
        lang: String?
    ) {
        this.camName = camName
        this.urlMjpeg = urlMjpeg
        this.camCountry = camCountry
        this.camCity = camCity
        this.lat = lat
        this.lang = lang
    }
}
