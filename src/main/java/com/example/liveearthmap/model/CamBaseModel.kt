/*
 * A Gson wrapper whose AllCams key holds the camera list, which is empty by default.
 */
package com.example.liveearthmap.model

import com.google.gson.annotations.SerializedName

data class CamBaseModel(

    @SerializedName("AllCams")
    var AllCams: ArrayList<AllCams> = ArrayList()

)
