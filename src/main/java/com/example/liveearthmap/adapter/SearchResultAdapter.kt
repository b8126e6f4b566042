/*
 * Lists search results through ListAdapter, which compares each submitted list with the current
 * one through DIFF and updates only the changed rows. The loading and error flags apply to all
 * rows at once: each setter stores its flag and calls notifyDataSetChanged, so every visible row
 * is rebound and onBindViewHolder recomputes its alpha and click behaviour.
 */
package com.example.liveearthmap.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.example.liveearthmap.R
import com.example.liveearthmap.model.ItemSearch

/**
 * One row per place found. While a search runs or after it failed, the rows are dimmed and
 * ignore taps.
 */
class SearchResultAdapter : ListAdapter<ItemSearch, SearchResultAdapter.MyViewHolder>(DIFF) {
    var onItemClick: ((ItemSearch) -> Unit)? = null
    private var loading = false
    private var error = false

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val address: TextView = itemView.findViewById(R.id.address)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_result_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.address.text = item.displayName
        val enabled = !loading && !error
        holder.itemView.alpha = if (enabled) 1f else 0.5f
        // The listener captures enabled at bind time and reads onItemClick only when tapped. A
        // null callback therefore makes taps do nothing, and a row keeps its old state until the
        // next rebind.
        holder.itemView.setOnClickListener { if (enabled) onItemClick?.invoke(item) }
    }

    fun setLoadingState(isLoading: Boolean) {
        loading = isLoading
        notifyDataSetChanged()
    }

    fun setErrorState(isError: Boolean) {
        error = isError
        notifyDataSetChanged()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ItemSearch>() {
            // Rows are matched by placeId; equals then decides whether a matched row must be
            // rebound.
            override fun areItemsTheSame(oldItem: ItemSearch, newItem: ItemSearch) = oldItem.placeId == newItem.placeId
            override fun areContentsTheSame(oldItem: ItemSearch, newItem: ItemSearch) = oldItem == newItem
        }
    }
}
