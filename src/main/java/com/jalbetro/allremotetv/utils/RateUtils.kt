package com.jalbetro.allremotetv.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog

import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.FeedbackActivity
import com.jalbetro.allremotetv.databinding.DialogRateBinding

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import java.io.IOException

object RateUtils {
    /** System property that, when set, replaces the feedback_url string (e.g. for a run beside the feedback receiver). */
    const val FEEDBACK_URL_PROPERTY = "feedback.url"
    private const val KEY_RATE_SHOWN = "KEY_RATE_SHOWN"
    private val client by lazy { OkHttpClient() }

    /**
     * Rating dialog: the stars (or the seek bar under them) pick 1 to 5; Rate opens the app's Play
     * Store page for 4 or 5 stars and FeedbackActivity for 1 to 3. It is shown only once unless
     * showAgain is true (every caller asks for it again: the settings row and the remotes' prompt).
     */
    fun showDialog(context: Context, showAgain: Boolean) {
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        if (!showAgain && prefs.getBoolean(KEY_RATE_SHOWN, false)) {
            return
        }
        prefs.edit().putBoolean(KEY_RATE_SHOWN, true).apply()

        val binding = DialogRateBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setView(binding.root)

        val stars = listOf(binding.rate1, binding.rate2, binding.rate3, binding.rate4, binding.rate5)
        binding.sbRate.max = stars.size
        binding.btRate.isEnabled = false
        binding.sbRate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                stars.forEachIndexed { i, star ->
                    star.setImageResource(if (i < progress) R.drawable.rate_2 else R.drawable.rate_1)
                }
                // Rate stays disabled until at least one star is chosen.
                binding.btRate.isEnabled = progress > 0
                if (progress > 0) {
                    binding.btRate.setBackgroundResource(R.drawable.button_rate)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        stars.forEachIndexed { i, star ->
            star.setOnClickListener { binding.sbRate.progress = i + 1 }
        }

        binding.btLater.setOnClickListener {
            dialog.dismiss()
        }
        binding.btRate.setOnClickListener {
            dialog.dismiss()
            if (binding.sbRate.progress >= 4) {
                openStorePage(context)
            } else {
                context.startActivity(Intent(context, FeedbackActivity::class.java))
            }
        }
        dialog.show()
    }

    private fun openStorePage(context: Context) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            )
        } catch (e: ActivityNotFoundException) {
            // No store app: the same page in a browser.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                    )
                )
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Sends the feedback with the device and locale as a form POST to the feedback receiver
     * (the feedback_url string, or the feedback.url system property). The request runs on
     * OkHttp's own thread and its result is only logged.
     */
    fun postInfo(context: Context, deviceName: String, country: String, language: String, content: String) {
        val url = System.getProperty(FEEDBACK_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.feedback_url)
        val body = FormBody.Builder()
            .add("app", context.packageName)
            .add("device", deviceName)
            .add("country", country)
            .add("language", language)
            .add("content", content)
            .build()
        val request = try {
            Request.Builder().url(url).post(body).build()
        } catch (e: IllegalArgumentException) {
            Log.e("RateUtils", "feedback url not usable: $url", e)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("RateUtils", "feedback not sent", e)
            }

            override fun onResponse(call: Call, response: Response) {
                Log.d("RateUtils", "feedback sent: " + response.code)
                response.close()
            }
        })
    }
}
