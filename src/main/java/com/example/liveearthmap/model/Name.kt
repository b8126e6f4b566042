/*
 * Gson model for a country's common and official names, both nullable.
 */
package com.example.liveearthmap.model

import com.google.gson.annotations.SerializedName

data class Name(
    @SerializedName("common") var common: String? = null,
    @SerializedName("official") var official: String? = null
)
