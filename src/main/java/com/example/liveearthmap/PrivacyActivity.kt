package com.example.liveearthmap

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// Shows the privacy policy text held in the layout.
class PrivacyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
    }
}
