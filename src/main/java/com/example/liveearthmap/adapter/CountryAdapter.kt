/*
 * Shows a list of places in a RecyclerView, one row per CountryModel, each with a name, an arrow
 * and two buttons. The adapter only reads the list it is given, and it passes every button click
 * to the CountryClickInterace it holds. The navigate button sends the place's name and
 * coordinates, and the detail button sends the name to openWikipedia. Tapping the row's box
 * expands or collapses the row, and that state lives only in the row's views.
 */
package com.example.liveearthmap.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.R
import com.example.liveearthmap.interfaces.CountryClickInterace
import com.example.liveearthmap.model.CountryModel

class CountryAdapter(
    context: Context,
    activity: Activity,
    countryList: List<CountryModel>,
    countryClickInterace: CountryClickInterace,
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    var mContext: Context = context
    var mActivity: Activity = activity
    /**
     * The list is used as given: getItemCount and each bind read it directly, so rows follow later
     * changes to it only after a notify call.
     */
    var mCountryList: List<CountryModel> = countryList
    var mCountryClickInterace: CountryClickInterace = countryClickInterace
    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Inflates places_list with the parent so it gets matching layout params, but with
     * attachToRoot false, because RecyclerView adds rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.places_list, parent, false)
        return CountryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mCountryList.size
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.placename).text = mCountryList[position].placeName
        holder.itemView.findViewById<Button>(R.id.navigatebtn).setOnClickListener {
            // The lambda reads the list when the click happens, using the position captured when
            // the row was bound.
            mCountryClickInterace.countryItemClicked(mCountryList[position].placeName, mCountryList[position].lattitude, mCountryList[position].longitude)
        }
        holder.itemView.findViewById<Button>(R.id.detailbtn).setOnClickListener {
            mCountryClickInterace.openWikipedia(mCountryList[position].placeName)
        }
        holder.itemView.findViewById<View>(R.id.box).setOnClickListener {
            // Each row toggles from its own state, its buttons' visibility. The closed state shows
            // ic_bottom and hides both buttons with GONE so the row collapses. The open state
            // shows ic_up and both buttons.
            if (holder.itemView.findViewById<Button>(R.id.navigatebtn).visibility != View.VISIBLE) {
                holder.itemView.findViewById<ImageView>(R.id.arrow).setImageResource(R.drawable.ic_up)
                holder.itemView.findViewById<Button>(R.id.navigatebtn).visibility = View.VISIBLE
                holder.itemView.findViewById<Button>(R.id.detailbtn).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.arrow).setImageResource(R.drawable.ic_bottom)
                holder.itemView.findViewById<Button>(R.id.navigatebtn).visibility = View.GONE
                holder.itemView.findViewById<Button>(R.id.detailbtn).visibility = View.GONE
            }

        }
    }

}
