/*
 * Shows a list of world wonders, supplied by Utils.getWonderList(), in a vertical RecyclerView
 * through SevenWonderAdapter. onCreate sets the toolbar title and back button and applies dark or
 * light colors. It then wires the upgrade button and the ad hooks from remote keys. Pressing back
 * just finishes the activity.
 */
package com.example.liveearthmap

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.adapter.SevenWonderAdapter
import com.example.liveearthmap.model.Utils
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys

class SevenWonderActivity : BaseActivity() {


    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_seven_wonder)
        AnalyticsFirebase.logEvents("13", "WonderList", "WonderList Landed")
        findViewById<TextView>(R.id.titleText).text = "World Wonder"
        findViewById<ImageView>(R.id.toolbarImage).setImageResource(R.drawable.ic_back);
        findViewById<ImageView>(R.id.toolbarImage).setOnClickListener {
            onBackPressed()
        }
        // Dark theme makes the title and back icon white over a solid color; light theme only sets
        // a white background and keeps the toolbar colors from the layout.
        if (saveValue.isDarkTheme) {
            findViewById<TextView>(R.id.titleText).setTextColor(Color.WHITE);
        findViewById<ImageView>(R.id.toolbarImage).setColorFilter(Color.WHITE)
            findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(Color.parseColor("#000230"));
        }else{
            findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(Color.WHITE);

        }

        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this)
        // The layout manager is set before the adapter, and the wonder list is fetched once per
        // onCreate.
        findViewById<RecyclerView>(R.id.sevenWonderRecyclerView).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.sevenWonderRecyclerView)
            .setAdapter(SevenWonderAdapter(Utils.getWonderList()))

        findViewById<ImageView>(R.id.noAdView).setOnClickListener {
            // Opens billing only when the remote key equals "yes"; otherwise the tap is ignored.
            if (RemoteKeys.on_billing_screen.equals("yes")) {
                val intent = Intent(this, BillingActivity::class.java)
                startActivity(intent)
            }
        }
        // The native ad call is made only when the remote key matches Constants.AL.
        if (RemoteKeys.lem_wonderlist_native_new.equals(Constants.AL)){
            loadAppLovinNativeAd()
        }
        // Passes this screen's interstitial remote key.
        openAd(RemoteKeys.lem_wonders_inter)
    }

    private fun loadAppLovinNativeAd() {
    }
}
