package com.example.liveearthmap.viewModels

/**
 * Shows the error and ends loading; the previous results stay.
 */
class SearchFailureHandler(private val viewModel: SearchViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.error.postValue(true)
        viewModel.loading.postValue(false)
    }
}
