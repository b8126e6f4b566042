/*
 * Each method picks a base URL and gets a service for it from RetrofitClientInstance. It then
 * passes that endpoint's Single to registerApiRequest with the caller's callback, so results
 * arrive through RequestCallback on the main thread.
 */
package com.example.liveearthmap.repositories

import com.example.liveearthmap.network.RequestCallback
import com.example.liveearthmap.network.RetrofitClientInstance
import com.example.liveearthmap.other.Constants

class GeneralRepository : BaseRepository() {

    fun getRegionData(callback: RequestCallback?) {
        // callback!! throws on a null callback before any request is made; if getRetService
        // returns null, no request runs and the callback is never called.
        registerApiRequest(callback!!, RetrofitClientInstance.getRetService(Constants.REGION_BASE_URL)
            ?.getRegionData())
    }

    fun getRadioData(callback: RequestCallback?,countryName: String){
        registerApiRequest(callback!!, RetrofitClientInstance.getRetService(Constants.RADIO_BASE_URL)
            ?.getRadioData(countryName,20,0,true))
    }

    fun getCountriesList(callback: RequestCallback?) {
        registerApiRequest(callback!!, RetrofitClientInstance.getRetService(Constants.RADIO_BASE_URL)
            ?.getCountriesList())
    }

    fun getCountryCodesList(callback: RequestCallback?) {
        registerApiRequest(callback!!, RetrofitClientInstance.getRetService(Constants.RADIO_BASE_URL)
            ?.getCountryCodesList())
    }

    fun getCountryData(callback: RequestCallback?,name: String) {
        registerApiRequest(callback!!, RetrofitClientInstance.getRetService(Constants.COUNTRY_BASE_URL)
            ?.getCountryData(name))
    }

}
