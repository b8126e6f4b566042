/*
 * Runs a place search screen: search() throttles and deduplicates the typed query, cancels the
 * view model's previous call, posts loading and error flags and enqueues a new API request whose
 * success and failure handlers receive the view model. Observers mirror the view model's results,
 * loading and error LiveData into the adapter and view visibility. onCreate must run before
 * search(), since it is what sets viewModel.
 */
package com.example.liveearthmap

import com.example.liveearthmap.adapter.SearchResultAdapter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.liveearthmap.model.ItemSearch
import com.example.liveearthmap.network.ApiCallback
import com.example.liveearthmap.other.Utils
import com.example.liveearthmap.databinding.SearchActivityBinding
import com.example.liveearthmap.viewModels.SearchFailureHandler
import com.example.liveearthmap.viewModels.SearchSuccessHandler
import com.example.liveearthmap.viewModels.SearchViewModel
import kotlin.jvm.internal.FunctionAdapter

class SearchActivity : BaseActivity() {
    private lateinit var viewModel: SearchViewModel
    private val adapter = SearchResultAdapter()
    private lateinit var binding: SearchActivityBinding
    /**
     * Time in milliseconds of the last accepted search; starting at 0 lets the first non-empty
     * query pass the two-second throttle.
     */
    private var lastSearchTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[SearchViewModel::class.java]

        binding.btnBack.setOnClickListener(BackClickListener(this))
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))

        val url = getString(R.string.nominatim_wiki_link)
        val text = String.format(getString(R.string.nominatim_text_with_link), url)
        val spannable = SpannableString(text)
        // The span covers the first occurrence of the URL in the formatted text, end exclusive; a
        // 30-character URL found at index 12 gets the range 12 to 42.
        val start = text.indexOf(url)
        val end = start + url.length
        spannable.setSpan(LinkSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLink.text = spannable
        // Without this movement method the span does not react to taps.
        binding.tvLink.movementMethod = LinkMovementMethod.getInstance()

        binding.rvResults.adapter = adapter
        adapter.onItemClick = ResultClickListener(this)

        // Используем кастомный адаптер
        viewModel.results.observe(this, ObserverAdapter<List<ItemSearch>?> { places ->
            adapter.submitList(places)
            binding.rvBottom.visibility = if (places.isNullOrEmpty()) View.GONE else View.VISIBLE
        })

        viewModel.loading.observe(this, ObserverAdapter<Boolean> { isLoading ->
            binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            adapter.setLoadingState(isLoading)
        })

        viewModel.error.observe(this, ObserverAdapter<Boolean> { isError ->
            binding.tvError.visibility = if (isError) View.VISIBLE else View.GONE
            adapter.setErrorState(isError)
        })
    }


    fun search(query: String) {
        val currentTime = System.currentTimeMillis()
        // Empty queries and queries within 2000 ms of the last accepted one are dropped without
        // updating lastSearchTime; with lastSearchTime at 10000, a call at 11500 is ignored and
        // one at 12001 goes through.
        if (query.isNotEmpty() && currentTime > lastSearchTime + 2000) {
            lastSearchTime = currentTime

            // A repeat of the previous query sends no request, but still resets the throttle and
            // hides the keyboard.
            if (query != viewModel.lastQuery) {
                viewModel.lastQuery = query

                viewModel.searchCall?.cancel()
                viewModel.loading.postValue(false)
                viewModel.loading.postValue(true)
                viewModel.error.postValue(false)

                val success = SearchSuccessHandler(viewModel)
                val failure = SearchFailureHandler(viewModel)

                val call = viewModel.repository.api.search(query, "json")
                call.enqueue(ApiCallback(success, failure))
                // Kept so the next different query can cancel it before starting its own.
                viewModel.searchCall = call
            }

            Utils.hideKeyboard(this)
        }
    }

    /**
     * Wraps a lambda as an Observer; equals and hashCode follow the wrapped function, so two
     * wrappers around the same function compare equal.
     */
    class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function
        override fun onChanged(value: T) = function(value)
        override fun equals(other: Any?) = (other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate)
        override fun hashCode() = function.hashCode()
    }

    companion object {
        const val NO_FLAGS = 0
    }

}
