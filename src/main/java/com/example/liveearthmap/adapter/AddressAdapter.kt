/*
 * Lists saved addresses, binding each AddressDetail's name and address to a row and forwarding its
 * copy, share, row and delete taps to onSaveLocationItemClickListener. The adapter keeps the
 * caller's ArrayList itself, so removeFromList changes that same list before refreshing every row.
 */
package com.example.liveearthmap.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.OnSaveLocationItemClickListener
import com.example.liveearthmap.R
import com.example.liveearthmap.model.AddressDetail

class AddressAdapter(private val mData: java.util.ArrayList<AddressDetail>) :RecyclerView.Adapter<AddressAdapter.MyViewHolder>() {

    /**
     * lateinit, so it must be assigned before any row is tapped, or the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSaveLocationItemClickListener: OnSaveLocationItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.activity_saved_address_list_single_row, parent, false)
        )

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.name.text = mData[position].name
        holder.address.text = mData[position].address

        holder.copyAddress.setOnClickListener {
            onSaveLocationItemClickListener.onCopy(mData[position])
        }
        holder.shareAddress.setOnClickListener {
            onSaveLocationItemClickListener.onShare(mData[position])
        }
        holder.itemView.setOnClickListener {
            onSaveLocationItemClickListener.onClick(mData[position])
        }
        holder.deleteAddress.setOnClickListener {
            // Delete also passes the row position so the receiver knows which row was tapped.
            onSaveLocationItemClickListener.onDelete(mData[position],position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    class MyViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.name)
        val address: TextView = itemView.findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.address)
        val copyAddress: View = itemView.findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.copyAddress)
        val shareAddress: View = itemView.findViewById(com.liveearthmaps.gpsnavigation.streetviewlive.maps.navigation.R.id.shareAddress)
        val deleteAddress: View = itemView.findViewById(R.id.deleteAddress)
    }

    /**
     * First looks the item up by equality; if indexOf returns -1, it falls back to removing the
     * first entry with the same id, and if neither matches, the list stays unchanged.
     */
    fun removeFromList(addressDetail:AddressDetail){
        val i = mData.indexOf(addressDetail)
        if (i == -1){
            for (i in 0 until mData.size){
                if (mData[i].id == addressDetail.id){
                    mData.removeAt(i)
                    notifyDataSetChanged()
                    break
                }
            }
        } else {
            mData.removeAt(i)
            notifyDataSetChanged()
        }
    }

}
