/*
 * Lists hourly forecast entries, each row showing the temperature in whole degrees, an icon and
 * the weekday of the entry. Utils.getIcon turns the icon code into a drawable, and the weekday
 * comes from parsing dt_txt and formatting it in the default locale.
 */
package com.example.liveearthmap.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.liveearthmap.R
import com.example.liveearthmap.model.WeatherHourly
import com.example.liveearthmap.other.Utils

import java.text.SimpleDateFormat

class WeatherAdapter(val mData: List<WeatherHourly.AllList>) :
    RecyclerView.Adapter<WeatherAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val temp: TextView = itemView.findViewById(R.id.temp)
        val day: TextView = itemView.findViewById(R.id.day)
        val image: ImageView = itemView.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.weather_single_row, parent, false)
        return MyViewHolder(view)
    }

    var current: String = ""
    /**
     * toInt truncates toward zero: 290.9 K gives 17.75, shown as "17°", and 270.0 K gives -3.15,
     * shown as "-3°".
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // Kelvin to whole degrees Celsius
        holder.temp.text =  ((mData[position].main.temp-273.15).toInt().toString()+"°")

        // The image is set only when the first weather entry has a non-empty icon; otherwise a
        // recycled row keeps the image it already had.
        if(mData[position].weather.isNotEmpty()  && mData[position].weather[0].icon != ""){
            holder.image.setImageResource(Utils.getIcon(mData[position].weather[0].icon))
        }

        holder.day.text = getDate(mData[position].dt_txt)


    }

    // Returns the weekday name for the given date text
    private fun getDate(t: String): String {
        // The text is "yyyy-MM-dd HH:mm:ss". parse reads only the leading text, so any time after
        // the date is ignored.
        var date= SimpleDateFormat("yyyy-MM-dd").parse(t)
        // EEEE gives the full weekday name in the default locale; text that does not start with a
        // date makes parse throw ParseException.
        return SimpleDateFormat("EEEE").format(date)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
