/*
 * Turns taps, swipes, typed text and speech into HTTP calls on the connected TV's receiver. Every
 * key goes through api(), which finds the cast device's IP and reuses FireTVController's client,
 * and then through send(), which queues the call and only logs problems, so the screen never waits
 * on the TV. onClick first sends the user to the device picker when nothing is connected. It then
 * counts the press toward a rating prompt and routes power, home and OK through the premium gate.
 * The touchpad toggle only swaps which input surface is visible; both surfaces end in the same
 * action names.
 */
package com.jalbetro.allremotetv.firetv.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.databinding.DialogFragmentTestInputBinding
import com.jalbetro.allremotetv.databinding.FragmentRemoteFireTvBinding
import com.jalbetro.allremotetv.firetv.utils.FireTVController
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.OnSwipeTouchListener
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.RateUtils
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.logEvent
import com.jalbetro.allremotetv.utils.visible
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Fire TV remote screen: keys go to the TV's remote receiver (HTTPS 8080) with the client token
 * from pairing; the touchpad button swaps the d-pad for a swipe surface.
 */
class RemoteFireTVFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRemoteFireTvBinding
    // The TV's playback state is not read: play/pause alternates, starting with play.
    private var playing = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own inflater and no container; the fragment manager
        // attaches the returned root.
        binding = FragmentRemoteFireTvBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().logEvent("scr_remote", "tv_type", "FireTV")
        // Premium users lose the pro badges. Everyone else keeps them, and premiumKey checks the
        // same flag again on every press.
        if (Prefs(requireContext()).premium) {
            binding.ivPro1.gone()
            binding.ivPro2.gone()
            binding.ivPro3.gone()
        }
        // All buttons share one listener, and onClick tells them apart by identity. A button added
        // here also needs a branch there, or a press only runs the shared connection check and
        // counter.
        listOf(
            binding.ibPower, binding.ibHome, binding.ibBack, binding.ibMenu, binding.ibPlayPause,
            binding.ibKeyboard, binding.ibVoice, binding.ibTouchpad, binding.dpad.upButton,
            binding.dpad.downButton, binding.dpad.leftButton, binding.dpad.rightButton,
            binding.dpad.okButton
        ).forEach { it.setOnClickListener(this) }
        // Gestures skip onClick: no connection check, counter or premium prompt.
        binding.ivTouchpad.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onSwipeTop() = action("dpad_up")

            override fun onSwipeBottom() = action("dpad_down")

            override fun onSwipeLeft() = action("dpad_left")

            override fun onSwipeRight() = action("dpad_right")

            override fun onSingleTap() = action("select")
        })
    }

    /** The receiver's API of the connected TV, or null without one. */
    private fun api(): FireTVController.FireTVApi? {
        // Returns null when no device is connected or the device has no IP. Each helper then
        // passes null to send, which sends nothing.
        val ip = CastManager.getInstance().connectableDevice?.ipAddress ?: return null
        // getApi rebuilds the client whenever the IP differs from the last one, so switching TVs
        // needs no extra step here.
        return FireTVController.getApi(ip)
    }

    /**
     * Read from preferences on every call, so a token saved by a later pairing is used on the next
     * key.
     */
    private fun token() = FireTVController.getToken(requireContext())

    private fun send(call: Call<ResponseBody>?) {
        // enqueue returns at once and the answer arrives later. Nothing in the callback touches
        // the fragment, so answers that arrive after the screen closes are only logged.
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body is closed so the connection is released; its content is never needed.
                response.body()?.close()
                if (!response.isSuccessful) Log.w(TAG, "${call.request().url} answered ${response.code()}")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.w(TAG, "${call.request().url} failed", t)
            }
        })
    }

    private fun action(action: String) = send(api()?.action(FireTVController.API_KEY, token(), action))

    private fun media(action: String) = send(api()?.media(FireTVController.API_KEY, token(), action))

    /**
     * Gson turns the map into the JSON body the text endpoint expects.
     */
    private fun text(text: String) =
        send(api()?.text(FireTVController.API_KEY, token(), mapOf("text" to text)))

    /** Sends a premium key at once for premium users, else after the premium dialog's reward. */
    private fun premiumKey(event: String, send: () -> Unit) {
        // Both branches log the same event and send. For non-premium users, both steps happen only
        // if the premium dialog invokes its callback.
        if (Prefs(requireContext()).premium) {
            requireContext().logEvent(event, "tv_type", "FireTV")
            send()
        } else {
            Common.showPremiumDialog(requireActivity()) {
                requireContext().logEvent(event, "tv_type", "FireTV")
                send()
            }
        }
    }

    override fun onClick(v: View?) {
        // With no connected TV, no key is sent. An ad break is shown, and the Wi-Fi picker is
        // started from its callback.
        if (!CastManager.getInstance().isConnected) {
            InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "device_picker") {
                startActivity(Intent(requireActivity(), WifiActivity::class.java))
            }
            return
        }
        Common.shakeItBaby(requireContext())
        // The counter lives in Common, not in this fragment, and each press on a connected TV
        // raises it. Within this code, only the press that takes it from 5 to 6 shows the rating
        // dialog; the 7th and later do not.
        Common.countRemote++
        if (Common.countRemote == 6) {
            RateUtils.showDialog(requireContext(), true)
        }
        when {
            // Toggling the touchpad also passes through the connection check and the counter
            // above, even though it sends nothing to the TV.
            v === binding.ibTouchpad -> toggleTouchpad()
            // Power, home and OK are the premium keys. Fire TV has no power action of its own:
            // power puts it to sleep.
            v === binding.ibPower -> premiumKey("click_power_scr_remote") { action("sleep") }
            v === binding.ibHome -> premiumKey("click_home_scr_remote") { action("home") }
            v === binding.dpad.okButton -> premiumKey("click_ok_scr_remote") { action("select") }
            v === binding.ibBack -> {
                requireContext().logEvent("click_back_scr_remote", "tv_type", "FireTV")
                action("back")
            }
            v === binding.ibMenu -> action("menu")
            v === binding.dpad.upButton -> {
                requireContext().logEvent("click_up_scr_remote", "tv_type", "FireTV")
                action("dpad_up")
            }
            v === binding.dpad.downButton -> {
                requireContext().logEvent("click_down_scr_remote", "tv_type", "FireTV")
                action("dpad_down")
            }
            v === binding.dpad.leftButton -> {
                requireContext().logEvent("click_left_scr_remote", "tv_type", "FireTV")
                action("dpad_left")
            }
            v === binding.dpad.rightButton -> {
                requireContext().logEvent("click_right_scr_remote", "tv_type", "FireTV")
                action("dpad_right")
            }
            v === binding.ibPlayPause -> {
                requireContext().logEvent("click_play_pause_scr_remote", "tv_type", "FireTV")
                // The flag flips whether or not the request later succeeds, because send reports
                // nothing back.
                playing = !playing
                media(if (playing) "play" else "pause")
            }
            v === binding.ibKeyboard -> {
                requireContext().logEvent("click_keyboard_scr_remote", "tv_type", "FireTV")
                showKeyboard()
            }
            v === binding.ibVoice -> {
                requireContext().logEvent("mic_click")
                // Asks for free-form speech in the device's current language. The answer comes
                // back through onActivityResult, which types it on the TV.
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    .putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_to_text))
                // Without a speech recogniser the button does nothing.
                try {
                    // The result is delivered to this fragment's onActivityResult, matched by
                    // REQUEST_CODE_SPEECH_INPUT.
                    startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    private fun toggleTouchpad() {
        // The d-pad's visibility is the only toggle state. When the d-pad is visible the touchpad
        // is off, so the first press hides the d-pad, shows the swipe surface and highlights the
        // button.
        if (binding.dpadSection.visibility == View.VISIBLE) {
            binding.ibTouchpad.setBackgroundResource(R.drawable.bg_touchpad_selected)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_selected)
            binding.dpadSection.gone()
            binding.ivTouchpad.visible()
        } else {
            binding.ibTouchpad.setBackgroundColor(Color.TRANSPARENT)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_df)
            binding.dpadSection.visible()
            binding.ivTouchpad.gone()
        }
    }

    /** Text typed here goes to the TV's focused text field when confirmed. */
    private fun showKeyboard() {
        // A fresh binding each time, so the text box opens empty.
        val dialogBinding = DialogFragmentTestInputBinding.inflate(layoutInflater)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_text_here)
            .setView(dialogBinding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val typed = dialogBinding.textBox.text.toString()
                // Empty input sends nothing; any other text goes out as one request.
                if (typed.isNotEmpty()) text(typed)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this screen's speech request is handled. A cancelled recognition comes back with
        // another result code and is dropped.
        if (requestCode == REQUEST_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK) {
            // Only the first recognised phrase is sent; a missing or empty result list sends
            // nothing.
            data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { text(it) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private companion object {
        const val TAG = "RemoteFireTV"
        /**
         * Ties the recogniser's answer to this fragment in onActivityResult.
         */
        const val REQUEST_CODE_SPEECH_INPUT = 148
    }
}
