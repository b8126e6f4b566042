package com.example.liveearthmap.model

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.example.liveearthmap.R

object Utils {

    /**
     * True when either location permission is granted.
     */
    @JvmStatic
    fun checkLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun getWonderList(): List<WonderData> {
        val path = "https://commons.wikimedia.org/wiki/Special:FilePath/"
        return listOf(
            WonderData("Great Wall of China", R.drawable.wonder_great_wall, path + "The_Great_Wall_of_China_at_Jinshanling-edit.jpg", 40.4319077, 116.5703749),
            WonderData("Petra", R.drawable.wonder_petra, path + "Petra_Jordan_BW_21.JPG", 30.3284544, 35.4443622),
            WonderData("Christ the Redeemer", R.drawable.wonder_christ_redeemer, path + "Christ_the_Redeemer_-_Cristo_Redentor.jpg", -22.951916, -43.2104872),
            WonderData("Machu Picchu", R.drawable.wonder_machu_picchu, path + "Machu_Picchu,_Peru.jpg", -13.1631412, -72.5449629),
            WonderData("Chichen Itza", R.drawable.wonder_chichen_itza, path + "Chichen_Itza_3.jpg", 20.6842849, -88.5677826),
            WonderData("Colosseum", R.drawable.wonder_colosseum, path + "Colosseo_2020.jpg", 41.8902102, 12.4922309),
            WonderData("Taj Mahal", R.drawable.wonder_taj_mahal, path + "Taj_Mahal_(Edited).jpeg", 27.1751448, 78.0421422)
        )
    }
}
