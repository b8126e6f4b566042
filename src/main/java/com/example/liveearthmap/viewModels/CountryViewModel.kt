/*
 * Fetches one country's details by name, extracts currency, language and other fields from the raw
 * JSON body into countryObserverModel, and posts the flag image URL to imageLD. loadingLD is set
 * true before the request and false when either callback arrives, and errorLD receives a generic
 * message on any failure. Model fields are filled before imageLD is posted, so an observer of
 * imageLD can read countryObserverModel.
 */
package com.example.liveearthmap.viewModels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.example.liveearthmap.model.CountryObserverModel
import com.example.liveearthmap.model.CountryResponse
import com.example.liveearthmap.model.ErrorModel
import com.example.liveearthmap.network.RequestCallback
import com.example.liveearthmap.repositories.GeneralRepository
import com.google.gson.Gson
import com.google.gson.JsonArray
import okhttp3.ResponseBody
import retrofit2.Response

class CountryViewModel(application: Application) : AndroidViewModel(application) {
    var imageLD : MutableLiveData<String> = MutableLiveData()
    var errorLD : MutableLiveData<ErrorModel> = MutableLiveData()
    var loadingLD : MutableLiveData<Boolean> = MutableLiveData()
    var generalRepository: GeneralRepository = GeneralRepository()
    var mApplication: Application?
    var countryObserverModel : CountryObserverModel = CountryObserverModel()
    var countryResponse: CountryResponse? = null

    init {
        mApplication = application
    }

    fun getCountryData(name: String) {
        loadingLD.postValue(true)
        generalRepository.getCountryData(object : RequestCallback {
            override fun <T> onResponse(response: Response<T>?, code: Int) {
                loadingLD.postValue(false)
                try {
                    // The cast only succeeds when the endpoint returns a raw ResponseBody; a
                    // failed cast or a null body ends in the catch.
                    val responseBody = response?.body() as ResponseBody
                    val output = responseBody.string()

                    // The body must be a JSON array; only its first element is read.
                    val jsonObject: JsonArray = Gson().fromJson(output, JsonArray::class.java)
                    val rootData = jsonObject.get(0).asJsonObject
                    // The first currency key selects the name, e.g. an object keyed EUR whose name
                    // is Euro yields Euro.
                    val currencies: Set<String> = rootData.get("currencies").asJsonObject.keySet()
                    val type: String = currencies.toTypedArray().get(0)
                    countryObserverModel.currency = rootData.get("currencies").asJsonObject.get(type).asJsonObject.get("name").asString

                    val io = rootData.get("languages").asJsonObject.keySet()
                    val type1: String = io.toTypedArray().get(0)
                    // Languages map codes to plain strings, so the first value is taken directly.
                    countryObserverModel.language = rootData.get("languages").asJsonObject.get(type1).asString

                    countryResponse = Gson().fromJson(jsonObject.get(0).toString(), CountryResponse::class.java)
                    // Kotlin turns a null area or population into the text "null" here.
                    countryObserverModel.area = countryResponse?.area.toString()
                    countryObserverModel.capital = countryResponse?.capital?.get(0)
                    countryObserverModel.population = countryResponse?.population.toString()
                    countryObserverModel.region = countryResponse?.region
                    countryObserverModel.timeZone = countryResponse?.timezones?.get(0)
                    // A single suffix is appended to the root; with none or several only the root is shown
                    if(countryResponse?.idd?.suffixes?.size == 1){
                        // For example, root +4 with suffixes [9] gives +49.
                        countryObserverModel.callingCode = "${countryResponse?.idd?.root}${countryResponse?.idd?.suffixes?.get(0)}"
                    }else{
                        countryObserverModel.callingCode = countryResponse?.idd?.root
                    }
                    countryObserverModel.flag = countryResponse?.flags?.png
                    // A missing flag URL throws here, after the model fields are already set, and
                    // falls into the catch.
                    imageLD.postValue(countryResponse?.flags?.png!!)

                } catch (e: Exception) {
                    errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
                }
                Log.d("here","here")
            }

            override fun onError(response: ErrorModel, code: Int) {
                loadingLD.postValue(false)
                errorLD.postValue(ErrorModel("Something went wrong. Try again!"))
            }
        },name)
    }
}
