/*
 * Plain holder pairing a country's name and code with its station count.
 */
package com.example.liveearthmap.model

data class RadioCountryModel(
    var name: String,
    var code: String,
    var stationCount: Int
)
