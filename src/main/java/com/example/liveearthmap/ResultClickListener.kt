package com.example.liveearthmap

import android.app.Activity
import android.content.Intent
import com.example.liveearthmap.model.ItemSearch

/**
 * Opens the picked place on the map screen, which reads lat, lng and name as strings.
 */
class ResultClickListener(private val activity: Activity) : (ItemSearch) -> Unit {
    override fun invoke(item: ItemSearch) {
        activity.startActivity(
            Intent(activity, FamousPlaceViewActivity::class.java)
                .putExtra("lat", item.lat)
                .putExtra("lng", item.lon)
                .putExtra("name", item.name)
        )
    }
}
