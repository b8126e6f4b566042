/*
 * A data-binding observable that holds one country's values as strings. Each setter stores the
 * value first and then calls notifyPropertyChanged with the matching generated BR id. Bound views
 * therefore refresh on every assignment, even when the value is unchanged. All fields start as
 * empty strings, and updates reach the UI only when they are assigned through these properties.
 */
package com.example.liveearthmap.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.example.liveearthmap.BR

class CountryObserverModel : BaseObservable() {
    /**
     * Only flag, capital, callingCode, region and timeZone accept null. The countryName, area,
     * language, currency and population properties require non-null strings.
     */
    @get:Bindable
    var flag: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.flag)
        }

    @get:Bindable
    var countryName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.countryName)
        }

    @get:Bindable
    var capital: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.capital)
        }

    @get:Bindable
    var callingCode: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.callingCode)
        }

    @get:Bindable
    var area: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.area)
        }

    @get:Bindable
    var language: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.language)
        }

    @get:Bindable
    var currency: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.currency)
        }

    @get:Bindable
    var population: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.population)
        }

    @get:Bindable
    var region: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.region)
        }

    @get:Bindable
    var timeZone: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.timeZone)
        }
}
