/*
 * Shows countries as rows with a flag image and name, reports the tapped country's alpha2 code
 * through callback, and filters rows by name. cList is the caller's list and is what the rows
 * display, while countriesList is a copy taken at construction that serves as the unfiltered
 * source. Because publishResults rewrites cList in place, each new search starts again from the
 * full set rather than from the previous results.
 */
package com.example.liveearthmap.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.blongho.country_data.Country
import com.blongho.country_data.World
import com.bumptech.glide.Glide
import com.example.liveearthmap.databinding.CountryListRecyclerViewBinding

class CountriesRecyclerView(
    private var cList: ArrayList<Country>,
    private val callback: CountryAdapterClickListener
) : RecyclerView.Adapter<CountriesRecyclerView.ViewHolder>(), Filterable {

    /**
     * Set in onCreateViewHolder, which runs before any bind, so Glide always has a context here.
     */
    private lateinit var context: Context

    /**
     * A separate copy, so clearing cList during filtering never loses the full set.
     */
    private val countriesList = ArrayList(cList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val countryListRecyclerViewBinding =
            CountryListRecyclerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(countryListRecyclerViewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Glide.with(context)
            .load(World.getFlagOf(cList[position].alpha2))
            .into(holder.binding.flag)

        holder.binding.countryName.text = cList[position].name

        holder.itemView.setOnClickListener {
            callback.onCountrySelected(cList[position].alpha2)

        }

    }

    override fun getItemCount(): Int {
        return cList.size
    }

    override fun getFilter(): Filter {
        return filterObject
    }

    private val filterObject: Filter = object : Filter() {

        // An empty query restores every country; otherwise the match is a case-insensitive
        // substring, so "ind" keeps India and Indonesia.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList = ArrayList<Country>()
            if (constraint.isEmpty()) {
                filteredList.addAll(countriesList)
            } else {
                for (item in countriesList) {
                    if (item.name.lowercase().contains(constraint.toString().lowercase())) {
                        filteredList.add(item)
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Replaces the displayed rows with the filtered list, then redraws all of them.
            if (results.values is ArrayList<*>) {
                cList.clear()
                cList.addAll(results.values as ArrayList<Country>)
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(val binding: CountryListRecyclerViewBinding) :
        RecyclerView.ViewHolder(binding.root)

}
