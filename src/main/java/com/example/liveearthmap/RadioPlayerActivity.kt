/*
 * Plays one internet radio station at a time, chosen from a list passed in through the launching
 * Intent as JSON, with station stepping, play/pause and a volume slider tied to the music stream.
 * onCreate decodes the station and the list, sets count to the station's position and starts it.
 * The step buttons move count and call stopPlaying before startRadio, so the old player is
 * released before a new one replaces it. isPlaying, audioPlayer and radioPD are shared by the
 * click handlers and the player listener, and the slider reads and writes
 * AudioManager.STREAM_MUSIC directly. Leaving the screen runs onPause, which stops the player and
 * finishes the activity.
 */
package com.example.liveearthmap

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.liveearthmap.ads.BannerAdsApplovin
import com.example.liveearthmap.model.RadioResponse
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.gson.Gson

class RadioPlayerActivity : AppCompatActivity() {
    /**
     * Loading dialog shown by each startRadio call. It is dismissed when the player reaches
     * STATE_READY, when the fallback source starts, or in onPause.
     */
    var radioPD: ProgressDialog? = null
    /**
     * Reassigned by every startRadio call; being lateinit, it must not be read before the first
     * station has started.
     */
    lateinit var audioPlayer: SimpleExoPlayer
    var radioResponse: RadioResponse? = null
    private var audioManager: AudioManager? = null
    /**
     * Index into radioList of the station now playing; the two step buttons move it by one and
     * keep it within 0 until radioList.size.
     */
    private var count: Int = 0;
    private var isPlaying = false;
    private var radioList = ArrayList<RadioResponse>();

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_radio_player)
        AnalyticsFirebase.logEvents(
            "11", "RadioPlayer", "RadioPlayer Landed"
        )
        radioPD = ProgressDialog(this)
        radioPD!!.setMessage("Loading ...")
        radioPD!!.setCanceledOnTouchOutside(false)
        if (intent != null) {
            // Both extras carry JSON parsed with Gson: "response" holds one RadioResponse and
            // "list" an array of them.
            val radiostring = intent.getStringExtra("response")
            radioResponse = Gson().fromJson(radiostring, RadioResponse::class.java)
            var list = intent.getStringExtra("list")
            var radioList1 = Gson().fromJson(list, Array<RadioResponse>::class.java)
            // The spread copies the parsed array into the mutable ArrayList used for stepping.
            radioList = arrayListOf(*radioList1)
            // count starts at the index of the station "response" holds.
            count = radioList.indexOf(radioResponse)
            // indexOf gives -1 when no entry equals radioResponse, and from there a backRadio tap
            // takes count to 0. startRadio runs before initViews and looks up the views it needs
            // itself.
            startRadio(radioResponse!!)
        }
        initViews()
        setClickListners()
        if (RemoteKeys.lem_radio_native_new == Constants.AL) {
        }
    }

    private fun setClickListners() {
        findViewById<ImageView>(R.id.noAdView).setOnClickListener {
            if (RemoteKeys.on_billing_screen == "yes") {
                startActivity(
                    Intent(
                        this, BillingActivity::class.java
                    )
                )
            }
        }
        // backRadio raises count: with 5 stations and count 3 it plays index 4, and at count 4 it
        // only shows the toast.
        findViewById<ImageView>(R.id.backRadio).setOnClickListener {
            if (count < radioList.size - 1) {
                stopPlaying()
                var tempRadio = radioList[++count]
                startRadio(tempRadio)
            } else {
                Toast.makeText(
                    this,
                    "No more radio stations",
                    Toast.LENGTH_SHORT
                ).show();
            }
        }
        // fwdRadio lowers count and stops at index 0; stopPlaying runs first so the old player is
        // released before startRadio replaces audioPlayer.
        findViewById<ImageView>(R.id.fwdRadio).setOnClickListener {
            if (count > 0) {
                stopPlaying()
                var tempRadio = radioList[--count]
                startRadio(tempRadio)
            } else {
                Toast.makeText(
                    this,
                    "No more radio stations",
                    Toast.LENGTH_SHORT
                ).show();
            }
        }
        findViewById<ImageView>(R.id.backImg).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.volumeMin).setOnClickListener {
            // Steps the slider by one; SeekBar clamps progress to 0..max, and the change listener
            // set in initViews then applies the new value to the music stream.
            findViewById<SeekBar>(R.id.volumeSeekbar).progress =
                findViewById<SeekBar>(R.id.volumeSeekbar).progress - 1
        }
        findViewById<ImageView>(R.id.volumeMax).setOnClickListener {
            findViewById<SeekBar>(R.id.volumeSeekbar).progress =
                findViewById<SeekBar>(R.id.volumeSeekbar).progress + 1
        }
        findViewById<ImageView>(R.id.pause).setOnClickListener {
            // isPlaying is set when a station starts and flipped by this toggle. It decides both
            // the icon and playWhenReady.
            if (isPlaying) {
                isPlaying = false;
                findViewById<ImageView>(R.id.pause).setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_play
                    )
                )
                audioPlayer.playWhenReady = false;
            } else {
                isPlaying = true;
                findViewById<ImageView>(R.id.pause).setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_pause_new
                    )
                )
                audioPlayer.playWhenReady = true;
            }
        }
    }

    private fun initViews() {
        try {
            // The slider's range equals the stream's volume steps, so each progress value is one
            // device volume level: with a max of 15 and a current level of 7, the thumb starts at
            // 7 of 15.
            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            findViewById<SeekBar>(R.id.volumeSeekbar).max =
                audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            findViewById<SeekBar>(R.id.volumeSeekbar).progress =
                audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
            findViewById<SeekBar>(R.id.volumeSeekbar).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                    // Flags 0 sets the volume without showing the system volume panel or playing a
                    // sound.
                    audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, p1, 0)
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}

                override fun onStopTrackingTouch(p0: SeekBar?) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The volume keys only resync the slider to the stream's current level. Since the method
        // returns false for every key code, none of them is reported as handled here.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
            }
            KeyEvent.KEYCODE_VOLUME_UP -> {
                findViewById<SeekBar>(R.id.volumeSeekbar).progress =
                    audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                findViewById<SeekBar>(R.id.volumeSeekbar).progress =
                    audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
        }
        return false
    }

    /**
     * Builds a new player on every call and overwrites audioPlayer. Only stopPlaying touches the
     * previous one, stopping and releasing it.
     */
    private fun startRadio(radioPlayer: RadioResponse?) {
        radioPD?.show()
        findViewById<TextView>(R.id.countryName).text = radioPlayer?.country
        findViewById<TextView>(R.id.radioName).text = radioPlayer?.name

        val trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
        trackSelector.setParameters(
            trackSelector.buildUponParameters().setMaxAudioChannelCount(0).build()
        )
        val rf = DefaultRenderersFactory(this)
        audioPlayer = SimpleExoPlayer.Builder(this, rf)
            .setTrackSelector(trackSelector)
            .build()

        // Every station is first opened as an HLS stream from url, and the !! throws if the
        // station has no url.
        val userAgent = "exoplayer-codelab"
        val dataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
        var audioSource =
            hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(radioPlayer?.url!!))
        audioPlayer.setMediaSource(audioSource)
        audioPlayer.prepare()
        // playWhenReady starts audio as soon as enough is buffered. isPlaying and the pause icon
        // are set to match, so the toggle's first tap pauses.
        audioPlayer.playWhenReady = true
        isPlaying = true
        findViewById<ImageView>(R.id.pause).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_new))

        // The fallback is tried once; an error from it leaves the player stopped.
        var fellBack = false
        // The listener is attached only to this player, and fellBack is local to this call, so
        // each new station gets its own single retry.
        audioPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Only STATE_READY closes the dialog; the buffering and ended states leave it
                // showing.
                if (playbackState == Player.STATE_READY) {
                    radioPD?.dismiss()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                // The HLS stream failed, so retry with the resolved URL as a progressive stream
                if (fellBack) return
                fellBack = true
                audioPlayer.setMediaSource(
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(radioPlayer?.urlResolved.toString()))
                )
                audioPlayer.prepare()
                audioPlayer.playWhenReady = true
                isPlaying = true
                // The dialog closes here without waiting for STATE_READY, so the retry buffers
                // with no loading indicator.
                radioPD?.dismiss()
            }
        })

    }

    private fun stopPlaying() {
        try {
            if (audioPlayer == null) return
            // stop followed by release frees the player's resources. A released instance cannot be
            // prepared again, so startRadio always builds a new one.
            audioPlayer.stop()
            audioPlayer.release()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onPause() {
        // Any move away from the screen, including opening the billing screen, stops playback and
        // finishes the activity, so returning shows the previous screen rather than this one.
        stopPlaying()
        radioPD?.dismiss()
        finish()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Because onPause finishes the activity, this normally runs once per visit.
        BannerAdsApplovin.showBanner(findViewById<FrameLayout>(R.id.banner), RemoteKeys.radio_player_banner)
    }

    private fun loadAppLovinNativeAd(adView: FrameLayout) {
    }
}
