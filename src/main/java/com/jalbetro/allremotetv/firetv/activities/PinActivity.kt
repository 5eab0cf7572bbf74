/*
 * Verifies a Fire TV pairing PIN and, on success, leaves for MainActivity. Filling the last cell
 * of the pin field sends the PIN with FireTVController.API_KEY to pinVerify. A non-empty
 * description is stored as the controller token, the current cast device is saved, and
 * MainActivity opens as a fresh task. Any other outcome shows the error views, clears the field
 * and calls callPinDisplay. That call sends the ip read in onCreate, so onCreate must run before
 * it. If FireTVController.api is null, no request is made.
 */
package com.jalbetro.allremotetv.firetv.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.MainActivity
import com.jalbetro.allremotetv.api.Description
import com.jalbetro.allremotetv.api.Device
import com.jalbetro.allremotetv.api.Pin
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.database.SavedTvs
import com.jalbetro.allremotetv.databinding.ActivityPinBinding
import com.jalbetro.allremotetv.firetv.utils.FireTVController
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.invisible
import com.jalbetro.allremotetv.utils.logEvent
import com.jalbetro.allremotetv.utils.visible
import com.poovam.pinedittextfield.PinField
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinActivity : BaseActivity() {
    lateinit var binding: ActivityPinBinding
    /**
     * Set once in onCreate from the "ip" extra; callPinDisplay sends it as the target device.
     */
    private var ip: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra("name")
        ip = intent.getStringExtra("ip").toString()

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // listen on last field text completed
        binding.lineField.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            // Verification runs asynchronously, so the outcome is handled only in the callbacks
            // below, not by the value returned here.
            override fun onTextComplete(enteredText: String): Boolean {
                val callForResponse = FireTVController.api?.pinVerify(FireTVController.API_KEY, Pin(enteredText))
                callForResponse?.enqueue(object : Callback<Description> {
                    // A failed request resets the screen the same way as an empty description:
                    // error shown, field cleared, and a new PIN requested.
                    override fun onFailure(call: Call<Description>, t: Throwable) {
                        binding.tvError.visible()
                        binding.tvError2.visible()
                        binding.tvMessage.invisible()
                        binding.lineField.setText("")
                        callPinDisplay()
                    }

                    override fun onResponse(call: Call<Description>, response: Response<Description>) {
                        // Only a parsed body reaches either branch; with a null body neither the
                        // success nor the error path runs.
                        response.body()?.let {
                            if (it.description.isNotEmpty()) {
                                // The returned description is used as the pairing token.
                                FireTVController.setToken(this@PinActivity, it.description)
                                // The device is saved only if CastManager currently holds a
                                // connectable device.
                                CastManager.getInstance().connectableDevice?.let { device -> SavedTvs.save(this@PinActivity, device) }

                                runOnUiThread {
                                    logEvent(
                                        this@PinActivity, "connect_success_scr_device", "tv_type", "FireTV"
                                    )
                                    val intent = Intent(this@PinActivity, MainActivity::class.java)
                                    // CLEAR_TASK together with NEW_TASK removes this activity and
                                    // its back stack, so Back from MainActivity does not return to
                                    // PIN entry.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                }
                            } else {
                                binding.tvError.visible()
                                binding.tvError2.visible()
                                binding.tvMessage.invisible()
                                // Emptying the field lets the user type a new PIN, which fires
                                // this listener again.
                                binding.lineField.setText("")
                                callPinDisplay()
                            }
                        }
                    }
                })
                return true
            }

        })
    }

    fun callPinDisplay() {
        val callForResponse = FireTVController.api?.pinDisplay(FireTVController.API_KEY, Device(ip))
        callForResponse?.enqueue(object : Callback<Description> {
            // The only user feedback is on failure, a toast suggesting the selected device may not
            // be a Fire TV.
            override fun onFailure(call: Call<Description>, t: Throwable) {
                Toast.makeText(
                    this@PinActivity,
                    getString(R.string.please_select_device_as_fire_TV),
                    Toast.LENGTH_LONG
                ).show()
            }

            // A successful response needs no handling here; the user types the new PIN into the
            // cleared field.
            override fun onResponse(call: Call<Description>, response: Response<Description>) {

            }
        })
    }
}
