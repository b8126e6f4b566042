/*
 * Shows an address on a map and lets the user copy it, share a map link for it or save it under a
 * name. Launched with a serialized AddressDetail under the "address" extra, it sets isShow,
 * displays that entry, hides the location controls, and onMapReady centres the camera on its
 * coordinates. Without the extra, updateLocation fills the address text from each fix and
 * onMapReady wires map clicks instead. Copy and save check the address text, while share checks
 * location. Saved entries go through the TaskDao that onCreate assigns before any button can be
 * pressed.
 */
package com.example.liveearthmap

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.example.liveearthmap.db.DB
import com.example.liveearthmap.db.TaskDao
import com.example.liveearthmap.model.AddressDetail
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.other.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShareAddressActivity: LocationActivity(), OnMapReadyCallback {
    private lateinit var db: TaskDao
    var isFinish = false
    var type = 0
    /**
     * Non-null only when the screen was opened with the "address" extra; onMapReady dereferences
     * it only while isShow is true.
     */
    var addressDetail: AddressDetail? = null
    var count = 0
    /**
     * The toolbar back icon also routes here, so both paths finish the activity directly.
     */
    override fun onBackPressed() {
        finish()
    }
    /**
     * In saved-address mode, fixes are ignored so the displayed entry is not replaced by the
     * device position. Otherwise each non-null fix becomes the location that share and save read,
     * and is reverse-geocoded into the address text; a null fix changes nothing.
     */
    override fun updateLocation(location: Location?) {
        if (isShow) {
            return
        }
        location?.let {
            this.location = it
            findViewById<TextView>(R.id.address).text = Utils.getCompleteAddressString(
                applicationContext, it.latitude, it.longitude)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_share_address)
        AnalyticsFirebase.logEvents("14", "ShareAdress", "ShareAddress Landed")
        Utils.showMapToast(this)
        if (intent.extras != null && intent.extras!!.containsKey("address")) {
            addressDetail = intent.extras!!.getSerializable("address") as AddressDetail
            // onMapReady reads addressDetail whenever isShow is true, so this flag is set only
            // after addressDetail has been assigned.
            isShow = true
            findViewById<TextView>(R.id.address).text = addressDetail!!.address
            findViewById<TextView>(R.id.titleText).text = addressDetail!!.name
            // A saved entry is a fixed point, so the controls that follow or pick the current
            // position are hidden.
            findViewById<LinearLayout>(R.id.locationLayout).visibility = View.GONE
            findViewById<ImageView>(R.id.zoomIn).visibility = View.GONE
            findViewById<ImageView>(R.id.zoomOut).visibility = View.GONE
            findViewById<ImageView>(R.id.currentLocation).visibility = View.GONE
            findViewById<LinearLayout>(R.id.viewOther).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.titleText).text = "Share Address"
        }
        // Must be assigned before the save dialog can run, since saveAddressDialog uses db without
        // a check.
        db = DB.get(applicationContext)
        findViewById<ImageView>(R.id.toolbarImage).setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(R.id.toolbarImage).setOnClickListener { onBackPressed() }
        if (saveValue.isDarkTheme) {
            findViewById<TextView>(R.id.address).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.titleText).setTextColor(Color.WHITE)
            findViewById<ImageView>(R.id.toolbarImage).setColorFilter(Color.WHITE)
            findViewById<CoordinatorLayout>(R.id.root).setBackgroundColor(Color.parseColor("#000230"))
            findViewById<LinearLayout>(R.id.bottomRoot).setBackgroundResource(R.drawable.bottom_sheet_bg_night)
        } else {
            findViewById<LinearLayout>(R.id.bottomRoot).setBackgroundResource(R.drawable.bottom_sheet_bg)
            findViewById<CoordinatorLayout>(R.id.root).setBackgroundColor(Color.WHITE)
        }
        // The map arrives later through onMapReady; until then mMap may be null, which is why the
        // zoom handlers use a safe call.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        findViewById<TextView>(R.id.copyAddress).setOnClickListener { copyAddressToClipBord() }
        findViewById<TextView>(R.id.shareAddress).setOnClickListener { shareAddressToOther() }
        findViewById<TextView>(R.id.saveAddress).setOnClickListener { saveAddressDialog() }
        findViewById<ImageView>(R.id.currentLocation).setOnClickListener { goToCurrentLocation() }
        findViewById<ImageView>(R.id.zoomIn).setOnClickListener {
            mMap?.animateCamera(CameraUpdateFactory.zoomIn())
        }
        findViewById<ImageView>(R.id.zoomOut).setOnClickListener {
            mMap?.animateCamera(CameraUpdateFactory.zoomOut())
        }
        findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every keystroke with the whole current text, not just the changed
                    // characters.
                    search(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            })
        // Swallows clicks so they don't reach the map beneath the bottom sheet
        findViewById<LinearLayout>(R.id.bottomRoot).setOnClickListener { v: View? -> }
        val behavior = BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.bottomRoot))
        // Not hideable and opened expanded, so the action buttons stay reachable over the map.
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        openAd(RemoteKeys.lem_address_inter)
    }
    override fun updateLocationAltidtude(location: LatLng?) {}

    private fun shareAddressToOther() {
        // Gated on location rather than on the address text, so share can be refused while copy
        // and save are allowed.
        if (location != null) {
            sharePin()
        } else {
            Toast.makeText(applicationContext, "Address is not ready", Toast.LENGTH_LONG).show()
        }
    }

    fun sharePin() {
        val lan = "Link: \nhttps://www.google.com/maps/@" + (location?.latitude) + "," + (location?.longitude) + ",14z"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            lan + "\nDownload this great app at: https://play.google.com/store/apps/details?id=" + packageName
        )
        // The chooser lets the user pick any app that accepts text/plain.
        startActivity(Intent.createChooser(sharingIntent, "Share Via"))
    }

    private fun saveAddressDialog() {
        // Empty text and the "---" placeholder both count as no address yet.
        if (findViewById<TextView>(R.id.address).text == "" || findViewById<TextView>(
                R.id.address).text == "---") {
            Toast.makeText(applicationContext, "Address is not ready", Toast.LENGTH_LONG).show()
            return
        }
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_save_address)
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.saveAddressDialog).setOnClickListener {
            // Only an empty name is rejected; a name of spaces passes this length check.
            if (dialog.findViewById<EditText>(R.id.name).text.toString().length == 0) {
                Toast.makeText(applicationContext, "Enter name of save address!", Toast.LENGTH_SHORT)
                    .show()
            } else {
                val addressDetail = AddressDetail()
                addressDetail.name = dialog.findViewById<EditText>(R.id.name).text.toString()
                addressDetail.address = findViewById<TextView>(R.id.address).text.toString()
                // Without a location fix the entry is stored at 0.0, 0.0 while still carrying the
                // displayed address text.
                if (location != null) {
                    addressDetail.latitude = location!!.latitude
                } else {
                    addressDetail.latitude = 0.0
                }
                if (location != null) {
                    addressDetail.longitude = location!!.longitude
                } else {
                    addressDetail.longitude = 0.0
                }
                db.insertAddress(addressDetail)
                Toast.makeText(applicationContext, "Address saved!", Toast.LENGTH_SHORT).show()
                // The dialog stays open after a rejected name so the user can correct it.
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun copyAddressToClipBord() {
        // Same readiness rule as saveAddressDialog, so copying never puts the placeholder on the
        // clipboard.
        if (findViewById<TextView>(R.id.address).text == "" || findViewById<TextView>(
                R.id.address).text == "---") {
            Toast.makeText(applicationContext, "Address is not ready", Toast.LENGTH_LONG).show()
            return
        }
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // "Copy text" is the clip label; the clip content is the address text itself.
        val clip = ClipData.newPlainText("Copy text", findViewById<TextView>(R.id.address).text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(applicationContext, "Copy to clipboard", Toast.LENGTH_LONG).show()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // isShow was set in onCreate only after addressDetail was assigned, so the non-null
        // assertions hold here.
        if (isShow) {
            goToLocation(
                addressDetail!!.latitude,
                addressDetail!!.longitude,
                addressDetail!!.name
            )
        } else {
            // In live mode map taps are delegated to setOnMapClick.
            setOnMapClick(googleMap)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // startLocation runs for this request code whatever resultCode is, so it is retried even
        // if the user declined the settings change.
        if (requestCode == Constants.REQUEST_CHECK_SETTINGS) {
            startLocation()
        }
    }
}
