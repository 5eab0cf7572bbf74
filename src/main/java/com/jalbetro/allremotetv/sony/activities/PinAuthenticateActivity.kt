/*
 * Pairs the phone with a TV by PIN through the TV's HTTP API, reached via RetrofitClient. On
 * creation it reads the TV address and name from the intent and derives a client id from the
 * phone's Wi-Fi address. It then sends an actRegister request with the placeholder code "0". When
 * the user finishes typing a PIN, the same request is sent with that PIN as the Basic password. A
 * 200 reply saves the current cast device and replaces the task with MainActivity, carrying the
 * returned cookie.
 */
package com.jalbetro.allremotetv.sony.activities

import android.app.ProgressDialog
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.format.Formatter
import android.util.Base64
import android.widget.Toast

import com.jalbetro.allremotetv.activities.MainActivity
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.database.SavedTvs
import com.jalbetro.allremotetv.databinding.ActivityPinAuthenticateBinding
import com.jalbetro.allremotetv.sony.LifecycleHelper
import com.jalbetro.allremotetv.sony.RetrofitClient
import com.jalbetro.allremotetv.utils.CastManager
import com.poovam.pinedittextfield.PinField

import java.nio.charset.Charset

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.apache.commons.lang3.RandomStringUtils
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinAuthenticateActivity : BaseActivity() {
    lateinit var binding: ActivityPinAuthenticateBinding
    /**
     * Only the most recently shown dialog is held, so showProgress and hideProgress must
     * alternate; a second show before a hide leaves the earlier dialog unreachable.
     */
    private var pbLoading: ProgressDialog? = null
     var key = ""
     var tvIp = ""
     var clientId = ""
     var deviceName = ""
     var tvDeviceName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinAuthenticateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lineField.requestFocus()
        // Fires once the pin field is full and sends the typed digits as the PIN.
        binding.lineField.setOnTextCompleteListener { code ->
            sendPinCode(code)
            true
        }
        // A phone without a device name set goes by its model.
        deviceName = Settings.Global.getString(this.contentResolver, Settings.Global.DEVICE_NAME) ?: Build.MODEL
        clientId = Formatter.formatIpAddress(
            (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).connectionInfo.ipAddress
        )
        key =
            RandomStringUtils.randomAlphabetic(5) + System.currentTimeMillis() / 1000
        // A missing extra leaves tvIp or tvDeviceName as an empty string, which is then passed on
        // unchanged.
        intent.getStringExtra("deviceIp")?.let {
        tvIp=it}
        intent.getStringExtra("deviceName")?.let {
            tvDeviceName=it}
        // Runs after tvIp is set, because the request is addressed to it.
        requestPinCode("0")

        lifecycle.addObserver(LifecycleHelper)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun requestPinCode(code: String) {
        showProgress()
        val credentials = code.encode()
        val jsonStr =
            "{'method': 'actRegister',  'version': '1.0',  'id': 1002,  'params': [{ 'clientid': '$clientId' , 'nickname': ${JSONObject.quote(deviceName)} },[{'function':'WOL','value':'no'}]]  }"
        val body: RequestBody =
            jsonStr.toRequestBody("text/plain".toMediaTypeOrNull())
        RetrofitClient.getInstance(tvIp).myApi.requestKeyCode(
            body, "Basic $credentials"
        )
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    hideProgress()
                    // Only a 200 reply is acted on; any other status just closes the progress
                    // dialog.
                    if(response.code() == 200){
                        CastManager.getInstance().connectableDevice?.let { SavedTvs.save(this@PinAuthenticateActivity, it) }
                        val intent = Intent(this@PinAuthenticateActivity, MainActivity::class.java)
                        // The Set-Cookie header is passed as is and is null when the reply has
                        // none.
                        intent.putExtra("cookie", response.headers().get("Set-Cookie"))
                        intent.putExtra("deviceIp", tvIp)
                        intent.putExtra("deviceName", tvDeviceName)
                        // Clearing the task means Back from MainActivity does not return to this
                        // PIN screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    hideProgress()
                    Toast.makeText(this@PinAuthenticateActivity, t.toString(), Toast.LENGTH_LONG).show()
                }
            })
    }

    private fun sendPinCode(code: String) {
        showProgress()
        val credentials = code.encode()
        val jsonStr =
            "{'method': 'actRegister',  'version': '1.0',  'id': 1002,  'params': [{ 'clientid': '$clientId' , 'nickname': ${JSONObject.quote(deviceName)} },[{'function':'WOL','value':'no'}]]  }"
        val body: RequestBody =
            jsonStr.toRequestBody("text/plain".toMediaTypeOrNull())
        RetrofitClient.getInstance(tvIp).myApi.requestKeyCode(
            body, "Basic $credentials"
        )
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    hideProgress()
                    when (response.code()) {
                        200 -> {
                            CastManager.getInstance().connectableDevice?.let { SavedTvs.save(this@PinAuthenticateActivity, it) }
                            val intent = Intent(this@PinAuthenticateActivity, MainActivity::class.java)
                            intent.putExtra("cookie", response.headers().get("Set-Cookie"))
                            intent.putExtra("deviceIp", tvIp)
                            intent.putExtra("deviceName", tvDeviceName)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        }
                        // A rejected PIN clears the field and repeats the placeholder request
                        // before showing the message. hideProgress above has already closed this
                        // call's dialog, so the one opened by requestPinCode does not stack on it.
                        401 -> {
                            binding.lineField.setText("")
                            requestPinCode("0")
                            Toast.makeText(this@PinAuthenticateActivity, "Invalid code. Please try again!", Toast.LENGTH_LONG).show()
                        }
                        else -> {
                            Toast.makeText(this@PinAuthenticateActivity, "Unexpected error", Toast.LENGTH_LONG).show()
                        }
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    hideProgress()
                    Toast.makeText(this@PinAuthenticateActivity, t.toString(), Toast.LENGTH_LONG).show()
                }
            })
    }
    private fun showProgress(){
        pbLoading= ProgressDialog(this@PinAuthenticateActivity)
        pbLoading!!.setMessage("Loading...")
        pbLoading!!.setCancelable(false)
        pbLoading!!.show()
    }
    fun hideProgress() {
        pbLoading?.dismiss()
    }
    /**
     * Produces the Basic credential for an empty user name with the receiver as password: "1234"
     * becomes ":1234" in UTF-8 and then "OjEyMzQ=", and "0" becomes "OjA=". NO_WRAP keeps the
     * result on one line for the header.
     */
    private fun String.encode(): String {
        return Base64.encodeToString(
            ":$this".toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP
        )
    }
}
