/*
 * Builds and caches one Retrofit instance and hands out service proxies from it. Both getters
 * compare the requested URL with the cached base URL and rebuild only on a mismatch, so
 * alternating between two servers recreates the client on each switch. The cached Retrofit is
 * shared by every caller of the object.
 */
package com.example.liveearthmap.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientInstance {

    private var retrofit: Retrofit? = null
    private var service: GetDataService? = null
    private var serviceApiInterface: ApiInterfave? = null

    /**
     * When isRecreate is true the cache is dropped first, forcing a rebuild with baseUrl.
     */
    private fun getRetrofitInstance(baseUrl: String, isRecreate: Boolean): Retrofit {
        if (isRecreate) retrofit = null
        if (retrofit == null) {
            // Underscore naming means fields without @SerializedName read snake_case keys, e.g.
            // countryName reads country_name.
            var gson = GsonBuilder().setLenient()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val retrofitBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
            val loggingInterceptor = HttpLoggingInterceptor()
            // BODY level logs full request and response bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

            // Connecting may take thirty seconds; reads and writes three minutes.
            val okHttpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(loggingInterceptor)
            retrofitBuilder.client(okHttpClientBuilder.build())
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            retrofit = retrofitBuilder.build()
        }
        return retrofit!!
    }

    fun getRetService(url: String): GetDataService {
        // With nothing cached the left side becomes the string "null", which never equals a real
        // URL, so the first call builds the client.
        val isRecreate = retrofit?.baseUrl()?.url().toString() != url
        val retrofit = getRetrofitInstance(url, isRecreate)
        // A new proxy is created on every call.
        service = retrofit.create(GetDataService::class.java)
        return service!!
    }

    fun getRetServiceNew(url: String): ApiInterfave {
        val isRecreate = retrofit?.baseUrl()?.url().toString() != url
        val retrofit = getRetrofitInstance(url, isRecreate)
        serviceApiInterface = retrofit.create(ApiInterfave::class.java)
        return serviceApiInterface!!
    }
}
