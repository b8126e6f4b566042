/*
 * Holds one radio station record decoded from JSON by Gson, with each property bound to a JSON key
 * through its SerializedName annotation. Every property is a nullable var that defaults to null,
 * so a key that is missing from the JSON, or that is given as null, leaves its property null, and
 * callers must check before use. Coordinates arrive as strings in geoLat and geoLong, so they must
 * be parsed before they can be used as numbers.
 */
package com.example.liveearthmap.model

import com.google.gson.annotations.SerializedName

data class RadioResponse(

    @field:SerializedName("changeuuid")
    var changeuuid: String? = null,

    @field:SerializedName("stationuuid")
    var stationuuid: String? = null,

    @field:SerializedName("serveruuid")
    var serveruuid: String? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("url")
    var url: String? = null,

    @field:SerializedName("url_resolved")
    var urlResolved: String? = null,

    @field:SerializedName("homepage")
    var homepage: String? = null,

    @field:SerializedName("favicon")
    var favicon: String? = null,

    @field:SerializedName("tags")
    var tags: String? = null,

    @field:SerializedName("country")
    var country: String? = null,

    @field:SerializedName("countrycode")
    var countrycode: String? = null,

    @field:SerializedName("iso_3166_2")
    var iso31662: String? = null,

    @field:SerializedName("state")
    var state: String? = null,

    @field:SerializedName("language")
    var language: String? = null,

    @field:SerializedName("languagecodes")
    var languagecodes: String? = null,

    @field:SerializedName("votes")
    var votes: Int? = null,

    @field:SerializedName("lastchangetime")
    var lastchangetime: String? = null,

    @field:SerializedName("lastchangetime_iso8601")
    var lastchangetimeIso8601: String? = null,

    @field:SerializedName("codec")
    var codec: String? = null,

    @field:SerializedName("bitrate")
    var bitrate: Int? = null,

    @field:SerializedName("hls")
    var hls: Int? = null,

    @field:SerializedName("lastcheckok")
    var lastcheckok: Int? = null,

    @field:SerializedName("lastchecktime")
    var lastchecktime: String? = null,

    @field:SerializedName("lastchecktime_iso8601")
    var lastchecktimeIso8601: String? = null,

    @field:SerializedName("lastcheckoktime")
    var lastcheckoktime: String? = null,

    @field:SerializedName("lastcheckoktime_iso8601")
    var lastcheckoktimeIso8601: String? = null,

    @field:SerializedName("lastlocalchecktime")
    var lastlocalchecktime: String? = null,

    @field:SerializedName("lastlocalchecktime_iso8601")
    var lastlocalchecktimeIso8601: String? = null,

    @field:SerializedName("clicktimestamp")
    var clicktimestamp: String? = null,

    @field:SerializedName("clicktimestamp_iso8601")
    var clicktimestampIso8601: String? = null,

    @field:SerializedName("clickcount")
    var clickcount: Int? = null,

    @field:SerializedName("clicktrend")
    var clicktrend: Int? = null,

    @field:SerializedName("ssl_error")
    var sslError: Int? = null,

    @field:SerializedName("geo_lat")
    var geoLat: String? = null,

    @field:SerializedName("geo_long")
    var geoLong: String? = null,

    @field:SerializedName("has_extended_info")
    var hasExtendedInfo: Boolean? = null,

    @field:SerializedName("bgimage")
    var bgimage: Int? = null
)
