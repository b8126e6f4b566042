/*
 * A single-method callback that reports a map click as a country code string.
 */
package com.example.liveearthmap.interfaces

interface MapClickListener {
    fun onMapClickListener(countryCode: String);
}
