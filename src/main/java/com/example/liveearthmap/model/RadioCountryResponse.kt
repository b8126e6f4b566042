/*
 * Gson model of one country entry: name and station count, both optional.
 */
package com.example.liveearthmap.model

import com.google.gson.annotations.SerializedName

data class RadioCountryResponse(
    @SerializedName("name") var name: String? = "",
    @SerializedName("stationcount") var stationcount: Int? = null
)
