/*
 * Runs the LG remote screen: each button goes through one onClick that first requires a
 * CastManager connection, then counts the press and dispatches on view identity to an LGTV call.
 * The touchpad's gesture listener calls LGTV directly. Premium status from Prefs hides the pro
 * badges and decides whether power, home and OK go through a premium dialog first. The fragment
 * holds no LGTV and asks LGTVSingleTon for one on each use. The binding is set in onCreateView and
 * must exist before onViewCreated or any click.
 */
package com.jalbetro.allremotetv.lg.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixsavo.control.universal.tv.smarttv.ir.remotecontrol.lg.LGTVSingleTon
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.databinding.FragmentRemoteLGBinding
import com.jalbetro.allremotetv.lg.LGTV
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.OnSwipeTouchListener
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.RateUtils
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.logEvent
import com.jalbetro.allremotetv.utils.visible

/**
 * LG remote screen. All buttons share the onClick below and go to the TV through LGTV; the
 * touchpad's gestures send d-pad buttons directly.
 */
class RemoteLGFragment : Fragment(), View.OnClickListener {

    /**
     * lateinit: set in onCreateView and read by onViewCreated and onClick, so reading it before
     * inflation throws.
     */
    private lateinit var binding: FragmentRemoteLGBinding

    /**
     * This is a getter, not a stored value: each use calls LGTVSingleTon again with
     * requireContext(), so it throws if the fragment is detached.
     */
    private val lgtv: LGTV get() = LGTVSingleTon.getInstance(requireContext())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the inflater and
        // container passed in are not used.
        binding = FragmentRemoteLGBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The badges are only hidden here and never shown again, so a change in premium status
        // takes effect only on a new view.
        if (Prefs(requireContext()).premium) {
            binding.ivPro1.gone()
            binding.ivPro2.gone()
            binding.ivPro3.gone()
        }
        requireContext().logEvent("scr_remote", "tv_type", "Lg")
        // Each listed view uses this fragment as its click listener, including the ten digits; a
        // button left out of this list never reaches onClick.
        listOf(
            binding.ibNumpad, binding.ibRemote, binding.ibTouchpad, binding.ibPower, binding.ibHome,
            binding.ibBack, binding.ibExit, binding.ibMute, binding.btnVolUp, binding.btnVolDown,
            binding.btnChannelUp, binding.btnChannelDown, binding.dpad.upButton,
            binding.dpad.leftButton, binding.dpad.downButton, binding.dpad.rightButton,
            binding.dpad.okButton, binding.ibPlay, binding.ibPause, binding.ibStop, binding.ibPrev,
            binding.ibNext, binding.btnZero, binding.btnOne, binding.btnTwo, binding.btnThree,
            binding.btnFour, binding.btnFive, binding.btnSix, binding.btnSeven, binding.btnEight,
            binding.btnNine
        ).forEach { it.setOnClickListener(this) }
        // Gestures skip onClick: no connection check, counter or premium prompt.
        binding.ivTouchpad.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onSingleTap() {
                lgtv.ok()
            }

            override fun onSwipeRight() {
                lgtv.right()
            }

            override fun onSwipeLeft() {
                lgtv.left()
            }

            override fun onSwipeTop() {
                lgtv.up()
            }

            override fun onSwipeBottom() {
                lgtv.down()
            }
        })
    }

    /** Sends a premium key at once for premium users, else after the premium dialog's reward. */
    private fun premiumKey(event: String, send: () -> Unit) {
        // The event is logged only when the key is really sent: at once for premium users, or
        // inside the dialog's callback otherwise.
        if (Prefs(requireContext()).premium) {
            requireContext().logEvent(event, "tv_type", "Lg")
            send()
        } else {
            // requireContext runs again inside the callback, so the fragment must still be
            // attached when the dialog calls back.
            Common.showPremiumDialog(requireActivity()) {
                requireContext().logEvent(event, "tv_type", "Lg")
                send()
            }
        }
    }

    override fun onClick(v: View?) {
        // With no connected device nothing is sent and the press is not counted. An interstitial
        // break is shown, and its callback opens WifiActivity to pick a device.
        if (!CastManager.getInstance().isConnected) {
            InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "device_picker") {
                startActivity(Intent(requireActivity(), WifiActivity::class.java))
            }
            return
        }
        // Vibration and counting happen on every connected press, including the numpad and mode
        // toggles that send nothing to the TV.
        Common.shakeItBaby(requireContext())
        // countRemote lives in Common and only grows, so the rating dialog shows once: on the
        // press that takes it from 5 to 6, and not at 7 or later.
        Common.countRemote++
        if (Common.countRemote == 6) {
            RateUtils.showDialog(requireContext(), true)
        }
        // The digits are listed 0 to 9, so a button's index is the digit it sends; for example,
        // btnSeven is at index 7.
        val digits = listOf(
            binding.btnZero, binding.btnOne, binding.btnTwo, binding.btnThree, binding.btnFour,
            binding.btnFive, binding.btnSix, binding.btnSeven, binding.btnEight, binding.btnNine
        )
        // Each branch compares by identity (===) and the first match wins; a view that matches
        // none does nothing beyond the vibration and count above.
        when {
            v === binding.ibNumpad -> {
                // The numpad takes the place of the d-pad/touchpad area, and back.
                if (binding.flNumAndTrackpad.visibility == View.VISIBLE) {
                    binding.lnNumpad.visible()
                    binding.flNumAndTrackpad.gone()
                } else {
                    binding.lnNumpad.gone()
                    binding.flNumAndTrackpad.visible()
                }
            }
            // Remote mode shows the d-pad, hides the touchpad and swaps the icons to mark the
            // selection; the touchpad branch below is its mirror image.
            v === binding.ibRemote -> {
                binding.ibRemote.setImageResource(R.drawable.ic_remote_selected)
                binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_off)
                binding.dpadSection.visible()
                binding.ivTouchpad.gone()
            }
            v === binding.ibTouchpad -> {
                binding.ibRemote.setImageResource(R.drawable.ic_remote_off)
                binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_selected)
                binding.dpadSection.gone()
                binding.ivTouchpad.visible()
            }
            // Power, home and OK are the premium keys.
            v === binding.ibPower -> premiumKey("click_power_scr_remote") { lgtv.powerOff() }
            v === binding.ibHome -> premiumKey("click_home_scr_remote") { lgtv.home() }
            v === binding.dpad.okButton -> premiumKey("click_ok_scr_remote") { lgtv.ok() }
            // Back, exit, channel and media keys are sent without logging, while mute, volume and
            // the d-pad arrows log an event first.
            v === binding.ibBack -> lgtv.back()
            v === binding.ibExit -> lgtv.exit()
            v === binding.ibMute -> {
                requireContext().logEvent("click_mute_scr_remote", "tv_type", "Lg")
                // LGTV flips its own flag, so within one LGTV instance the presses alternate
                // mute=true and mute=false, starting with true.
                lgtv.mute()
            }
            v === binding.btnVolUp -> {
                requireContext().logEvent("click_volume_up_scr_remote", "tv_type", "Lg")
                lgtv.volumeUp()
            }
            v === binding.btnVolDown -> {
                requireContext().logEvent("click_volume_down_scr_remote", "tv_type", "Lg")
                lgtv.volumeDown()
            }
            v === binding.btnChannelUp -> lgtv.channelUp()
            v === binding.btnChannelDown -> lgtv.channelDown()
            v === binding.dpad.upButton -> {
                requireContext().logEvent("click_up_scr_remote", "tv_type", "Lg")
                lgtv.up()
            }
            v === binding.dpad.leftButton -> {
                requireContext().logEvent("click_left_scr_remote", "tv_type", "Lg")
                lgtv.left()
            }
            v === binding.dpad.downButton -> {
                requireContext().logEvent("click_down_scr_remote", "tv_type", "Lg")
                lgtv.down()
            }
            v === binding.dpad.rightButton -> {
                requireContext().logEvent("click_right_scr_remote", "tv_type", "Lg")
                lgtv.right()
            }
            v === binding.ibPlay -> lgtv.play()
            v === binding.ibPause -> lgtv.pause()
            v === binding.ibStop -> lgtv.stop()
            // The prev and next buttons map to rewind and fast-forward.
            v === binding.ibPrev -> lgtv.rewind()
            v === binding.ibNext -> lgtv.fastForward()
            // indexOf uses equals, which for views is identity, so the index always matches this
            // membership test.
            v in digits -> lgtv.number(digits.indexOf(v))
        }
    }
}
