/*
 * Shows a screen of six country entries, each with a flag drawable from World.getFlagOf, and opens
 * FamousPlaceDetailActivity for the one tapped. onCreate inflates the binding, sets the flags,
 * then wires the click listeners. gotoNextscreen passes the country code as the "name" extra, and
 * the detail screen matches that extra against its own list of codes.
 */
package com.example.liveearthmap

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blongho.country_data.World
import com.example.liveearthmap.databinding.ActivityFamousPlaceBinding
import com.example.liveearthmap.other.LanguagesUtils

class FamousPlaceActivity : AppCompatActivity() {
    lateinit var binding: ActivityFamousPlaceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        binding = ActivityFamousPlaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each flag uses the same code that the matching click listener passes on, so a row's flag
        // agrees with the detail screen it opens.
        binding.i1.setImageResource(World.getFlagOf("USA"))
        binding.i2.setImageResource(World.getFlagOf("GB"))
        binding.i3.setImageResource(World.getFlagOf("CA"))
        binding.i4.setImageResource(World.getFlagOf("THA"))
        binding.i5.setImageResource(World.getFlagOf("CN"))
        binding.i6.setImageResource(World.getFlagOf("PK"))

        setCLickListners()
    }

    private fun setCLickListners() {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        binding.usaView.setOnClickListener {
            gotoNextscreen("USA")
        }
        binding.ukView.setOnClickListener {
            gotoNextscreen("GB")
        }
        binding.canadaView.setOnClickListener {
            gotoNextscreen("CA")
        }
        binding.thailandView.setOnClickListener {
            gotoNextscreen("THA")
        }
        binding.chinaView.setOnClickListener {
            gotoNextscreen("CN")
        }
        binding.pakistanView.setOnClickListener {
            gotoNextscreen("PK")
        }
    }

    /**
     * For example, tapping ukView sends name="GB", and the detail screen shows that as United
     * Kingdom.
     */
    fun gotoNextscreen(name: String) {
        val intent = Intent(this, FamousPlaceDetailActivity::class.java)
        intent.putExtra("name", name)
        startActivity(intent)
    }
}
