/*
 * Plays one YouTube video whose id arrives in the "videoid" intent extra, for example from
 * LivecamDetailActivity. onCreate stores the id in VIDEO_KEY and then starts the YouTubePlayerView
 * with the key from R.string.ytkey. The player is ready only when the listener is called back: on
 * success it loads and plays the stored id, and on failure it shows a short toast.
 */
package com.example.liveearthmap

import android.os.Bundle
import android.widget.Toast

import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.LanguagesUtils
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

class LiveCamPlayerActivity : YouTubeBaseActivity() {

    lateinit var youTubePlayerView: YouTubePlayerView
    lateinit var youTubePlayerInit: YouTubePlayer.OnInitializedListener;

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance and holds the id from
         * the most recent onCreate.
         */
        var VIDEO_KEY: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_live_cam_player)
        AnalyticsFirebase.logEvents("8", "CamPlayer", "CamPlayer Landed")

        // If the extra is absent, toString turns the null into the text "null".
        VIDEO_KEY = intent.getStringExtra("videoid").toString()

        youTubePlayerView = findViewById(R.id.youtubePlayer)

        youTubePlayerInit = object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationSuccess(
                provider: YouTubePlayer.Provider?,
                player: YouTubePlayer?,
                wasRestored: Boolean
            ) {

                // The safe calls skip both steps if the player is null. Otherwise the video is
                // loaded first and then playback starts.
                player?.loadVideo(VIDEO_KEY)
                player?.play()
            }

            override fun onInitializationFailure(
                provider: YouTubePlayer.Provider?,
                result: YouTubeInitializationResult?
            ) {
                Toast.makeText(applicationContext, "Something went wrong!", Toast.LENGTH_SHORT)
                    .show()
            }


        }

        // The outcome arrives only through youTubePlayerInit, so the listener must be built before
        // this call.
        youTubePlayerView.initialize(getString(R.string.ytkey), youTubePlayerInit)
    }
}
