/*
 * Lists radio stations with name and country over a background image, and passes the tapped
 * RadioResponse to clickListener. Backgrounds come from Constants.returnDrawableList and are
 * picked in turn by the count field as rows are bound. updateList swaps in a new list and redraws
 * every row.
 */
package com.example.liveearthmap.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.R
import com.example.liveearthmap.model.RadioResponse
import com.example.liveearthmap.other.Constants

class RadioItemAdapter(
    var context: Context,
    var radioItemList: ArrayList<RadioResponse>,
    val clickListener: (RadioResponse) -> Unit
) : RecyclerView.Adapter<RadioItemAdapter.RadioViewHolder>() {
    /**
     * Counts binds, not positions, so a row's background depends on the order in which rows are
     * bound.
     */
    var count = 0
    var radioBgList = ArrayList<Int>()

    init {
        radioBgList = Constants.returnDrawableList()
    }

    inner class RadioViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder {
        return RadioViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.radio_list_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {

        // Cycles indices 0 to 6: counts 1 to 6 use themselves, and 0 or 7 resets to 0, so binds
        // pick 0,1,…,6,0,1. radioBgList must hold at least seven drawables, or the lookup goes out
        // of range.
        if (count % 7 != 0) {
            holder.itemView.findViewById<ImageView>(R.id.radioImg).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    radioBgList[count]
                )
            )
            count++
        } else {
            count = 0
            holder.itemView.findViewById<ImageView>(R.id.radioImg).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    radioBgList[count]
                )
            )
            count++
        }
        holder.itemView.findViewById<TextView>(R.id.stationTv).text = radioItemList[position].name
        holder.itemView.findViewById<TextView>(R.id.countryNameTv).text = radioItemList[position].country
        holder.itemView.setOnClickListener {
            // Reads the list when the click happens, with the position captured at bind time.
            clickListener.invoke(radioItemList[position])
        }
    }

    override fun getItemCount(): Int {
        return radioItemList.size
    }

    fun updateList(list:ArrayList<RadioResponse>){
        radioItemList = list
        notifyDataSetChanged()
    }
}
