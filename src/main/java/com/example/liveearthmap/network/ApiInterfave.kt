/*
 * Retrofit description of the altitude service: one GET returning the heights of the points given.
 */
package com.example.liveearthmap.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfave {

    /**
     * points is "latitude,longitude", e.g. "48.85,2.35".
     */
    @GET("elevation/v1/ele")
    fun getAltitude(@Query("points") points: String): Call<AlitudeResponse>
}
