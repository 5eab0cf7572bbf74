/*
 * Sends the user to a system screen for wireless display or casting when the start button is
 * tapped. wifiDisplay tries three targets in turn and moves to the next one only when launching
 * the previous one throws. When none of them can be opened, it shows a device-not-supported toast.
 */
package com.jalbetro.allremotetv.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.ads.OpenAdsHelper
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityScreenMirrorBinding

class ScreenMirrorActivity : BaseActivity() {
    private lateinit var binding: ActivityScreenMirrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreenMirrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvStartMirror.setOnClickListener {
            wifiDisplay()
        }
    }

    private fun wifiDisplay() {
        // This switch is turned off before leaving the app for a system screen, and this code
        // never turns it back on.
        OpenAdsHelper.isEnableAds = false
        try {
            // The wireless display settings action is tried first; an ActivityNotFoundException
            // moves on to the fallbacks.
            val intent = Intent("android.settings.WIFI_DISPLAY_SETTINGS")
            startActivity(intent)
        } catch (e2: ActivityNotFoundException) {
            e2.printStackTrace()

            try {
                // getLaunchIntentForPackage returns null when no such package is installed, so the
                // !! throws and the catch below moves on to cast settings.
                val wfdPickerIntent = packageManager.getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG")
                startActivity(wfdPickerIntent!!)
            } catch (e: Exception) {

                try {
                    val castSettingsIntent = Intent("android.settings.CAST_SETTINGS")
                    startActivity(castSettingsIntent)
                } catch (e1: Exception) {
                    Toast.makeText(applicationContext,
                        getString(R.string.device_not_support), Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: Exception) {
            // Any other failure of the first launch, such as a SecurityException, goes straight to
            // this toast without trying the fallbacks.
            Toast.makeText(applicationContext,
                getString(R.string.device_not_support), Toast.LENGTH_LONG).show()
        }
    }
}
