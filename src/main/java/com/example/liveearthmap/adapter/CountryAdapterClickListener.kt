/*
 * Callback that receives the id string of a selected country.
 */
package com.example.liveearthmap.adapter

interface CountryAdapterClickListener {
    fun onCountrySelected(id: String)
}
