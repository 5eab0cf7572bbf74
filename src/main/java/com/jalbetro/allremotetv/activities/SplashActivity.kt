/*
 * Runs the launch sequence: consent request, ad preloading, then navigation to the language picker
 * or the main screen. onCreate finishes early on a duplicate launcher start; otherwise it logs the
 * event, requests GDPR consent and fetches remote config side by side. Once consent completes,
 * initAds races the open-ad setup against a five-second timeout. The isStart flag lets only the
 * first of these proceed, and isRunning decides whether an open ad is tried before moving on.
 */
package com.jalbetro.allremotetv.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.jalbetro.allremotetv.ads.GDPRRequestable
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.ads.NativeFullScreen
import com.jalbetro.allremotetv.ads.NativeLoadAds
import com.jalbetro.allremotetv.ads.OpenAds
import com.jalbetro.allremotetv.databinding.ActivitySplashBinding
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.logEvent

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * True while the activity is between onResume and onPause; an open ad is only attempted while
     * it is true.
     */
    private var isRunning = false
    /**
     * Set once navigation has begun, so the timeout and the open-ad callback cannot both trigger
     * it.
     */
    private var isStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A launcher start into a task that is already running would stack a second splash, so
        // this one is finished and the existing task is shown.
        if (!isTaskRoot) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                if (intent.action != null && intent.action.equals(Intent.ACTION_MAIN)) {
                    finish()
                    return
                }
            }
        }

        logEvent("splash_screen")

        initGDPR()
        // On success the remote value is copied into Common; on failure the previous value stays.
        Common.initRemoteConfig {
            if (it.isSuccessful) {
                Common.test_native_full_screen_inter = Common.getStringRemoteConfig("test_native_full_screen_inter")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
    }

    private fun initGDPR() {
        GDPRRequestable.getGdprRequestable(this).setOnRequestGDPRCompleted { initAds() }
        GDPRRequestable.getGdprRequestable(this).requestGDPR()
    }

    private fun initAds() {
        NativeLoadAds.loadNative(this)
        NativeFullScreen.loadNative(this)
        InterAds.loadInterAds(this,null)
        isRunning = true
        // isStart begins false, so whichever of the timeout or the open-ad callback fires first
        // may proceed.
        isStart = false

        val handler = Handler(Looper.getMainLooper())
        val fallback = Runnable {
            if (!isStart) proceedAfterSplash()
        }
        // If OpenAds.initOpenAds has not called back within 5000 ms, the fallback proceeds without
        // waiting any longer.
        handler.postDelayed(fallback, 5000)

        OpenAds.initOpenAds(this) {
            // Removing the fallback and checking isStart means only the first of the two paths
            // navigates.
            handler.removeCallbacks(fallback)
            if (!isStart) {
                proceedAfterSplash()
            }
        }
    }

    private fun proceedAfterSplash() {
        isStart = true
        // When the activity is in the background, no ad is tried and the next screen starts
        // directly.
        if (isRunning) {
            showAd()
        } else {
            startMain()
        }
    }

    private fun startMain() {
        // First open leads to LanguageActivity, and later opens lead to MainActivity; the task is
        // cleared so back does not return to the splash.
        val intent = Intent(
            this,
            if (Common.getFirstOpen(this)) LanguageActivity::class.java else MainActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun showAd() {
        if (OpenAds.isCanShowOpenAds()) {
            OpenAds.showOpenAds(this) {
                // Navigation waits 400 ms after the open ad reports that it has finished.
                Handler(Looper.getMainLooper()).postDelayed({
                    startMain()
                }, 400)
            }
        } else {
            startMain()
        }
    }
}
