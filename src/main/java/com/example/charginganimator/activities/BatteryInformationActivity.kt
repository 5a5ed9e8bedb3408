/*
 * Shows live battery details on one screen, alongside ads. onCreate inflates the layout, starts
 * loading a Facebook native ad, and either shows the shared interstitial or starts loading it. It
 * then looks up the text and progress views and registers six inner receivers for
 * ACTION_BATTERY_CHANGED. Each receiver writes one battery value into one view field. Battery
 * capacity is read once by reflection and left blank if that fails, and onDestroy releases the
 * native ad and unregisters every receiver.
 */
package com.example.charginganimator.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.BackClickListener
import app.listeners.BatteryInformationAdListener
import com.charginganimation.charginganimator.R
import com.charginganimation.charginganimator.databinding.ActivityBatteryInformationBinding
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import ads.InterstitialAdHolder
import java.math.RoundingMode
import java.text.DecimalFormat

class BatteryInformationActivity : AppCompatActivity() {

    /**
     * Created in onCreate and destroyed in onDestroy, where a safe call is used.
     */
    var nativeAd: NativeAd? = null
    var nativeAdLayout: NativeAdLayout? = null
    /**
     * View fields are nullable and filled by findViewById in onCreate; receivers update them
     * through safe calls, so an id missing from the layout leaves that value undrawn instead of
     * throwing.
     */
    var temperatureView: TextView? = null
    var voltageView: TextView? = null
    var healthView: TextView? = null
    var chargeTypeView: TextView? = null
    var capacityView: TextView? = null
    var technologyView: TextView? = null
    var progressBar: ProgressBar? = null
    var progressTextView: TextView? = null
    
    // Battery receivers - created once and reused
    private val levelReceiver = LevelReceiver()
    /**
     * unregisterReceiver in onDestroy needs the exact instance that was registered, which is why
     * each receiver is held in a field rather than created inline.
     */
    private val temperatureReceiver = TemperatureReceiver()
    private val voltageReceiver = VoltageReceiver()
    private val healthReceiver = HealthReceiver()
    private val pluggedReceiver = PluggedReceiver()
    private val technologyReceiver = TechnologyReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding verifies that every required view of the layout is present
        val binding = ActivityBatteryInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AudienceNetworkAds.initialize(this)

        //Facebook Native Ads
        nativeAd = NativeAd(this, getString(R.string.native_fb))
        val nativeAdListener = BatteryInformationAdListener(this)
        // Loading is asynchronous; the outcome reaches the listener built from this activity, not
        // this call.
        nativeAd!!.loadAd(
            nativeAd!!.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build()
        )
        //FB InterstitialAds
        if (InterstitialAdHolder.adInter.isAdLoaded) {
            InterstitialAdHolder.adInter.show()
        } else {
            InterstitialAdHolder.adInter.loadAd()
        }

        progressTextView = findViewById(R.id.text_view_progress)
        progressBar = findViewById(R.id.line_progress)

        val backButton = findViewById<ImageView>(R.id.backbtn)
        backButton?.setOnClickListener(BackClickListener(this))
        voltageView = findViewById(R.id.tv_voltge)
        temperatureView = findViewById(R.id.tv_temperature)
        healthView = findViewById(R.id.tv_health)
        technologyView = findViewById(R.id.tv_technology1)
        chargeTypeView = findViewById(R.id.tv_chargeType)
        capacityView = findViewById(R.id.tv_capacity)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so each registration also delivers the
        // current battery state at once and the views fill without waiting for a change.
        registerReceiver(technologyReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(pluggedReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(healthReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(voltageReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(temperatureReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        var powerProfile: Any? = null
        var batteryCapacity: Double? = null

        // PowerProfile is an internal Android class reached by reflection; any failure, such as a
        // missing class or method or a result that is not a Double, is caught and printed, leaving
        // batteryCapacity null.
        try {
            val constructor = Class.forName(
                "com.android.internal.os.PowerProfile"
            ).getConstructor(Context::class.java)
            powerProfile = constructor.newInstance(getApplicationContext())
            batteryCapacity = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getAveragePower", String::class.java)
                .invoke(powerProfile, "battery.capacity") as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When the capacity could not be read, the capacity view keeps whatever text the layout
        // gave it.
        if (batteryCapacity != null) {
            val capacity = batteryCapacity.toDouble()
            // The value is truncated, not rounded: 3999.7 shows as 3999 mAh.
            capacityView?.text = (capacity.toInt().toString() + " mAh")
        }
        
        // Register level receiver once
        registerReceiver(levelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
    
    inner class LevelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A missing extra reads as 0; a level of 57 sets progress to 57 and the label to
                // 57%.
                val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                progressBar?.progress = level
                // Clearing the indeterminate flag makes the bar draw the set progress instead of
                // an animation.
                progressBar?.isIndeterminate = false
                progressTextView?.text = "$level%"
            }
        }
    }
    
    inner class TemperatureReceiver : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // The extra is in tenths of a degree Celsius, so 285 becomes 28.5°C.
                val temp = it.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0).toFloat() / 10
                temperatureView?.text = "$temp°C"
            }
        }
    }
    
    inner class VoltageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The extra is in millivolts, and a null intent leaves the view unchanged.
            val voltage = intent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)?.toInt()
            voltage?.let {
                val df = DecimalFormat("#.#")
                df.roundingMode = RoundingMode.CEILING
                // With pattern #.# and CEILING, 4213 becomes 4.213 and is rounded up to 4.3 V.
                voltageView?.text = df.format(it.toDouble() * 0.001).toString() + " V"
            }
        }
    }
    
    inner class HealthReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val health = intent?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
            // A null intent, or the default -1 when the extra is absent, matches no constant and
            // falls to Error.
            val healthText = when (health) {
                BatteryManager.BATTERY_HEALTH_COLD -> "COLD"
                BatteryManager.BATTERY_HEALTH_DEAD -> "DEAD"
                BatteryManager.BATTERY_HEALTH_GOOD -> "GOOD"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> "OVER HEAT"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "OVER VOLTAGE"
                BatteryManager.BATTERY_HEALTH_UNKNOWN -> "Unknown"
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Unspecified failure"
                else -> "Error"
            }
            healthView?.text = " $healthText"
        }
    }
    
    inner class PluggedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only AC and USB have labels; -1 when the extra is absent, and any other plugged
            // value, show Un Plugged.
            val chargeType = when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
                BatteryManager.BATTERY_PLUGGED_AC -> "Ac Charging"
                BatteryManager.BATTERY_PLUGGED_USB -> "Usb Port"
                else -> "Un Plugged"
            }
            chargeTypeView?.text = chargeType
        }
    }
    
    inner class TechnologyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
            technologyView?.text = technology.toString()
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
        // Unregister receivers
        unregisterReceiver(temperatureReceiver)
        unregisterReceiver(voltageReceiver)
        unregisterReceiver(healthReceiver)
        unregisterReceiver(pluggedReceiver)
        unregisterReceiver(technologyReceiver)
        unregisterReceiver(levelReceiver)
    }
}
