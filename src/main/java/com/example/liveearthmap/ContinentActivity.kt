/*
 * Shows one card per continent plus a world card; each card opens LevelsActivity with that
 * continent and the Countries mode set as intent extras.
 */
package com.example.liveearthmap

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.example.liveearthmap.enums.Continents
import com.example.liveearthmap.enums.Modes
import com.example.liveearthmap.other.LanguagesUtils

class ContinentActivity : AppCompatActivity() {

    private var mode: Modes? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_continent)

        findViewById<ConstraintLayout>(R.id.asiaCv).setOnClickListener {
            startLevelActivity(Continents.Asia)
            Log.e("TAG", "initView: ${Continents.Asia}")
        }

        findViewById<ConstraintLayout>(R.id.europeCv).setOnClickListener {
            startLevelActivity(Continents.Europe)

        }

        findViewById<ConstraintLayout>(R.id.africaCv).setOnClickListener {
            startLevelActivity(Continents.Africa)

        }

        findViewById<ConstraintLayout>(R.id.americaCv).setOnClickListener {
            startLevelActivity(Continents.America)

        }

        findViewById<ConstraintLayout>(R.id.oceniaCv).setOnClickListener {
            startLevelActivity(Continents.Oceania)
        }


        findViewById<ConstraintLayout>(R.id.worldCv).setOnClickListener {
            startLevelActivity(Continents.World)
        }
    }

    /**
     * Both extras are enums, which are Serializable, so they travel through the Serializable
     * putExtra overload. LevelsActivity must read them back under these exact keys.
     */
    private fun startLevelActivity(continent: Continents) {
        startActivity(
            Intent(this, LevelsActivity::class.java)
                .putExtra("continent_name_put_extra", continent)
                .putExtra("select_mode_put_extra", Modes.Countries)
        )
    }
}
