package com.example.liveearthmap.network;

import model.AltitudeResponse;

import kotlin.coroutines.Continuation;

import h9.u_2;

import j9.f_2;
import j9.t_2;

public interface AltitudeApi {

    /**
     * The Continuation parameter makes this a suspending call, so Kotlin callers must run it
     * inside a coroutine.
     */
    @f_2("api/v1/lookup")
    Object lookupAltitudes(@t_2("locations") String coordsCsv, Continuation<? super u_2<AltitudeResponse>> continuation);
}
