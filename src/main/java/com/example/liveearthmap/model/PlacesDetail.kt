package com.example.liveearthmap.model

/**
 * One place suggestion; lat and lng are kept as the service wrote them.
 */
class PlacesDetail {
    var name: String = ""
    var lat: String = ""
    var lng: String = ""
}
