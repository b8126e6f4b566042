package com.example.liveearthmap.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Hands a successful body to success; an error status, an empty body or a transport failure
 * goes to failure.
 */
class ApiCallback<T>(
    private val success: (T) -> Unit,
    private val failure: (Throwable) -> Unit
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) success(body) else failure(HttpException(response))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        failure(t)
    }
}
