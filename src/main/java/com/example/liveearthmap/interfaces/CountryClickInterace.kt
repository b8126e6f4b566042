/*
 * Callbacks for a clicked place with string coordinates, or for a Wikipedia request by name.
 */
package com.example.liveearthmap.interfaces

interface CountryClickInterace {
    fun countryItemClicked(placename: String, lattitude: String, longitude: String);
    fun openWikipedia(placename: String);
}
