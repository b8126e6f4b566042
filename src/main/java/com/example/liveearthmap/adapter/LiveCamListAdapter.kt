/*
 * Shows live cams as thumbnail cards with names and passes the tapped AllCams to the clickListener
 * lambda. Each holder binds itself. Glide loads a thumbnail whose address joins two Constants
 * around the item's urlMjpeg, and shows thumb_img while loading and on failure.
 */
package com.example.liveearthmap.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.liveearthmap.R
import com.example.liveearthmap.databinding.ViewLivecamsBinding
import com.example.liveearthmap.model.AllCams
import com.example.liveearthmap.other.Constants

class LiveCamListAdapter(
    var context: Context,
    var activity: Activity,
    var camList: ArrayList<AllCams>,
    val clickListener: (AllCams) -> Unit
) :
    RecyclerView.Adapter<LiveCamListAdapter.CamViewHolder>() {

    inner class CamViewHolder(val binding: ViewLivecamsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var isFav: Boolean = false
        fun bind(item: AllCams) {
            Glide.with(context)
                .load(Constants.YOUTUBE_THUMBNAIL_URL + item.urlMjpeg + Constants.SD_THUMB)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.thumb_img))
                .error(ContextCompat.getDrawable(context, R.drawable.thumb_img))
                .into(binding.imgCam)
            binding.mainLayout.setOnClickListener {
                // The whole card is the tap target; the lambda receives the item this holder was
                // last bound to.
                clickListener.invoke(item)
            }
            binding.camName.text = item.camName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CamViewHolder {
        val binding =
            ViewLivecamsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CamViewHolder, position: Int) {
        val currentItem = camList[position]
        holder.bind(currentItem)
    }

    override fun getItemCount(): Int = camList.size


    fun clearData() {
        // This clears the same ArrayList the caller passed in, so the caller's list is emptied
        // too.
        camList.clear()
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, e.g. row 3 has id 3.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so RecyclerView reuses a holder only for a row at
        // that same position.
        return position
    }


}
