/*
 * Turns taps on a TV remote screen into SOAP requests that make the TV act on a key code.
 * onViewCreated takes the target address from the shared CastManager connection and the cookie
 * from the fragment arguments. It then routes every button to onClick and the touchpad view to a
 * swipe listener. onClick checks the connection, counts the tap and picks a branch for the tapped
 * view: layout toggles stay local, three keys are gated behind premium, and the rest call
 * sendKeyWithRetrofit. That method wraps the code in an X_SendIRCC envelope and posts it
 * asynchronously with the cookie, logging replies and toasting transport failures.
 */
package com.jalbetro.allremotetv.sony.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.databinding.FragmentRemoteSonyBinding
import com.jalbetro.allremotetv.sony.RetrofitClient
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.OnSwipeTouchListener
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.RateUtils
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.logEvent
import com.jalbetro.allremotetv.utils.visible
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteSonyFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; any access before that throws, because the property is lateinit.
     */
    private lateinit var binding: FragmentRemoteSonyBinding
    /**
     * Sent with every request; replaced from the arguments only when CastManager reports a
     * connection at view creation.
     */
    private var cookie = ""
    /**
     * Address every request goes to; filled from the connected device in onViewCreated, otherwise
     * it keeps its initial value.
     */
    private var deviceIp = ""

    companion object {
        /**
         * Copies both intent extras into the arguments Bundle, which the framework restores when
         * it recreates the fragment, so the values outlive the intent.
         */
        fun instance(intent: Intent): RemoteSonyFragment {
            val args = Bundle()
            args.putString("cookie", intent.getStringExtra("cookie"))
            args.putString("deviceIp", intent.getStringExtra("deviceIp"))
            val fragment = RemoteSonyFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRemoteSonyBinding.inflate(layoutInflater)
        return binding.root
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Address and cookie are read once, here; a connection made after the view exists leaves
        // them unchanged until the view is created again.
        if (CastManager.getInstance().isConnected){
            deviceIp = CastManager.getInstance().connectableDevice.ipAddress
            // The let keeps the current cookie when the argument is missing or null.
            arguments?.getString("cookie")?.let { cookie = it }
        }

        logEvent(requireContext(), "scr_remote", "tv_type", "Sony")

        val prefs = Prefs(requireContext())
        // Premium users do not see the three pro badges; otherwise the layout's own visibility
        // stands.
        if (prefs.premium){
            gone(binding.ivPro1)
            gone(binding.ivPro2)
            gone(binding.ivPro3)
        }

        // Every control shares the one onClick, which tells them apart by comparing the clicked
        // view with each binding field.
        binding.ibBack.setOnClickListener(this)
        binding.ibHome.setOnClickListener(this)
        binding.ibSetting.setOnClickListener(this)
        binding.ibPower.setOnClickListener(this)
        binding.ibMute.setOnClickListener(this)
        binding.ibNumpad.setOnClickListener(this)
        binding.ibRemote.setOnClickListener(this)
        binding.ibTouchpad.setOnClickListener(this)
        binding.btnChannelUp.setOnClickListener(this)
        binding.btnChannelDown.setOnClickListener(this)
        binding.btnVolUp.setOnClickListener(this)
        binding.btnVolDown.setOnClickListener(this)
        binding.dpad.upButton.setOnClickListener(this)
        binding.dpad.rightButton.setOnClickListener(this)
        binding.dpad.downButton.setOnClickListener(this)
        binding.dpad.leftButton.setOnClickListener(this)
        binding.dpad.okButton.setOnClickListener(this)
        binding.ibForward.setOnClickListener(this)
        binding.ibBackward.setOnClickListener(this)
        binding.ibPrev.setOnClickListener(this)
        binding.ibStop.setOnClickListener(this)
        binding.ibPause.setOnClickListener(this)
        binding.ibPlay.setOnClickListener(this)
        binding.ibNext.setOnClickListener(this)
        binding.btnOne.setOnClickListener(this)
        binding.btnTwo.setOnClickListener(this)
        binding.btnThree.setOnClickListener(this)
        binding.btnFour.setOnClickListener(this)
        binding.btnFive.setOnClickListener(this)
        binding.btnSix.setOnClickListener(this)
        binding.btnSeven.setOnClickListener(this)
        binding.btnEight.setOnClickListener(this)
        binding.btnNine.setOnClickListener(this)
        binding.btnZero.setOnClickListener(this)

        // The gestures send the same strings as the d-pad: right swipe matches the right button,
        // left matches left, top matches up, bottom matches down, and a single tap matches OK.
        // They call sendKeyWithRetrofit directly, so they skip the connection check and the tap
        // counter that onClick applies.
        binding.ivTouchpad.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onSwipeRight() {
                sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAzAw==", cookie)
            }

            override fun onSwipeLeft() {
                sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAA0Aw==", cookie)
            }

            override fun onSwipeTop() {
                sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAB0Aw==", cookie)
            }

            override fun onSwipeBottom() {
                sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAB1Aw==", cookie)
            }

            override fun onSingleTap() {
                sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAABlAw==", cookie)
            }
        })
    }

    override fun onClick(v: View) {

        // Without a connection, no tap sends anything, not even the layout toggles; showAdsBreak
        // receives a callback that opens WifiActivity, and the method returns.
        if (!CastManager.getInstance().isConnected) {
            InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "device_picker") {
                startActivity(Intent(requireActivity(), WifiActivity::class.java))
            }
            return
        }

        val prefs = Prefs(requireContext())
        Common.shakeItBaby(requireContext())
        // The counter lives in Common and rises on every connected tap, layout toggles included;
        // the rating dialog appears only when it equals exactly 6, so the sixth tap shows it and
        // the seventh does not.
        Common.countRemote++
        if (Common.countRemote == 6){
            RateUtils.showDialog(requireContext(), true)
        }
        // The branches are checked in order and the first match wins; a view that matches none
        // still gets the vibration and the counter step.
        if (v == binding.ibNumpad) {
            // Numpad toggle: while the combined pad-and-trackpad area is visible, the number pad
            // replaces it; otherwise the reverse happens.
            if (binding.flNumAndTrackpad.isVisible){
                visible(binding.lnNumpad)
                gone(binding.flNumAndTrackpad)
            } else {
                gone(binding.lnNumpad)
                visible(binding.flNumAndTrackpad)
            }

        } else if (v == binding.ibRemote) {
            // The remote and touchpad icons act as a two-way switch: each one lights its own icon,
            // dims the other, and shows either the d-pad section or the touchpad surface.
            binding.ibRemote.setImageResource(R.drawable.ic_remote_white)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_sn)
            visible(binding.dpadSection)
            gone(binding.ivTouchpad)

        } else if (v == binding.ibTouchpad) {
            binding.ibRemote.setImageResource(R.drawable.ic_remote_off)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_sn_on)
            gone(binding.dpadSection)
            visible(binding.ivTouchpad)

        } else if (v == binding.ibBack) {
            sendKeyWithRetrofit(deviceIp, "AAAAAgAAAJcAAAAjAw==", cookie)

        } else if (v == binding.ibHome) {
            // Home, Power and OK follow one pattern: premium users send at once with an analytics
            // event, and others have the same event and send wrapped in a lambda handed to
            // showPremiumDialog.
            if (prefs.premium){
                logEvent(requireContext(), "click_home_scr_remote", "tv_type", "Sony")
                sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAABgAw==", cookie)
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    logEvent(requireContext(), "click_home_scr_remote", "tv_type", "Sony")
                    sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAABgAw==", cookie)
                }
            }

        } else if (v == binding.ibSetting) {
            sendKeyWithRetrofit(deviceIp, "AAAAAgAAAJcAAAA2Aw==", cookie)

        } else if (v == binding.ibPower) {
            if (prefs.premium){
                logEvent(requireContext(), "click_power_scr_remote", "tv_type", "Sony")
                sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAVAw==", cookie)
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    logEvent(requireContext(), "click_power_scr_remote", "tv_type", "Sony")
                    sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAVAw==", cookie)
                }
            }

        } else if (v == binding.ibMute) {
            // Only some keys log an analytics event before sending; the media and digit keys below
            // send with no event.
            logEvent(requireContext(), "click_mute_scr_remote", "tv_type", "Sony")
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAUAw==", cookie)

        } else if (v == binding.btnChannelUp) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAQAw==", cookie)

        } else if (v == binding.btnChannelDown) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAARAw==", cookie)

        } else if (v == binding.btnVolUp) {
            logEvent(requireContext(), "click_volume_up_scr_remote", "tv_type", "Sony")
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAASAw==", cookie)

        } else if (v == binding.btnVolDown) {
            logEvent(requireContext(), "click_volume_down_scr_remote", "tv_type", "Sony")
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAATAw==", cookie)

        } else if (v == binding.dpad.upButton) {
            logEvent(requireContext(), "click_up_scr_remote", "tv_type", "Sony")
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAB0Aw==", cookie)

        } else if (v == binding.dpad.rightButton) {
            logEvent(requireContext(), "click_right_scr_remote", "tv_type", "Sony")
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAzAw==", cookie)

        } else if (v == binding.dpad.downButton) {
            logEvent(requireContext(), "click_down_scr_remote", "tv_type", "Sony")
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAB1Aw==", cookie)

        } else if (v == binding.dpad.leftButton) {
            logEvent(requireContext(), "click_left_scr_remote", "tv_type", "Sony")
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAA0Aw==", cookie)

        } else if (v == binding.dpad.okButton) {
            if (prefs.premium){
                logEvent(requireContext(), "click_ok_scr_remote", "tv_type", "Sony")
                sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAABlAw==", cookie)
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    logEvent(requireContext(), "click_ok_scr_remote", "tv_type", "Sony")
                    sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAABlAw==", cookie)
                }
            }

        } else if (v == binding.ibForward) {
            sendKeyWithRetrofit(deviceIp, "AAAAAgAAAJcAAAB4Aw==", cookie)

        } else if (v == binding.ibBackward) {
            sendKeyWithRetrofit(deviceIp, "AAAAAgAAAJcAAAB5Aw==", cookie)

        } else if (v == binding.ibPrev) {
            sendKeyWithRetrofit(deviceIp, "AAAAAgAAAJcAAAA8Aw==", cookie)

        } else if (v == binding.ibStop) {
            sendKeyWithRetrofit(deviceIp, "AAAAAgAAAJcAAAAYAw==", cookie)

        } else if (v == binding.ibPause) {
            sendKeyWithRetrofit(deviceIp, "AAAAAgAAAJcAAAAZAw==", cookie)

        } else if (v == binding.ibPlay) {
            sendKeyWithRetrofit(deviceIp, "AAAAAgAAAJcAAAAaAw==", cookie)

        } else if (v == binding.ibNext) {
            sendKeyWithRetrofit(deviceIp, "AAAAAgAAAJcAAAA9Aw==", cookie)

        } else if (v == binding.btnOne) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAAAw==", cookie)

        } else if (v == binding.btnTwo) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAABAw==", cookie)

        } else if (v == binding.btnThree) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAACAw==", cookie)

        } else if (v == binding.btnFour) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAADAw==", cookie)

        } else if (v == binding.btnFive) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAEAw==", cookie)

        } else if (v == binding.btnSix) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAFAw==", cookie)

        } else if (v == binding.btnSeven) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAGAw==", cookie)

        } else if (v == binding.btnEight) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAHAw==", cookie)

        } else if (v == binding.btnNine) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAIAw==", cookie)

        } else if (v == binding.btnZero) {
            sendKeyWithRetrofit(deviceIp, "AAAAAQAAAAEAAAAJAw==", cookie)
        }

    }

    /**
     * Builds the SOAP body for one key code and posts it to the device at ip. The call returns
     * before any reply arrives, and the reply is never passed back to the caller.
     */
    private fun sendKeyWithRetrofit(ip: String, irccCode: String, cookie: String) {
        // The code is spliced into the XML as is, with no escaping, so callers must pass strings
        // that are already valid inside an element.
        val xmlRequest =
            """<s:Envelope    xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'    s:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'>    <s:Body><u:X_SendIRCC xmlns:u='urn:schemas-sony-com:service:IRCC:1'><IRCCCode>$irccCode</IRCCCode></u:X_SendIRCC></s:Body></s:Envelope>"""

        // The body's media type is text/xml, and the content-type header passed below adds the
        // utf-8 charset.
        val requestBody = xmlRequest.toRequestBody("text/xml".toMediaType())

        // Arguments in order: body, content-type header, SOAP action (the quotes are part of the
        // value) and the cookie. With the safe call, a null Call means no request is sent and
        // neither callback runs.
        RetrofitClient.getInstance(ip).myApi.sendKeyWithCookie(
            requestBody,
            "text/xml; charset=utf-8",
            "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"",
            cookie
        )?.enqueue(object : Callback<String?> {
            // Retrofit calls onResponse for any HTTP reply, error statuses included, so a key the
            // TV rejects shows up only in this log line.
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                Log.i("===", "$call - $response")
            }

            // Using context instead of requireContext keeps a late failure from throwing once the
            // fragment is detached.
            override fun onFailure(call: Call<String?>, t: Throwable) {
                // Only transport-level failures reach here. The throwable's text is shown to the
                // user as a long toast, unless the user has left this screen.
                context?.let { Toast.makeText(it, t.toString(), Toast.LENGTH_LONG).show() }
            }
        })
    }
}
