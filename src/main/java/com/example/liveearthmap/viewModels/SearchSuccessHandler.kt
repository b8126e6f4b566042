/*
 * Success path of a place search: posts the places found, then clears loading.
 */
package com.example.liveearthmap.viewModels

import com.example.liveearthmap.model.ItemSearch

/**
 * Publishes the places found and ends loading.
 */
class SearchSuccessHandler(private val viewModel: SearchViewModel) : (List<ItemSearch>) -> Unit {
    /**
     * postValue allows a call from any thread; the values reach observers later, on the main
     * thread.
     */
    override fun invoke(places: List<ItemSearch>) {
        viewModel.results.postValue(places)
        viewModel.loading.postValue(false)
    }
}
