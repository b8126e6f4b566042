/*
 * Shows a splash screen with the status bar hidden, animates three text views into view, and opens
 * MainActivity when the start text is tapped.
 */
package com.example.liveearthmap

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class View1Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // On API 30 (R) and later the status bar is hidden through the window insets controller;
        // older versions use the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController!!.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_1)


        // finish() removes this splash from the back stack, so pressing Back in MainActivity does
        // not return here.
        findViewById<TextView>(R.id.start).setOnClickListener {
            startActivity(Intent(applicationContext,MainActivity::class.java))
            finish()
        }


        // Each text view is made visible and then given its own animation resource, so the three
        // can enter with different effects.
        findViewById<TextView>(R.id.text3).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text3)
            .startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.splash_anim))

        findViewById<TextView>(R.id.text5).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text5)
            .startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.splash_anim_1))

        findViewById<TextView>(R.id.text4).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text4)
            .startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.splash_anim_2))
    }
}
