/*
 * Callback pair for network results: a typed response or an ErrorModel, each with an int code.
 */
package com.example.liveearthmap.network

import com.example.liveearthmap.model.ErrorModel
import retrofit2.Response

interface RequestCallback {
    fun <t> onResponse(response: Response<t>?, code: Int)
    fun onError(response: ErrorModel, code: Int)
}
