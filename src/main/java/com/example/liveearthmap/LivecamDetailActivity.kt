/*
 * Shows the details of one camera, which arrives as a JSON string in the "cammodel" extra and is
 * parsed with Gson into allCamModel. Its urlMjpeg value serves as a YouTube video id in three
 * places: the thumbnail URL, the share action and the "videoid" extra for LiveCamPlayerActivity.
 * allCamModel is set once in onCreate and read later by the click handlers. The other buttons open
 * CountryActivity for the camera's country, or open billing when on_billing_screen is "yes".
 */
package com.example.liveearthmap

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.example.liveearthmap.model.AllCams
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import com.google.gson.Gson

class LivecamDetailActivity : AppCompatActivity() {
    /**
     * Stays null if parsing yields nothing, for example when the extra is missing, because Gson
     * returns null for null input.
     */
    var allCamModel: AllCams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_livecam_detail)
        AnalyticsFirebase.logEvents("6", "CamDetail", "CamDetail Landed")

        if (intent != null) {
            val camModel: String? = intent.getStringExtra("cammodel")
            val gson1 = Gson()
            allCamModel = gson1.fromJson(camModel, AllCams::class.java)

            // The thumbnail URL is built as a prefix, then the camera's id, then a suffix.
            // thumb_img is shown while the image loads and again if loading fails.
            Glide.with(this)
                .load(Constants.YOUTUBE_THUMBNAIL_URL + allCamModel?.urlMjpeg + Constants.SD_THUMB)
                .placeholder(ContextCompat.getDrawable(this, R.drawable.thumb_img))
                .error(ContextCompat.getDrawable(this, R.drawable.thumb_img))
                .into(findViewById<ImageView>(R.id.camImage))
        }

        findViewById<ConstraintLayout>(R.id.moreInfo).setOnClickListener {
            val wm = Intent(this, CountryActivity::class.java)
            // A null model or a null camCountry puts a null "country" extra.
            wm.putExtra("country", allCamModel?.camCountry)
            startActivity(wm)
        }

        findViewById<ConstraintLayout>(R.id.shareCam).setOnClickListener {
            // The video id is passed to Constants.shareVideo.
            Constants.shareVideo(this, allCamModel?.urlMjpeg!!)
        }
        findViewById<ImageView>(R.id.camImage).setOnClickListener {
            val intent = Intent(this, LiveCamPlayerActivity::class.java)
            // Same key that LiveCamPlayerActivity reads when it starts playback.
            intent.putExtra("videoid", allCamModel?.urlMjpeg)
            startActivity(intent)
        }
        if (RemoteKeys.lem_radio_native_new == Constants.AL) {
        }

        findViewById<ImageView>(R.id.noAdView).setOnClickListener {
            if(RemoteKeys.on_billing_screen=="yes"){
                startActivity(Intent(this, BillingActivity::class.java))
            }
        }
    }

    private fun loadAppLovinNativeAd(adView: FrameLayout) {
    }

}
