/*
 * Data-binding observable holding a radio name and region; each setter stores the value and
 * notifies bound views through its generated BR id.
 */
package com.example.liveearthmap.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.example.liveearthmap.BR

class RadioObserverModel : BaseObservable() {

    @get:Bindable
    var radioName: String? = ""
        set(value) {
            field = value
            // Fires even when the new value equals the old one.
            notifyPropertyChanged(BR.radioName)
        }

    @get:Bindable
    var region: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.region)
        }
}
