package com.example.liveearthmap.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * Place suggestions as the service answered them: the filter keeps every name, since the service
 * has already matched them to the typed text.
 */
class AutoCompleteAdapter(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    private val names: List<String>
) : ArrayAdapter<String>(context, resource, textViewResourceId, names) {

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            results.values = names
            results.count = names.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
