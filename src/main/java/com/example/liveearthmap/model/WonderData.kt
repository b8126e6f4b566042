package com.example.liveearthmap.model

import java.io.Serializable

/**
 * One wonder of the list; travels to the detail screen as a Serializable extra.
 */
data class WonderData(
    var name: String,
    var icon: Int,
    var url: String,
    var latitude: Double,
    var longitude: Double
) : Serializable
