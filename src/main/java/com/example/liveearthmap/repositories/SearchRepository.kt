package com.example.liveearthmap.repositories

import com.example.liveearthmap.network.SearchApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The place search service; its address is read when the repository is created.
 */
class SearchRepository {
    val api: SearchApi = Retrofit.Builder()
        .baseUrl(System.getProperty("liveearthmap.nominatim.url", "https://nominatim.openstreetmap.org/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SearchApi::class.java)
}
