/*
 * A Gson mapping of a root string plus a suffix list, which is empty when absent.
 */
package com.example.liveearthmap.model

import com.google.gson.annotations.SerializedName

data class Idd(
    @SerializedName("root") var root: String? = null,
    @SerializedName("suffixes") var suffixes: ArrayList<String> = arrayListOf()
)
