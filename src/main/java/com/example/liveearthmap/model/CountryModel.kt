/*
 * Holds a place name with its lattitude and longitude, all as strings.
 */
package com.example.liveearthmap.model

data class CountryModel(
    var placeName: String,
    var lattitude: String,
    var longitude: String
) {

}
