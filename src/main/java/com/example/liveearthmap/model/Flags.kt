/*
 * A Gson mapping of a flag's PNG and SVG links, both nullable.
 */
package com.example.liveearthmap.model

import com.google.gson.annotations.SerializedName

data class Flags(
    @SerializedName("png") var png: String? = null,
    @SerializedName("svg") var svg: String? = null
)
