/*
 * Shows the easy, normal and hard levels for a quiz on one continent and starts QuizActivity with
 * the choice. The mode and continent arrive as Serializable intent extras and are cast straight to
 * their enums. They are then passed on unchanged, under the same keys, together with the picked
 * level. setLevelData fills the level labels and uses getCountries for the hard count on any
 * continent other than World.
 */
package com.example.liveearthmap

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blongho.country_data.World
import com.example.liveearthmap.enums.Continents
import com.example.liveearthmap.enums.Levels
import com.example.liveearthmap.enums.Modes
import com.example.liveearthmap.other.LanguagesUtils

class LevelsActivity : AppCompatActivity() {

    private lateinit var continents: Continents
    private lateinit var mode: Modes

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_levels)

        mode = intent.getSerializableExtra("select_mode_put_extra") as Modes
        continents = intent.getSerializableExtra("continent_name_put_extra") as Continents

        setLevelData()

        findViewById<ConstraintLayout>(R.id.easyLayout).setOnClickListener { startQuizActivity(Levels.Easy)  }

        findViewById<ConstraintLayout>(R.id.normalLayout).setOnClickListener { startQuizActivity(Levels.Medium) }

        findViewById<ConstraintLayout>(R.id.hardLayout).setOnClickListener{ startQuizActivity(Levels.Hard) }

        findViewById<ImageView>(R.id.backBtn).setOnClickListener { onBackPressed() }
    }

    private fun setLevelData() {
        // World gets fixed counts of 30, 70 and 150. Any other continent only sets the hard label
        // to its country count, leaving the easy and normal labels as the layout defines them.
        if (continents==Continents.World){
            findViewById<TextView>(R.id.easyLevelTv).text = "30"
            findViewById<TextView>(R.id.normalLevelTv).text = "70"
            findViewById<TextView>(R.id.hardLevelTv).text = "150"
        }else findViewById<TextView>(R.id.hardLevelTv).text = getCountries().toString()

        // INVISIBLE rather than GONE hides Oceania's hard option while keeping its space in the
        // layout.
        if (continents==Continents.Oceania)
            findViewById<ConstraintLayout>(R.id.hardLayout).visibility = View.INVISIBLE
    }

    private fun getCountries() : Int{
        // Because this when is used as an expression, it must cover every Continents value, so a
        // new continent needs its own branch here. America adds the North and South lists
        // together; for example, lists of 23 and 12 countries give 35.
        return when(continents){
            Continents.Asia-> ArrayList(World.getCountriesFrom(World.Continent.ASIA)).size
            Continents.Europe->ArrayList(World.getCountriesFrom(World.Continent.EUROPE)).size
            Continents.Africa->ArrayList(World.getCountriesFrom(World.Continent.AFRICA)).size
            Continents.America->
            {
                val country1 = ArrayList(World.getCountriesFrom(World.Continent.NORTH_AMERICA))
                val country2 = ArrayList(World.getCountriesFrom(World.Continent.SOUTH_AMERICA))
                country1.plus(country2).size
            }
            Continents.Oceania->ArrayList(World.getCountriesFrom(World.Continent.OCEANIA)).size
            Continents.World->ArrayList(World.getAllCountries()).size
        }
    }

    private fun startQuizActivity(levelData: Levels){
        startActivity(
            Intent(this,QuizActivity::class.java)
            .putExtra("select_mode_put_extra",mode)
            .putExtra("continent_name_put_extra",continents)
            .putExtra("levels_put_extra",levelData)
        )
    }

}
