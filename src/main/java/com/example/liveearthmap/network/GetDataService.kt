/*
 * Retrofit endpoint declarations, each returning an RxJava Single of the full Response so callers
 * can inspect status codes. Paths are relative, so the base URL handed to RetrofitClientInstance
 * decides which server answers.
 */
package com.example.liveearthmap.network

import com.example.liveearthmap.model.RadioCountryResponse
import com.example.liveearthmap.model.RadioResponse
import com.example.liveearthmap.model.RegionResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GetDataService {

    @GET("countries")
    fun getCountriesList(): Single<Response<ArrayList<RadioCountryResponse>>>

    @GET("countrycodes")
    fun getCountryCodesList(): Single<Response<ArrayList<RadioCountryResponse>>>

    /**
     * limit and offset page through stations; hideBroken is sent as a query flag.
     */
    @GET("stations/bycountry/{countryName}")
    fun getRadioData(
        @Path("countryName") countryName: String, @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("hideBroken") hideBroken: Boolean
    ): Single<Response<ArrayList<RadioResponse>>>

    @GET("json")
    fun getRegionData(): Single<Response<RegionResponse>>

    /**
     * Returns the raw ResponseBody, so the caller parses the JSON itself.
     */
    @GET("v3.1/name/{name}")
    fun getCountryData(@Path("name") countryName: String): Single<Response<ResponseBody>>

}
