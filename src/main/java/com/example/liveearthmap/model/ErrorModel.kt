/*
 * Wraps a single non-null error message string.
 */
package com.example.liveearthmap.model

data class ErrorModel(
    var errorMessage: String
) {

}
