/*
 * Fetches radio stations and country lists through GeneralRepository and publishes the results,
 * the loading state and errors as LiveData for the UI to observe. getRadioData() first asks for
 * region data, keeps it, then chains into getRadioData(country), which posts the stations.
 * getCountryList fetches countries sorted by station count, then calls getCountryCodesList, which
 * fetches a second list, sorts it the same way and joins the two by index into RadioCountryModel
 * entries. Callbacks store their results in fields that the next step reads, so the country step
 * must run before the code step. Every error posted carries the same generic message.
 */
package com.example.liveearthmap.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.example.liveearthmap.model.ErrorModel
import com.example.liveearthmap.model.RadioCountryModel
import com.example.liveearthmap.model.RadioCountryResponse
import com.example.liveearthmap.model.RadioObserverModel
import com.example.liveearthmap.model.RadioResponse
import com.example.liveearthmap.model.RegionResponse
import com.example.liveearthmap.network.RequestCallback
import com.example.liveearthmap.repositories.GeneralRepository

import retrofit2.Response

class RadioViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set true when a request chain starts and false when it ends or fails; postValue lets
     * repository callbacks update it from any thread.
     */
    var loadingLD: MutableLiveData<Boolean> = MutableLiveData()
    var errorLD: MutableLiveData<ErrorModel> = MutableLiveData()
    var radioResponseLD: MutableLiveData<ArrayList<RadioResponse>> = MutableLiveData()
    var radioResponseByRegionLD: MutableLiveData<ArrayList<RadioResponse>> = MutableLiveData()
    var countryDataListLD: MutableLiveData<ArrayList<RadioCountryModel>> = MutableLiveData()
    var imageLD: MutableLiveData<String> = MutableLiveData()
    var generalRepository: GeneralRepository = GeneralRepository()
    /**
     * Both station requests write here, so whichever response arrives last replaces the list.
     */
    var radioResponseList: ArrayList<RadioResponse> = ArrayList()
    /**
     * getCountryCodesList reads this by index, so it must be filled first.
     */
    var countryResponseList: ArrayList<RadioCountryResponse> = ArrayList()
    var countryCodesResponseList: ArrayList<RadioCountryResponse> = ArrayList()
    var radioObserverModel = RadioObserverModel()
    var mApplication: Application? = application
    /**
     * Assigned only when the region response holds a country.
     */
    var regionResponse: RegionResponse? = null

    fun getRadioData() {
        loadingLD.postValue(true)
        generalRepository.getRegionData(object : RequestCallback {
            override fun onError(response: ErrorModel, code: Int) {
                loadingLD.postValue(false)
                errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
            }

            override fun <T> onResponse(response: Response<T>?, code: Int) {
                // A null body, or one without a country, fails this check and is reported as an error.
                if ((response?.body() as? RegionResponse)?.country != null) {
                    regionResponse = response?.body() as RegionResponse
                    // Loading stays true here; the station request started by this call clears it.
                    getRadioData(regionResponse?.country!!)
                } else {
                    loadingLD.postValue(false)
                    errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
                }
            }
        })
    }

    /**
     * Does not set loading to true itself, because the region step has already done so when this
     * runs as part of the chain.
     */
    fun getRadioData(countryName: String) {
        generalRepository.getRadioData(object : RequestCallback {
            override fun onError(response: ErrorModel, code: Int) {
                loadingLD.postValue(false)
                errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
            }

            override fun <T> onResponse(response: Response<T>?, code: Int) {
                loadingLD.postValue(false)
                try {
                    // A null body fails this cast and throws, which the catch below reports. The
                    // element type is not checked at runtime.
                    radioResponseList = response?.body() as ArrayList<RadioResponse>
                    radioResponseLD.postValue(radioResponseList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadingLD.postValue(false)
                    errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
                }
            }
        }, countryName)
    }

    /**
     * Makes the same station request but posts to radioResponseByRegionLD, so observers of
     * radioResponseLD are not triggered.
     */
    fun getRadioDataByRegion(countryName: String) {
        loadingLD.postValue(true)
        generalRepository.getRadioData(object : RequestCallback {
            override fun onError(response: ErrorModel, code: Int) {
                loadingLD.postValue(false)
                errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
            }

            override fun <T> onResponse(response: Response<T>?, code: Int) {
                loadingLD.postValue(false)
                try {
                    radioResponseList = response?.body() as ArrayList<RadioResponse>
                    radioResponseByRegionLD.postValue(radioResponseList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadingLD.postValue(false)
                    errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
                }
            }
        }, countryName)
    }

    fun getCountryList() {
        loadingLD.postValue(true)
        generalRepository.getCountriesList(object : RequestCallback {
            override fun onError(response: ErrorModel, code: Int) {
                loadingLD.postValue(false)
                errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
            }

            override fun <T> onResponse(response: Response<T>?, code: Int) {
                try {
                    // A null count hits !! in the comparator and throws, which the catch reports.
                    // Subtracting sorts in descending order: counts 120 and 45 give 45 - 120 =
                    // -75, so 120 comes first.
                    countryResponseList = response?.body() as ArrayList<RadioCountryResponse>
                    // Countries with the most stations first
                    countryResponseList.sortWith { response, response1 ->
                        response1.stationcount!! - response.stationcount!!
                    }
                    // Loading stays true until the code request below finishes.
                    getCountryCodesList()
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadingLD.postValue(false)
                    errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
                }
            }
        })
    }

    /**
     * Expects countryResponseList to be filled and sorted already.
     */
    fun getCountryCodesList() {
        generalRepository.getCountryCodesList(object : RequestCallback {
            override fun onError(response: ErrorModel, code: Int) {
                loadingLD.postValue(false)
                errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
            }

            override fun <T> onResponse(response: Response<T>?, code: Int) {
                // Cleared before parsing, so the catch below does not need to reset it.
                loadingLD.postValue(false)
                try {
                    countryCodesResponseList = response?.body() as ArrayList<RadioCountryResponse>
                    // Same ordering as the country list so entries pair up by index
                    countryCodesResponseList.sortWith { response, response1 ->
                        response1.stationcount!! - response.stationcount!!
                    }
                    val list = ArrayList<RadioCountryModel>()
                    // The loop uses the size of the country list. If the code list is shorter,
                    // indexing throws and the catch reports an error instead of posting a partial
                    // list.
                    for (i in 0 until countryResponseList.size) {
                        list.add(
                            RadioCountryModel(
                                countryResponseList[i].name!!,
                                countryCodesResponseList[i].name!!,
                                countryResponseList[i].stationcount!!
                            )
                        )
                    }
                    countryDataListLD.postValue(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
                }
            }
        })
    }
}
