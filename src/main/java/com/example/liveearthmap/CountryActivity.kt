/*
 * Shows one country's details: the name comes from the "country" extra, CountryViewModel loads the
 * data, and data binding shows its fields. Three LiveData observers handle the rest: the loading
 * flag shows or hides a progress dialog, the image value is loaded into the flag view with Glide,
 * and each error shows a short toast.
 */
package com.example.liveearthmap

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.example.liveearthmap.databinding.ActivityCountryBinding
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.viewModels.CountryViewModel

class CountryActivity : AppCompatActivity() {
    lateinit var binding: ActivityCountryBinding
    lateinit var viewModel: CountryViewModel
    var countryName: String = ""
    var countryPD: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        binding = ActivityCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsFirebase.logEvents("5", "Country", "Country Landed")
        viewModel = ViewModelProvider(this).get(CountryViewModel::class.java)
        binding.viewModel = viewModel
        initViews()
        setObservers()
    }

    /**
     * The progress dialog must exist before setObservers runs, because the loading observer shows
     * and dismisses it.
     */
    private fun initViews() {
        countryPD = ProgressDialog(this)
        countryPD?.apply {
            setMessage("Loading Country Data...")
        }
        // Touches outside the dialog cannot close it, so it stays up until loading becomes false.
        countryPD?.setCanceledOnTouchOutside(false)

        if (intent != null) {
            // getStringExtra gives null when the extra is absent, and toString turns that into the
            // text "null", which is then sent to the view model as a country name.
            countryName = intent.getStringExtra("country").toString()
            viewModel.getCountryData(countryName)
            viewModel.countryObserverModel.countryName = countryName
        }
        binding.backImg.setOnClickListener {
            onBackPressed()
        }

    }

    private fun setObservers() {
        // The load has already started in initViews, but LiveData gives an observer the latest
        // value once the activity is started, so a state set before this point is still shown.
        viewModel.loadingLD.observe(this) {
            if (it) {
                countryPD?.show()
            } else {
                countryPD?.dismiss()
            }
        }
        viewModel.imageLD.observe(this, Observer {
            Glide.with(this)
                .load(it).into(binding.flagIV)
        })
        viewModel.errorLD.observe(this, Observer {
            Toast.makeText(
                this,
                it.errorMessage,
                Toast.LENGTH_SHORT
            ).show();
        })

    }
}
