/*
 * Shows the detail screen for one WonderData passed in the launching Intent under the "data"
 * extra: its name, a picture loaded with Glide, and a VideoView that plays the same url on demand.
 * The saved theme flag picks the title, icon and background colours. Taps hand off to other
 * screens: a ConfirmDialog whose confirmation calls back into clicked() to open the Wikipedia
 * article, a street view intent for the wonder's coordinates, and the billing screen when remote
 * config allows it. Video playback runs in two stages: the play button waits for preparation, then
 * playAndPause toggles between pausing and resuming.
 */
package com.example.liveearthmap

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.example.liveearthmap.model.WonderData
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys

class WonderDetailActivity : BaseActivity(), ConfirmDialog.ClickInterface {

    /**
     * Set once in onCreate from the intent extra; clicked() reads it null-safely, while the
     * listeners set up in onCreate dereference it with !!.
     */
    var data: WonderData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_wonder_detail)

        // The safe cast gives null when the extra is absent or is not a WonderData.
        data = intent.getSerializableExtra("data") as? WonderData


        findViewById<TextView>(R.id.titleText).text = data!!.name

        findViewById<ImageView>(R.id.toolbarImage).setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(R.id.toolbarImage).setOnClickListener {
            finish()
        }
        // Only the dark theme recolours the title and back icon to white; the light branch changes
        // just the background.
        if (saveValue.isDarkTheme) {
            findViewById<TextView>(R.id.titleText).setTextColor(Color.WHITE)
            findViewById<ImageView>(R.id.toolbarImage).setColorFilter(Color.WHITE)
            findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(
                Color.parseColor(
                    "#000230"
                )
            )
        } else {
            findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(Color.WHITE)


        }

        findViewById<TextView>(R.id.moreInfo).setOnClickListener {
            // Passing this activity as the ClickInterface routes the dialog's confirmation to
            // clicked() below.
            val dialog = ConfirmDialog(this, this@WonderDetailActivity)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            // Stretches the dialog window to full screen width, with its height following its
            // content.
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        findViewById<TextView>(R.id.satelliteView).setOnClickListener {
            try {
                // For latitude 27.17 and longitude 78.04 this builds
                // google.streetview:cbll=27.17,78.04.
                val gmmIntentUri = Uri.parse(
                    "google.streetview:cbll=${data!!.latitude},${data!!.longitude}"
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Pinning the Google Maps package means the intent fails with
                // ActivityNotFoundException when that app is missing, which shows the toast below.
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "No application found to open this feature",
                    Toast.LENGTH_SHORT
                ).show();
            } catch (e: Exception) {
                // Any other failure while starting the intent shows the same message.
                Toast.makeText(
                    this,
                    "No application found to open this feature",
                    Toast.LENGTH_SHORT
                ).show();
            }
        }



        // Loading through the application context ties the Glide request to the app's lifecycle
        // rather than this activity's.
        Glide.with(this@WonderDetailActivity.applicationContext).load(data!!.url)
            .into(findViewById<ImageView>(R.id.image))

        findViewById<ImageView>(R.id.play).setOnClickListener {
            // Until the video is prepared, the play button and the toggle stay hidden and only the
            // progress spinner shows.
            findViewById<ImageView>(R.id.play).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progresss).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.playAndPause).visibility = View.GONE
            findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.parse(data!!.url))
            // Once prepared, playback starts, the still image and spinner disappear, and the
            // toggle appears showing the pause icon.
            findViewById<VideoView>(R.id.videoView).setOnPreparedListener {
                findViewById<VideoView>(R.id.videoView).start()
                findViewById<ImageView>(R.id.image).visibility = View.GONE
                findViewById<ProgressBar>(R.id.progresss).visibility = View.GONE
                findViewById<ImageView>(R.id.playAndPause).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.playAndPause).setImageResource(R.drawable.ic_pause)
            }
        }

        findViewById<ImageView>(R.id.playAndPause).setOnClickListener {
            findViewById<ImageView>(R.id.image).visibility = View.GONE
            // The toggle's icon shows the next action: the play icon while paused, the pause icon
            // while playing.
            if (findViewById<VideoView>(R.id.videoView).isPlaying()) {
                findViewById<ImageView>(R.id.playAndPause).setImageResource(R.drawable.ic_play_button)
                findViewById<VideoView>(R.id.videoView).pause()
            } else {
                findViewById<ImageView>(R.id.playAndPause).setImageResource(R.drawable.ic_pause)
                findViewById<VideoView>(R.id.videoView).start()
            }
        }

        findViewById<ImageView>(R.id.noAdView).setOnClickListener {
            // The billing screen opens only when the remote key equals "yes"; otherwise the tap
            // does nothing.
            if (RemoteKeys.on_billing_screen == "yes") {
                startActivity(Intent(this@WonderDetailActivity, BillingActivity::class.java))
            }
        }

        // When the remote value matches Constants.AL, this only hides the ad container.
        if (RemoteKeys.lem_wonderdetail_native_new == Constants.AL) {
            loadAppLovinNativeAd()
        }

    }

    /**
     * Builds the article address by replacing spaces with underscores, so "Great Wall of China"
     * becomes .../wiki/Great_Wall_of_China; nothing happens if data is null.
     */
    override fun clicked() {
        data?.let {
            val url = "https://en.wikipedia.org/wiki/${it.name.replace(" ", "_")}"

            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
    }

    private fun loadAppLovinNativeAd() {
        findViewById<ConstraintLayout>(R.id.mainAdLayout).visibility = View.GONE

    }
}
