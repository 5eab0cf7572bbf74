/*
 * Turns taps and swipes on this screen into Roku key presses, sending each one as an HTTP keypress
 * request to port 8060 of the device that CastManager holds. Every button click goes through
 * onClick. If no device is connected, it shows an ad break and then opens WifiActivity. Otherwise
 * it logs the click, bumps a tap counter shared in Common and sends the key. Power, OK, volume up
 * and mic are sent straight away for premium users and otherwise only from the callback of the
 * premium dialog. Speech results come back through onActivityResult and are sent one character at
 * a time as literal keys through CastClient.
 */
package com.jalbetro.allremotetv.roku.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.databinding.FragmentRemoteRokuBinding
import com.jalbetro.allremotetv.roku.CastClient
import com.jalbetro.allremotetv.roku.RokuKey
import com.jalbetro.allremotetv.roku.tasks.RxRequestTask
import com.jalbetro.allremotetv.roku.utils.RokuRequestTypes
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.OnSwipeTouchListener
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.RateUtils
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.logEvent
import com.jalbetro.allremotetv.utils.visible
import com.jaku.core.JakuRequest
import com.jaku.core.KeypressKeyValues
import com.jaku.request.KeypressRequest

import java.util.Locale

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Acts as the click listener for every remote button, so onClick tells them apart by comparing the
 * clicked view with each binding field in turn.
 */
class RemoteRokuFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentRemoteRokuBinding
    /**
     * Passed to startActivityForResult for speech input and matched again in onActivityResult to
     * pick out that result from any others.
     */
    private val REQUEST_CODE_SPEECH_INPUT = 147

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, and keeps the binding in
        // a lateinit field that onViewCreated and onClick read. Neither may run before this
        // assignment.
        binding = FragmentRemoteRokuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records that the remote screen was shown, tagged with the Roku TV type.
        requireContext().logEvent("scr_remote", "tv_type", "Roku")
        val prefs = Prefs(requireContext())

        // Hides the pro badges for premium users. This is checked only once, when the view is
        // created, so a change to premium while the screen is open does not update the badges.
        if (prefs.premium) {
            binding.ivPro1.gone()
            binding.ivPro2.gone()
            binding.ivPro3.gone()
            binding.ivPro4.gone()
        }

        // Remote-mode toggle. When no device is connected, it opens the device picker after the ad
        // break and returns before changing any styling, so the current mode stays as it was.
        binding.ibRemote.setOnClickListener {
            if (!CastManager.getInstance().isConnected) {
                InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "device_picker") {
                    startActivity(
                        Intent(
                            requireActivity(),
                            WifiActivity::class.java
                        )
                    )
                }
                return@setOnClickListener
            }
            // Switches to remote mode: highlights this button, clears the touchpad button, shows
            // the D-pad section and hides the touchpad surface.
            binding.ibRemote.setBackgroundResource(R.drawable.bg_dpad_selected)
            binding.ibRemote.setImageResource(R.drawable.ic_remote_selected)

            binding.ibTouchpad.setBackgroundColor(Color.TRANSPARENT)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_df)
            binding.dpadSection.visible()
            binding.ivTouchpad.gone()
        }

        // Touchpad-mode toggle. It is the mirror of the remote toggle, with the same connection
        // check and early return.
        binding.ibTouchpad.setOnClickListener {
            if (!CastManager.getInstance().isConnected) {
                InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "device_picker") {
                    startActivity(
                        Intent(
                            requireActivity(),
                            WifiActivity::class.java
                        )
                    )
                }
                return@setOnClickListener
            }
            // Switches to touchpad mode: highlights this button, clears the remote button, hides
            // the D-pad and shows the swipe surface.
            binding.ibTouchpad.setBackgroundResource(R.drawable.bg_touchpad_selected)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_selected)

            binding.ibRemote.setBackgroundColor(Color.TRANSPARENT)
            binding.ibRemote.setImageResource(R.drawable.ic_remote_df)
            binding.dpadSection.gone()
            binding.ivTouchpad.visible()
        }

        binding.ibBack.setOnClickListener(this)
        binding.ibHome.setOnClickListener(this)
        binding.ibPower.setOnClickListener(this)

        binding.dpad.upButton.setOnClickListener(this)
        binding.dpad.downButton.setOnClickListener(this)
        binding.dpad.leftButton.setOnClickListener(this)
        binding.dpad.rightButton.setOnClickListener(this)
        binding.dpad.okButton.setOnClickListener(this)
        binding.ibPlayPause.setOnClickListener(this)
        binding.ibPrev.setOnClickListener(this)
        binding.ibNext.setOnClickListener(this)
        binding.ibBack.setOnClickListener(this)
        binding.ibReplay.setOnClickListener(this)
        binding.ibMic.setOnClickListener(this)
        binding.ibKeyboard.setOnClickListener(this)
        binding.ibInfo.setOnClickListener(this)
        binding.ibMute.setOnClickListener(this)
        binding.btnVolumeUp.setOnClickListener(this)
        binding.btnVolumeDown.setOnClickListener(this)

        // Swipe directions map to the matching arrow keys and a double tap maps to SELECT. These
        // gestures call performKeypress directly, so they skip the connection prompt, tap counter,
        // logging and premium dialog that onClick applies.
        binding.ivTouchpad.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onSwipeTop() {
                performKeypress(KeypressKeyValues.UP)
                super.onSwipeTop()
            }

            override fun onSwipeLeft() {
                performKeypress(KeypressKeyValues.LEFT)
                super.onSwipeLeft()
            }

            override fun onSwipeBottom() {
                performKeypress(KeypressKeyValues.DOWN)
                super.onSwipeBottom()
            }

            override fun onSwipeRight() {
                performKeypress(KeypressKeyValues.RIGHT)
                super.onSwipeRight()
            }

            override fun onDoubleTapped(e: MotionEvent) {
                performKeypress(KeypressKeyValues.SELECT)
                super.onDoubleTapped(e)
            }
        })
    }

    private fun performKeypress(keypressKeyValue: KeypressKeyValues) {
        if (CastManager.getInstance().connectableDevice != null) {
            val ip = CastManager.getInstance().connectableDevice.ipAddress
            val request = KeypressRequest(
                "http://" + ip + ":8060",
                keypressKeyValue.value
            )
            // Wraps the keypress in a JakuRequest with a null second argument and tags it as a
            // keypress, so RxRequestTask knows which kind of request it is running.
            performRequest(
                JakuRequest(request, null),
                RokuRequestTypes.keypress
            )
        }
    }

    private fun performRequest(
        request: JakuRequest,
        rokuRequestType: RokuRequestTypes
    ) {
        // Runs RxRequestTask as a callable on the IO scheduler, so the network call stays off the
        // main thread. The task gets the application context rather than the Activity. The empty
        // subscriber discards whatever the task returns.
        Observable.fromCallable(
            RxRequestTask(
                requireActivity().applicationContext,
                request,
                rokuRequestType
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }

    /**
     * The order of steps is: connection gate, haptic call, tap counter, then dispatch by which
     * view was clicked. A click while disconnected returns early, so it neither counts as a tap
     * nor sends a key.
     */
    override fun onClick(view: View?) {
        if (!CastManager.getInstance().isConnected) {
            InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "device_picker") {
                startActivity(
                    Intent(
                        requireActivity(),
                        WifiActivity::class.java
                    )
                )
            }
            return
        }

        val prefs = Prefs(requireContext())
        Common.shakeItBaby(requireContext())

        // Common.countRemote goes up by one on each connected click, and the rating dialog opens
        // only on the click that makes it exactly 6. For example, going from 5 to 6 opens the
        // dialog, but 7 and later clicks do not.
        Common.countRemote = Common.countRemote + 1
        if (Common.countRemote == 6) {
            RateUtils.showDialog(requireContext(), true)
        }

        if (view == binding.ibBack) {
            requireContext().logEvent("click_back_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.BACK)
        } else if (view == binding.ibHome) {
            requireContext().logEvent("click_home_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.HOME)
        } else if (view == binding.ibPower) {
            // Premium users get the power-off key right away. Other users get the premium dialog,
            // and the event is logged and the key sent only if the dialog runs its callback.
            if (prefs.premium) {
                requireContext().logEvent("click_power_scr_remote", "tv_type", "Roku")
                performKeypress(KeypressKeyValues.POWER_OFF)
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    requireContext().logEvent("click_power_scr_remote", "tv_type", "Roku")
                    performKeypress(KeypressKeyValues.POWER_OFF)
                }
            }
        } else if (view == binding.dpad.upButton) {
            requireContext().logEvent("click_up_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.UP)
        } else if (view == binding.dpad.leftButton) {
            requireContext().logEvent("click_left_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.LEFT)
        } else if (view == binding.dpad.downButton) {
            requireContext().logEvent("click_down_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.DOWN)
        } else if (view == binding.dpad.rightButton) {
            requireContext().logEvent("click_right_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.RIGHT)
        } else if (view == binding.dpad.okButton) {
            // OK follows the same premium pattern and sends SELECT, which is the same key the
            // touchpad double tap sends without any check.
            if (prefs.premium) {
                requireContext().logEvent("click_ok_scr_remote", "tv_type", "Roku")
                performKeypress(KeypressKeyValues.SELECT)
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    requireContext().logEvent("click_ok_scr_remote", "tv_type", "Roku")
                    performKeypress(KeypressKeyValues.SELECT)
                }
            }
        } else if (view == binding.ibPrev) {
            requireContext().logEvent("click_prev_scr_remote", "tv_type", "Roku")
            // The previous and next buttons map to the rewind (REV) and fast-forward (FWD) keys
            // rather than track skips.
            performKeypress(KeypressKeyValues.REV)
        } else if (view == binding.ibPlayPause) {
            requireContext().logEvent("click_play_pause_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.PLAY)
        } else if (view == binding.ibNext) {
            requireContext().logEvent("click_next_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.FWD)
        } else if (view == binding.ibReplay) {
            requireContext().logEvent("click_replay_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.INTANT_REPLAY)
        } else if (view == binding.ibKeyboard) {
            requireContext().logEvent("click_keyboard_scr_remote", "tv_type", "Roku")
            // Opens a TextInputDialog for typed text. If fragmentManager is null, the let block is
            // skipped and nothing is shown.
            val dialog = TextInputDialog()
            fragmentManager?.let {
                dialog.show(
                    it, TextInputDialog::class.java.name
                )
            }
        } else if (view == binding.ibInfo) {
            requireContext().logEvent("click_info_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.INFO)
        } else if (view == binding.ibMute) {
            requireContext().logEvent("click_mute_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.VOLUME_MUTE)
        } else if (view == binding.btnVolumeDown) {
            requireContext().logEvent("click_volume_down_scr_remote", "tv_type", "Roku")
            performKeypress(KeypressKeyValues.VOLUME_DOWN)
        } else if (view == binding.btnVolumeUp) {
            // Volume up is gated by premium in the same way as power and OK. Volume down and mute
            // above are sent with no premium check.
            if (prefs.premium) {
                requireContext().logEvent("click_volume_up_scr_remote", "tv_type", "Roku")
                performKeypress(KeypressKeyValues.VOLUME_UP)
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    requireContext().logEvent("click_volume_up_scr_remote", "tv_type", "Roku")
                    performKeypress(KeypressKeyValues.VOLUME_UP)
                }
            }
        } else if (view == binding.ibMic) {
            // The mic event is logged before the premium check, so it is recorded even when a
            // non-premium user dismisses the dialog.
            requireContext().logEvent("mic_click")
            if (prefs.premium) {
                // Asks for free-form speech recognition in the device's default locale, given as a
                // language tag, with a prompt from resources. The result comes back to
                // onActivityResult under REQUEST_CODE_SPEECH_INPUT.
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_to_text))

                // Any exception from starting the recognizer is swallowed. For example, when no
                // speech app can handle the intent, the click simply does nothing.
                try {
                    startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
                } catch (ignored: Exception) {
                }
            } else {
                // The non-premium path builds the same recognition intent, but only inside the
                // premium dialog's callback.
                Common.showPremiumDialog(requireActivity()) {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_to_text))

                    try {
                        startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Handles only the speech request code. Other codes fall through to the super call at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check condition
        if (requestCode == REQUEST_CODE_SPEECH_INPUT
        ) {
            // A cancelled recognizer or a missing data Intent sends nothing.
            if (resultCode == Activity.RESULT_OK && data != null) {

                // When result is ok
                // Initialize result array list
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                // Send the recognized text one character at a time as literal keys
                if (result?.get(0) != null) {
                    // Only the first entry of the recognizer's result list is used. If the list is
                    // null or its first entry is null, nothing is sent.
                    val resultant = result[0]
                    // Splitting on an empty regex yields one entry per character plus an empty
                    // entry at each end, which are dropped. Each character is sent as its own
                    // literal key, in order, with no pause between requests.
                    for (k in resultant.split("".toRegex()).filter { it.isNotEmpty() }
                        .toTypedArray()) {
                        var key = k
                        // A space becomes "%20" before it is appended to the literal-key prefix.
                        // For example, "a b" is sent as three keys: LIT_ with "a", then "%20",
                        // then "b".
                        if (key == " ") {
                            key = "%20"
                        }
                        CastClient.sendRemoteKey(RokuKey.LIT_ + key)
                    }
                }
            }
        }
        // Called for every request code, after any speech handling, so the base Fragment still
        // sees each result.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
