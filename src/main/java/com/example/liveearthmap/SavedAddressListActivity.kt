/*
 * Shows the addresses stored in the local database as a scrolling list and handles what the user
 * does with each row. onCreate themes the toolbar and background, reads every saved address from
 * the DAO into a list handed to AddressAdapter, and registers this activity as the adapter's item
 * listener. The adapter then calls back into onClick, onCopy, onShare or onDelete. Deleting
 * removes the row from the database by id and then from the adapter, so the screen and storage
 * stay in step. Billing and ad hooks are wired last, driven by remote keys.
 */
package com.example.liveearthmap

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.adapter.AddressAdapter
import com.example.liveearthmap.db.DB
import com.example.liveearthmap.db.TaskDao
import com.example.liveearthmap.model.AddressDetail
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import java.util.ArrayList

class SavedAddressListActivity : BaseActivity(), OnSaveLocationItemClickListener {

    /**
     * Set in onCreate and reused by onDelete; as a lateinit, reading it before onCreate assigns it
     * throws.
     */
    lateinit var get: TaskDao
    /**
     * Holds the displayed list; onDelete removes items from it so the RecyclerView matches the
     * database after a delete.
     */
    lateinit var addressAdapter: AddressAdapter

    /**
     * Finishes the activity directly; the toolbar back icon is routed here too.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_saved_address_list)
        AnalyticsFirebase.logEvents("13", "SaveAddress", "Save Adress Landed")
        findViewById<TextView>(R.id.titleText).text = "Save Location"
        findViewById<ImageView>(R.id.toolbarImage).setImageResource(R.drawable.ic_back);
        findViewById<ImageView>(R.id.toolbarImage).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.titleText).setTextColor(Color.WHITE);
       findViewById<ImageView>(R.id.toolbarImage).setColorFilter(Color.WHITE)
       // Dark theme gets a solid color background, any other theme the drawable background.
       if(saveValue.isDarkTheme){
           findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(Color.parseColor("#000230"));
        }else{
           findViewById<ConstraintLayout>(R.id.root).setBackgroundResource(R.drawable.save_location_bg_main);

       }

        findViewById<RecyclerView>(R.id.recyclerViewe).layoutManager = LinearLayoutManager(this)
        get = DB.get(this)
        // Filled once from the DAO during onCreate, so this is a snapshot of the saved addresses
        // at launch.
        val adressList = ArrayList<AddressDetail>()

        adressList.addAll(get.allAddress)
        addressAdapter = AddressAdapter(adressList)
        findViewById<RecyclerView>(R.id.recyclerViewe).adapter = addressAdapter
        // Assigned after the adapter is attached, so row actions can reach the listener overrides
        // below.
        addressAdapter.onSaveLocationItemClickListener = this@SavedAddressListActivity
        findViewById<ImageView>(R.id.noAdView).setOnClickListener {
            // The billing screen opens only when the remote key is exactly "yes"; for any other
            // value the tap does nothing.
            if (RemoteKeys.on_billing_screen == "yes") {
                val intent = Intent(this, BillingActivity::class.java)
                startActivity(intent)
            }
        }

        // The native ad path runs only when the remote key matches Constants.AL.
        if (RemoteKeys.lem_saveaddress_native_new == Constants.AL)
        {
            val adLayout = findViewById<FrameLayout>(R.id.admobNativeView)
            loadAppLovinNativeAd(adLayout)
        }
        // Receives this screen's interstitial remote key.
        openAd(RemoteKeys.lem_save_inter)
    }

    override fun onClick(addressDetail: AddressDetail?) {
        // Passes the whole AddressDetail under the "address" extra key.
        startActivity(
            Intent(applicationContext, ShareAddressActivity::class.java)
                .putExtra("address", addressDetail)
        );
    }

    override fun onCopy(addressDetail: AddressDetail?) {
        val myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // addressDetail must be non-null here; only its address text goes to the clipboard.
        val myClip = ClipData.newPlainText("Copy text", addressDetail!!.address);
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(applicationContext, "Copy to clipboard", Toast.LENGTH_LONG).show()
    }

    override fun onDelete(addressDetail: AddressDetail?, position: Int) {
        AlertDialog.Builder(this)
            .setTitle("Delete")
            .setMessage("Are you sure to delete this address?")
            .setPositiveButton("Delete") { di, i ->
                get.deleteAddress(addressDetail!!.id)
                // Runs only after the user confirms; the database row is deleted by id first, then
                // the same object is removed from the adapter.
                addressAdapter.removeFromList(addressDetail)
                Toast.makeText(applicationContext, "Address removed!", Toast.LENGTH_SHORT).show()
                di.dismiss()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    override fun onShare(addressDetail: AddressDetail?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share using")
        // Only the address text is shared; the chooser lets the user pick the target app each
        // time.
        shareIntent.putExtra(Intent.EXTRA_TEXT, addressDetail!!.address)
        startActivity(Intent.createChooser(shareIntent, "Share using"))
    }

    // Native ads are not shown here; the ad container is hidden.
    private fun loadAppLovinNativeAd(adView: FrameLayout) {
           val mainAdLayout: ConstraintLayout = findViewById(R.id.mainAdLayout)
           mainAdLayout.visibility = View.GONE
    }
}
