package com.example.liveearthmap.model

import com.google.gson.annotations.SerializedName

/**
 * The caller's location as the region (IP geolocation) service answers it.
 */
data class RegionResponse(
    @SerializedName("country") var country: String? = null
)
