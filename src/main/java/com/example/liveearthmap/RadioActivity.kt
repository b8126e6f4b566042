/*
 * Shows radio stations on one list view that switches between a popular list and a region view,
 * where picking a country loads that country's stations. The activity asks RadioViewModel for data
 * and reacts through LiveData observers. Those observers copy each result into local lists,
 * refresh RadioItemAdapter or RadioRegionAdapter, and swap the adapter on binding.radioRv.
 * isCurrentCountryList records which station list is showing, so a tapped station is sent to
 * RadioPlayerActivity with the matching list as Gson JSON.
 */
package com.example.liveearthmap

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.example.liveearthmap.adapter.RadioItemAdapter
import com.example.liveearthmap.adapter.RadioRegionAdapter
import com.example.liveearthmap.ads.BannerAdsApplovin
import com.example.liveearthmap.databinding.ActivityRadioBinding
import com.example.liveearthmap.model.RadioCountryModel
import com.example.liveearthmap.model.RadioResponse
import com.example.liveearthmap.other.AdsCode
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils
import com.example.liveearthmap.other.RemoteKeys
import com.example.liveearthmap.viewModels.RadioViewModel
import com.google.gson.Gson

class RadioActivity : AppCompatActivity() {
    lateinit var binding: ActivityRadioBinding

    var radioAdapter: RadioItemAdapter? = null
    /**
     * Popular stations from radioResponseLD; the Popular tab fetches again only while this is
     * empty.
     */
    var radioList=ArrayList<RadioResponse>()

    var radioRegionAdapter: RadioRegionAdapter? = null
    /**
     * Countries from countryDataListLD; the Region tab fetches again only while this is empty.
     */
    var countryDataList=ArrayList<RadioCountryModel>()

    /**
     * Stations of the last picked country, sent to the player when isCurrentCountryList is false.
     */
    var radioListRegion=ArrayList<RadioResponse>()

    lateinit var viewModel: RadioViewModel
    var radioPD: ProgressDialog?=null

    /**
     * True while popular stations show; set false by the Region tab and by a region result;
     * decides which list radioItemClicked puts in the "list" extra.
     */
    var isCurrentCountryList:Boolean=true

    /**
     * Finishes the activity directly; the back image calls this too.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_radio)
        viewModel = ViewModelProvider(this)[RadioViewModel::class.java]
        AnalyticsFirebase.logEvents("10","RadioList","RadioList Landed")

        // initVIews starts the first fetch before setObservers attaches observers; LiveData hands
        // an observer the newest value once it is attached, so the latest result is not lost.
        initVIews()
        setObservers()


        if (RemoteKeys.lem_radio_native_new==Constants.AL){
        }
        binding.noAdView.setOnClickListener {
            // The billing screen opens only when the remote key is exactly "yes".
            if(RemoteKeys.on_billing_screen=="yes"){
                startActivity(Intent(this, BillingActivity::class.java))
            }
        }

        binding.camImg.setOnClickListener {
            startActivity(Intent(this, LiveCamListActivity::class.java))
        }


        //open Admob or Applovin Ads
        AdsCode.openAd(RemoteKeys.lem_radio_inter, this@RadioActivity,this)




    }


    private fun initVIews() {
        radioPD = ProgressDialog(this).apply {  setMessage("Loading Data...")}
        // Shown and dismissed by the loadingLD observer; a tap outside does not close it.
        radioPD?.setCanceledOnTouchOutside(false)

        // Each adapter gets a click lambda: a station opens the player, a country triggers a
        // region fetch.
        radioAdapter= RadioItemAdapter(this,radioList){radioItem -> radioItemClicked(radioItem)}

        radioRegionAdapter= RadioRegionAdapter(this,countryDataList){radioItem -> radioRegionClicked(radioItem)}
        binding.radioRv.adapter=radioAdapter
        viewModel.getRadioData()


        setClickListners()
    }

    private fun setClickListners() {
        binding.backImg.setOnClickListener {
            onBackPressed()
        }
        binding.popularTv.setOnClickListener {
            binding.popularTv.text = Html.fromHtml("<u>Popular</u>")
            binding.regionTv.text = getString(R.string.region2)


            binding.popularTv.setTextColor(ContextCompat.getColor(this,R.color.blacktext))
            binding.regionTv.setTextColor(ContextCompat.getColor(this,R.color.gray))

            // If popular data never arrived, this fetches it and radioResponseLD later sets the
            // flag; otherwise the cached list is shown at once.
            if (radioList.isEmpty()){
                viewModel.getRadioData()
            }else{
                isCurrentCountryList=true
                radioAdapter?.updateList(radioList)
                binding.radioRv.adapter=radioAdapter
            }

        }
        binding.regionTv.setOnClickListener {
            binding.popularTv.text = getString(R.string.popular2)
            binding.regionTv.text = Html.fromHtml("<u>Region</u>")
            binding.popularTv.setTextColor(ContextCompat.getColor(this,R.color.gray))
            binding.regionTv.setTextColor(ContextCompat.getColor(this,R.color.blacktext))

            // Set before any fetch, so a tap during loading still pairs with the region list.
            isCurrentCountryList=false
            if (countryDataList.isEmpty()){
                viewModel.getCountryList()
            }else{
                radioRegionAdapter?.updateList(countryDataList)
                binding.radioRv.adapter=radioRegionAdapter
            }


        }
    }



    private fun setObservers() {
        viewModel.radioResponseByRegionLD.observe(this) {
            // A country's stations show in the same station adapter, so the flag marks them as
            // region data.
            this.isCurrentCountryList=false
            radioListRegion=ArrayList(it)
            radioAdapter?.updateList(it)
            binding.radioRv.adapter=radioAdapter


        }
        viewModel.countryDataListLD.observe(this) {
            // The copy becomes the cache the Region tab reuses.
            this.countryDataList=ArrayList(it)
            radioRegionAdapter?.updateList(countryDataList)
            binding.radioRv.adapter=radioRegionAdapter

        }

        viewModel.loadingLD.observe(this) {
            if (it){
                radioPD?.show()
            }else{
                radioPD?.dismiss()
            }

        }
        viewModel.errorLD.observe(this) {
            Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
        }
        viewModel.radioResponseLD.observe(this) {
            // Popular results reset the flag so taps send radioList.
            isCurrentCountryList=true
            radioList = ArrayList(it)
            radioAdapter?.updateList(radioList)
            binding.radioRv.adapter = radioAdapter

        }


    }

    private fun radioItemClicked(radioItem: RadioResponse) {
        val intent=Intent(
            this,
            RadioPlayerActivity::class.java
        )
        // The player receives the tapped station and the whole visible list as JSON strings under
        // "response" and "list".
        intent.putExtra("response", Gson().toJson(radioItem, RadioResponse::class.java))
        if (isCurrentCountryList){
            intent.putExtra("list", Gson().toJson(radioList))
        }else{
            intent.putExtra("list", Gson().toJson(radioListRegion))
        }

        startActivity(intent)

    }

    private fun radioRegionClicked(radioItem: RadioCountryModel) {
        // Fetches by country name; results arrive through radioResponseByRegionLD.
        viewModel.getRadioDataByRegion(radioItem.name)
    }

    override fun onResume() {
        super.onResume()
        // The banner is requested again on every resume, including returns from the player.
        BannerAdsApplovin.showBanner(binding.banner, RemoteKeys.radio_banner)
    }


    private fun loadAppLovinNativeAd(adView: FrameLayout) {
    }

}
