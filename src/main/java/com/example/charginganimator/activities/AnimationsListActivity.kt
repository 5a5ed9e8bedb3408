/*
 * Shows animation categories in a two-column grid under a banner ad, and sends a tapped category
 * on to AwsListActivity. Each time the screen resumes it checks for Wi-Fi or cellular transport.
 * When connected, it compares today's formatted date with the "date" value in the "_Pref_"
 * preferences. On a new day it clears the local animation table and asks Amplify Storage for the
 * "categorythumb" listing; on the same day it fills the grid from the cached rows. A category only
 * opens when the "switchButton" preference is set, and some categories may show an interstitial
 * first, opening the list from the ad callback.
 */
package com.example.charginganimator.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amplifyframework.core.Amplify
import com.bumptech.glide.Glide
import com.charginganimation.charginganimator.R
import com.charginganimator.charginganimation.db.MyDataBase
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds

import app.listeners.AnimationsListBackClickListener
import app.listeners.AnimationsListOverlaySwitchListener
import app.listeners.AnimationsListStorageConsumer
import app.listeners.StorageListFailureConsumer

import app.ui.list.CategoryAdapter

import app.data.CategoryItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import ads.AdLoadListener
import callbacks.CategoryListener
import ads.AdCallback
import ads.AdManager
import config.AdConfig

/**
 * Implements CategoryListener so that CategoryAdapter, which is given this activity, can report
 * taps back through onCategorySelected.
 */
class AnimationsListActivity : AppCompatActivity(), CategoryListener {
    lateinit var recyclerView: RecyclerView
    var progressBar: ProgressBar? = null
    var serviceSwitch: SwitchCompat? = null
    var checkInternetText: TextView? = null
    var noConnectivityImage: ImageView? = null
    @JvmField var thumbNail: CategoryItem? = null
    /**
     * Assigned at the start of onCategorySelected and read later by openAwsList, so it must be set
     * before any ad is shown.
     */
    var selectedCategory: String? = null
    var items = ArrayList<String>()

    /**
     * If "switchButton" is false, the only result is a toast. For "Anime", "Emojis" or "Flowers"
     * with an interstitial loaded, it shows the ad and returns, and the callback opens the list.
     * Any other category, or no loaded ad, reaches openAwsList directly. The matching is
     * case-sensitive, so "anime" goes straight to the list.
     */
    override fun onCategorySelected(category: String) {
        selectedCategory = category
        val sharedPreferences = getSharedPreferences("_Pref_", Context.MODE_PRIVATE)
        if (sharedPreferences.getBoolean("switchButton", false)) {
            when {
                category.equals("Anime") -> {
                    if (AdManager.interstitialLoaded) {
                        AdManager.interstitialLoader.showInterstitial(this)
                        // Replaces whatever callback the shared AdConfig.adCallback slot held.
                        // Both closing the ad and failing to show it lead to the same navigation.
                        AdConfig.adCallback = object : AdCallback {
                            override fun onInterstitialClosed() {
                                openAwsList()
                            }

                            override fun onInterstitialFailedToShow() {
                                openAwsList()
                            }
                        }
                        // Returning here stops the fall-through openAwsList below from also
                        // running, which would open the list once now and again after the ad.
                        return
                    }
                    // If ad is not loaded, proceed with navigating to AwsListActivity
                }
                category.equals("Emojis") -> {
                    if (AdManager.interstitialLoaded) {
                        AdManager.interstitialLoader.showInterstitial(this)
                        AdConfig.adCallback = object : AdCallback {
                            override fun onInterstitialClosed() {
                                openAwsList()
                            }

                            override fun onInterstitialFailedToShow() {
                                openAwsList()
                            }
                        }
                        return
                    }
                    // If ad is not loaded, proceed with navigating to AwsListActivity
                }
                category.equals("Flowers") -> {
                    if (AdManager.interstitialLoaded) {
                        AdManager.interstitialLoader.showInterstitial(this)
                        AdConfig.adCallback = object : AdCallback {
                            override fun onInterstitialClosed() {
                                openAwsList()
                            }

                            override fun onInterstitialFailedToShow() {
                                openAwsList()
                            }
                        }
                        return
                    }
                    // If ad is not loaded, proceed with navigating to AwsListActivity
                }

            }
            // Start AwsListActivity immediately if ad is not needed
            openAwsList()
        } else {
            Toast.makeText(this, "Enable Animation service above", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Reads every cached row through the DAO on the calling thread. When the table is empty it
     * starts an asynchronous storage listing, but it still builds the adapter from the empty list
     * right away.
     */
    fun loadThumbnails() {
        val database = MyDataBase.Companion.getInstance(applicationContext)
        var list = database.animationDao().all as ArrayList<CategoryItem>
        if (list.size == 0) {
            loadStorageThumbnails()
        }
        // Drop the first entry; an empty list is left as it is
        try {
            list.removeAt(0)
        } catch (e: IndexOutOfBoundsException) {
        }
        Log.d("data22", "list size is${items.size}")

        // Hides the spinner that onCreate made visible.
        progressBar?.visibility = View.GONE
        recyclerView.adapter = CategoryAdapter(list, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_animations_list)
        // Initializes Audience Network before the banner AdView below is created and loaded.
        AudienceNetworkAds.initialize(this)
        noConnectivityImage = findViewById(R.id.noConnectivity)
        checkInternetText = findViewById(R.id.checkInternet)
        progressBar = findViewById(R.id.progressBar)
        val adContainer = findViewById<LinearLayout>(R.id.ad_view_banner)
        val adView = AdView(this, getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50)
        adContainer.addView(adView)
        val loadAdConfig = adView.buildLoadAdConfig()
            .withAdListener(AdLoadListener()).build()
        adView.loadAd(loadAdConfig)
        serviceSwitch = findViewById(R.id.service_on0ff)
        val backButton: ImageView? = findViewById(R.id.backbtn)
        backButton?.setOnClickListener(AnimationsListBackClickListener(this))
        recyclerView = findViewById(R.id.animationList_recyclerview)
        // The switch is restored from the same "switchButton" key that onCategorySelected checks.
        // Setting isChecked before the listener is attached keeps this restore from firing
        // AnimationsListOverlaySwitchListener.
        if (serviceSwitch != null) {
            val sharedPreferences: SharedPreferences =
                this.getSharedPreferences("_Pref_", Context.MODE_PRIVATE)
            serviceSwitch?.isChecked = sharedPreferences.getBoolean("switchButton", false)
        }
        if (serviceSwitch != null) {
            serviceSwitch?.setOnCheckedChangeListener(
                AnimationsListOverlaySwitchListener(
                    this
                )
            )
        }

        // The spinner stays visible until loadThumbnails hides it.
        progressBar?.visibility = View.VISIBLE
        recyclerView.layoutManager = GridLayoutManager(this, 2)
    }

    /**
     * Runs on every return to the foreground, so connectivity and cache freshness are checked
     * again each time.
     */
    override fun onResume() {
        super.onResume()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // True only when an active network reports Wi-Fi or cellular transport. A null network or
        // null capabilities gives false, and so does a network with only another transport.
        val isConnected = activeNetwork?.let { network ->
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        } ?: false

        if (isConnected) {
            val calendar = Calendar.getInstance()
            val date = calendar.time
            // Uses a day, abbreviated month and year pattern in the default locale, so the string
            // changes once per calendar day. A change of locale also changes it, which forces a
            // refresh.
            val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            val currentDate = dateFormat.format(date)
            Log.d("date123", currentDate)
            val sharedPreferences: SharedPreferences =
                this.getSharedPreferences("_Pref_", Context.MODE_PRIVATE)
            // A missing entry gives null, which never equals the formatted string, so a first run
            // takes the refresh path.
            val oldDate = sharedPreferences.getString("date", null)
            if (currentDate == "") {
                loadStorageThumbnails()
            }
            if (currentDate != oldDate) {
                val database = MyDataBase.Companion.getInstance(applicationContext)
                // Clears the stale rows before the new listing is requested;
                // AnimationsListStorageConsumer handles the listing's result.
                database.animationDao().deleteAll()
                loadStorageThumbnails()
                Log.d("saved", "onResume: saved")
            } else {
                Log.d("get", "onResume: saved")
                loadThumbnails()

            }

            // Undoes the offline state, in case an earlier pass hid the grid.
            checkInternetText!!.visibility = View.INVISIBLE
            noConnectivityImage!!.visibility = View.INVISIBLE
            recyclerView.visibility = View.VISIBLE
        } else {
            // Update UI to reflect that the device is disconnected
            Toast.makeText(this, "Disconnected", Toast.LENGTH_SHORT).show()
            noConnectivityImage!!.visibility = View.VISIBLE
            // Loads the drawable as an animated GIF into the offline image through Glide.
            Glide.with(baseContext).asGif()
                .load(R.drawable.abc)
                .into(noConnectivityImage!!)

            recyclerView.visibility = View.GONE
        }

    }

    override fun onPositionChanged(position: Int) {
        TODO()
    }

    /**
     * Amplify's list call returns asynchronously. Success goes to a consumer that holds this
     * activity, and failure goes to the shared StorageListFailureConsumer.INSTANCE.
     */
    fun loadStorageThumbnails() {
        Amplify.Storage.list("categorythumb",
            AnimationsListStorageConsumer(
                this
            ), StorageListFailureConsumer.INSTANCE
        )
    }

    fun openAwsList(){
        val intent = Intent(this, AwsListActivity::class.java)

        // The "www" extra carries the chosen category name to AwsListActivity.
        intent.putExtra("www", selectedCategory)

        startActivity(intent)
    }

    /**
     * Starts MainActivity and finishes this screen instead of the default back-stack pop, so back
     * always leads to a new MainActivity.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
