/*
 * Declares a Retrofit GET endpoint in Kotlin suspend form, whose Continuation receives the wrapped
 * altitude Response for the locations query.
 */
package com.example.liveearthmap.network;

import model.AltitudeResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AltitudeApi {

    @GET("api/v1/lookup")
    Object lookupAltitudes(@Query("locations") String coordsCsv, Continuation<? super Response<AltitudeResponse>> continuation);
}
