/*
 * Helpers for the map screens and for app actions. Both geocoding lookups go through geocode, so
 * an exception or a null answer becomes an empty list, and callers get "" or null instead of an
 * error. The marker icon is painted into a bitmap because map markers take bitmap descriptors. The
 * share and store actions build their links from this app's own package name.
 */
package com.example.liveearthmap.other

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.example.liveearthmap.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

object Utils {

    /** The map marker icon, drawn from its drawable. */
    fun vectorToBitmap(context: Context): BitmapDescriptor {
        // The bitmap is sized to the drawable's intrinsic pixel size, and setBounds makes the
        // drawing fill it exactly.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_map_marker)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /** The address lines of the point, joined by ", "; "" when the geocoder knows none. */
    fun getCompleteAddressString(context: Context, lat: Double, lng: Double): String {
        // Asks for at most one match; only the first address is used.
        val addresses = geocode(context) { it.getFromLocation(lat, lng, 1) }
        if (addresses.isEmpty()) return ""
        val address = addresses[0]
        return (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
    }

    /** The point of the first place the geocoder finds for the text, or null. */
    fun getLocationFromAddress(context: Context, text: String): LatLng? {
        // The first match's coordinates become the LatLng; with no match the caller gets null.
        val addresses = geocode(context) { it.getFromLocationName(text, 1) }
        return if (addresses.isEmpty()) null else LatLng(addresses[0].latitude, addresses[0].longitude)
    }

    /**
     * The list-returning Geocoder calls are deprecated on newer platform levels, hence the
     * suppression. An IOException when the service is unavailable, or an invalid argument, lands
     * in the catch.
     */
    @Suppress("DEPRECATION")
    private fun geocode(context: Context, ask: (Geocoder) -> List<Address>?): List<Address> = try {
        ask(Geocoder(context, Locale.getDefault())) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    fun hideKeyboard(activity: Activity) {
        // With no focused view, a new unattached View is used. Its window token is null, so the
        // hide call then has no window to act on.
        val view = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showMapToast(context: Context) {
        Toast.makeText(context, "Tap on the map to pick a place", Toast.LENGTH_SHORT).show()
    }

    /**
     * A plain-text share; the chooser lets the user pick the target app every time.
     */
    fun shareApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Download this great app at: https://play.google.com/store/apps/details?id=" + context.packageName
        )
        context.startActivity(Intent.createChooser(intent, "Share Via"))
    }

    /**
     * Opens the store page as a web address, so either a browser or the store app may handle it;
     * with no handler at all, startActivity throws ActivityNotFoundException.
     */
    fun likeApp(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
        )
    }

    /** The drawable of a weather icon code such as "10d": one per condition, day or night alike. */
    fun getIcon(iconCode: String?): Int = when (iconCode?.take(2)) {
        "01" -> R.drawable.ic_weather_clear
        "02" -> R.drawable.ic_weather_few_clouds
        "04" -> R.drawable.ic_weather_broken_clouds
        "09" -> R.drawable.ic_weather_shower
        "10" -> R.drawable.ic_weather_rain
        "11" -> R.drawable.ic_weather_thunder
        "13" -> R.drawable.ic_weather_snow
        "50" -> R.drawable.ic_weather_mist
        else -> R.drawable.ic_weather_clouds
    }
}
