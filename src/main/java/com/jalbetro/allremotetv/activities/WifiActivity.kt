/*
 * Shows one of two panels depending on the current network. When the active network uses Wi-Fi,
 * the panel that continues to the device search is shown; otherwise the panel that opens the
 * system Wi-Fi settings. Continue goes through an interstitial break and then opens
 * DevicePickerActivity. A native ad fills flNative.
 */
package com.jalbetro.allremotetv.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.ads.NativeLoadAds
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityWifiBinding
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.logEvent
import com.jalbetro.allremotetv.utils.visible

/** The gate to the device search: TVs are found only over Wi-Fi, so it asks for Wi-Fi first. */
class WifiActivity : BaseActivity() {
    private lateinit var binding: ActivityWifiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEvent("scr_wifi")
        NativeLoadAds.showNative(this, binding.flNative, "wifi")
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvConnect.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        binding.tvContinue.setOnClickListener {
            // InterAds runs this block when its ad flow is done, whether the ad closed, failed or
            // was skipped, so the picker opens in each case.
            InterAds.showAdsBreak(this, "device_picker") {
                startActivity(Intent(this, DevicePickerActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, as the user may come back from the Wi-Fi settings.
        if (isWifiConnected()) {
            binding.lnConnectWifi.gone()
            binding.lnConnecting.visible()
        } else {
            binding.lnConnecting.gone()
            binding.lnConnectWifi.visible()
        }
    }

    private fun isWifiConnected(): Boolean {
        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as not connected. A network is
        // judged by its transport only, not by whether it reaches the internet.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
