/*
 * Handles the reply to the Fire TV receiver launch, then drives the PIN request. A launch reply
 * enqueues pinDisplayCall with a callback that may retry once. A failed or unsuccessful PIN
 * request waits RETRY_DELAY_MS on the main thread, then enqueues a clone with retry off, so one
 * launch reply leads to at most two PIN requests; the second failure shows the error toast.
 * Success opens PinActivity with the connected device's address and name. Each UI step first
 * checks that the activity is not finishing.
 */
package com.jalbetro.allremotetv.activities

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.api.Description
import com.jalbetro.allremotetv.firetv.activities.PinActivity
import com.jalbetro.allremotetv.utils.CastManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the DIAL launch of the Fire TV remote receiver: once it started, asks the TV to show
 * a PIN (once more after a short wait, while the receiver is still starting) and opens PinActivity.
 */
class FireTvCallback(
    private val pinDisplayCall: Call<Description>?,
    private val activity: Activity
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (pinDisplayCall == null) {
            showError()
            return
        }
        // Any HTTP reply to the launch counts as started, even an error status; only onFailure
        // shows the error at once.
        pinDisplayCall.enqueue(pinDisplayCallback(retry = true))
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        showError()
    }

    private fun pinDisplayCallback(retry: Boolean): Callback<Description> = object : Callback<Description> {
        override fun onResponse(call: Call<Description>, response: Response<Description>) {
            if (response.isSuccessful) openPinScreen() else retryOrFail(call, retry)
        }

        override fun onFailure(call: Call<Description>, t: Throwable) {
            retryOrFail(call, retry)
        }
    }

    private fun retryOrFail(call: Call<Description>, retry: Boolean) {
        if (!retry) {
            showError()
            return
        }
        Handler(Looper.getMainLooper()).postDelayed({
            // A Retrofit Call can be enqueued only once, so the retry enqueues a clone; the retry
            // is skipped if the activity began finishing during the wait.
            if (!activity.isFinishing) call.clone().enqueue(pinDisplayCallback(retry = false))
        }, RETRY_DELAY_MS)
    }

    private fun openPinScreen() {
        if (activity.isFinishing) return
        val device = CastManager.getInstance().connectableDevice
        val intent = Intent(activity, PinActivity::class.java)
        // With no connected device both extras are null.
        intent.putExtra("ip", device?.ipAddress)
        intent.putExtra("name", device?.friendlyName)
        activity.startActivity(intent)
    }

    private fun showError() {
        if (activity.isFinishing) return
        Toast.makeText(activity, activity.getString(R.string.please_select_device_as_fire_TV), Toast.LENGTH_LONG).show()
    }

    private companion object {
        const val RETRY_DELAY_MS = 2000L
    }
}
