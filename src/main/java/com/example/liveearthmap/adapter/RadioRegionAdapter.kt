/*
 * Shows a scrolling list of radio countries, each row giving the model's name and a flag looked up
 * from its code, and passes the tapped model to clickListener. The whole list can be swapped
 * through updateList, after which every row is rebound.
 */
package com.example.liveearthmap.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blongho.country_data.World
import com.example.liveearthmap.R
import com.example.liveearthmap.model.RadioCountryModel

import java.util.ArrayList

class RadioRegionAdapter(
    var context: Context,
    var radioItemList: ArrayList<RadioCountryModel>,
    val clickListener: (RadioCountryModel) -> Unit
) : RecyclerView.Adapter<RadioRegionAdapter.RadioViewHolder>() {

    inner class RadioViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.radioregion_list_layout, parent, false)
        return RadioViewHolder(view)
    }

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.stationTv).text = radioItemList[position].name

        // World.getFlagOf maps the model's country code to a flag drawable resource; CENTER_CROP
        // fills the image view, cropping the flag's edges when aspect ratios differ.
        holder.itemView.findViewById<ImageView>(R.id.radioImg).setImageResource(World.getFlagOf(radioItemList[position].code))
        holder.itemView.findViewById<ImageView>(R.id.radioImg).scaleType = ImageView.ScaleType.CENTER_CROP


        holder.itemView.setOnClickListener {
            clickListener.invoke(radioItemList[position])
        }
    }

    override fun getItemCount(): Int {
        return radioItemList.size
    }

    /**
     * Stores the caller's list itself rather than a copy, and notifyDataSetChanged rebinds every
     * row, so later edits to that list appear only after another notify.
     */
    fun updateList(list: ArrayList<RadioCountryModel>) {
        radioItemList = list
        notifyDataSetChanged()
    }


}
