/*
 * Describes one selectable country entry, with a mutable selection flag.
 */
package com.example.liveearthmap.model

data class Language(
    val countryName: String,
    val countryCode: String,
    val countryImg: Int,
    var isSelect: Boolean
)
