package com.example.liveearthmap.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.liveearthmap.model.ItemSearch
import com.example.liveearthmap.repositories.SearchRepository
import retrofit2.Call

/**
 * State of the place search screen. lastQuery and searchCall are kept by SearchActivity.search.
 */
class SearchViewModel : ViewModel() {
    val results: MutableLiveData<List<ItemSearch>?> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<Boolean> = MutableLiveData()
    var lastQuery: String? = null
    var searchCall: Call<List<ItemSearch>>? = null
    val repository = SearchRepository()
}
