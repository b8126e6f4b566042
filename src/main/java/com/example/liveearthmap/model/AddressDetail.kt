package com.example.liveearthmap.model

import java.io.Serializable

/**
 * A saved address; id is the database row's.
 */
class AddressDetail : Serializable {
    var id: Int = 0
    var name: String = ""
    var address: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
