/*
 * Two helpers: a check that passes when either the fine or the coarse location permission is
 * granted, and the fixed list of seven wonders. Each wonder pairs its name with a drawable, a
 * video address built from a raw resource, and its latitude and longitude.
 */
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
        // Either grant is enough, so a user who allowed only approximate location still passes;
        // the coarse check runs only when fine is denied.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun getWonderList(): List<WonderData> {
        // Adding a raw resource name, e.g. "wonder_petra", gives the android.resource address the
        // video player opens; the package part is written out, so it has to match the app's
        // package.
        val path = "android.resource://com.example.liveearthmap/raw/"
        // A new list is built on each call, always in this order, so position 0 is the Great Wall
        // and position 1 is Petra.
        return listOf(
            WonderData("Great Wall of China", R.drawable.wonder_great_wall, path + "wonder_great_wall", 40.4319077, 116.5703749),
            WonderData("Petra", R.drawable.wonder_petra, path + "wonder_petra", 30.3284544, 35.4443622),
            WonderData("Christ the Redeemer", R.drawable.wonder_christ_redeemer, path + "wonder_christ_redeemer", -22.951916, -43.2104872),
            WonderData("Machu Picchu", R.drawable.wonder_machu_picchu, path + "wonder_machu_picchu", -13.1631412, -72.5449629),
            WonderData("Chichen Itza", R.drawable.wonder_chichen_itza, path + "wonder_chichen_itza", 20.6842849, -88.5677826),
            WonderData("Colosseum", R.drawable.wonder_colosseum, path + "wonder_colosseum", 41.8902102, 12.4922309),
            WonderData("Taj Mahal", R.drawable.wonder_taj_mahal, path + "wonder_taj_mahal", 27.1751448, 78.0421422)
        )
    }
}
