/*
 * Retrofit description of place search: one GET sending query text and answer format, returning
 * places.
 */
package com.example.liveearthmap.network

import com.example.liveearthmap.model.ItemSearch
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {
    @GET("search")
    fun search(@Query("q") query: String, @Query("format") format: String): Call<List<ItemSearch>>
}
