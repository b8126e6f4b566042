/*
 * A Gson mapping of one country record. Every parameter has a default, so Kotlin adds a
 * no-argument constructor. Missing keys then leave the nested Name, Idd and Flags objects empty,
 * the lists empty, and the scalar fields null.
 */
package com.example.liveearthmap.model

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("name") var name: Name? = Name(),
    @SerializedName("stationcount") var stationcount: Int? = null,
    @SerializedName("cca2") var cca2: String? = null,
    @SerializedName("idd") var idd: Idd? = Idd(),
    @SerializedName("capital") var capital: ArrayList<String> = arrayListOf(),
    @SerializedName("region") var region: String? = null,
    @SerializedName("area") var area: Double? = null,
    @SerializedName("population") var population: Long? = null,
    @SerializedName("timezones") var timezones: ArrayList<String> = arrayListOf(),
    @SerializedName("flags") var flags: Flags? = Flags()
)
