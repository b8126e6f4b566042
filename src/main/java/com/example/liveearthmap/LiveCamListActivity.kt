/*
 * Shows a scrolling list of live cameras read from a JSON file bundled in the app's assets.
 * initViews parses that file with Gson into a CamBaseModel and hands its AllCams list to a
 * LiveCamListAdapter on rvItems. onCreate must assign rvItems before it calls initViews, because
 * initViews attaches the adapter to it. Tapping a row calls itemClicked, which turns that camera
 * back into JSON and opens LivecamDetailActivity with it. The header buttons close the screen,
 * open the radio screen, or open billing when the remote key on_billing_screen is "yes".
 */
package com.example.liveearthmap

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.example.liveearthmap.adapter.LiveCamListAdapter
import com.example.liveearthmap.model.AllCams
import com.example.liveearthmap.model.CamBaseModel
import com.example.liveearthmap.other.AdsCode
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import com.google.gson.Gson

import java.io.BufferedReader
import java.io.IOException

class LiveCamListActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before initViews reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvItems: RecyclerView
    /**
     * Back only finishes this activity and does not call the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_live_cam_list)
        AnalyticsFirebase.logEvents("7", "CamList", "CamList Landed")
        rvItems = findViewById(R.id.rvLiveCams)
        initViews()
        findViewById<ImageView>(R.id.menuImg).setOnClickListener {
            onBackPressed()
        }


        if (RemoteKeys.lem_radio_native_new == Constants.AL) {
        }

        findViewById<ImageView>(R.id.noAdView).setOnClickListener {
            if(RemoteKeys.on_billing_screen=="yes"){
                startActivity(Intent(this, BillingActivity::class.java))
            }
        }
        findViewById<ImageView>(R.id.radioImg).setOnClickListener {
            startActivity(Intent(this, RadioActivity::class.java))
        }

        AdsCode.openAd(RemoteKeys.lem_cam_inter, this, this)
    }

    private fun initViews() {
        // An empty string comes back here if the asset cannot be opened or read.
        val jsonFileString = loadJSONFromAsset(Constants.ALLCAMS)
        val gson = Gson()
        val mResponse = gson.fromJson<CamBaseModel>(jsonFileString, CamBaseModel::class.java)

        // The trailing lambda is the adapter's click callback and forwards each tapped camera to
        // itemClicked.
        val adapter = LiveCamListAdapter(this, this, mResponse.AllCams) { camItem ->
            itemClicked(camItem)
        }
        rvItems.adapter = adapter
    }

    /**
     * Reads the whole asset into one string, with use closing the reader. Any IOException is
     * caught and turned into an empty string, so this method does not throw it.
     */
    fun loadJSONFromAsset(fileName: String): String {
        try {
            return assets.open(fileName)
                .bufferedReader().use(BufferedReader::readText)
        } catch (ioException: IOException) {
            return ""
        }
    }

    /**
     * Sends the camera as a JSON string under the "cammodel" key. LivecamDetailActivity parses
     * that string back with Gson into the same AllCams class, so both sides must keep that key and
     * class in step.
     */
    fun itemClicked(camItem: AllCams) {
        val gson = Gson()
        val jsonString = gson.toJson(camItem)

        val intent = Intent(this, LivecamDetailActivity::class.java)
        intent.putExtra("cammodel", jsonString)
        startActivity(intent)
    }

    private fun loadAppLovinNativeAd(adView: FrameLayout) {
        findViewById<ConstraintLayout>(R.id.mainAdLayout).visibility = View.GONE

    }
}
