/*
 * Turns this remote screen's button clicks and touchpad gestures into key-name strings passed to
 * WebSocketUtils.sendKey. onViewCreated hides the pro badges for premium users, logs a screen
 * event, makes this fragment the click listener of every button and attaches a swipe listener to
 * the touchpad. onClick checks two connections in order, CastManager and then WebSocketUtils, and
 * sends to a device picker when either is down. After that it bumps the shared Common.countRemote
 * counter and dispatches by view identity, with some keys behind a premium dialog. The binding is
 * set in onCreateView and must exist before onViewCreated or any click runs.
 */
package com.jalbetro.allremotetv.samsung.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.databinding.FragmentRemoteSamSungBinding
import com.jalbetro.allremotetv.samsung.WebSocketUtils
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.OnSwipeTouchListener
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.RateUtils
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.logEvent
import com.jalbetro.allremotetv.utils.visible

class RemoteSamSungFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRemoteSamSungBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, so the returned root is attached by the fragment
        // manager rather than here.
        binding = FragmentRemoteSamSungBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once for the badges; onClick reads the premium flag again on each click through a
        // fresh Prefs.
        val isPremium = Prefs(requireContext()).premium
        // Only premium users change the layout here; for everyone else the four badges stay as the
        // layout defines them.
        if (isPremium) {
            binding.ivPro1.gone()
            binding.ivPro2.gone()
            binding.ivPro3.gone()
            binding.ivPro4.gone()
        }
        requireContext().logEvent("scr_remote", "tv_type", "Samsung")
        // Every button shares this fragment as listener, so onClick tells them apart by reference;
        // a new button needs both a registration here and a branch in onClick, or its click does
        // nothing.
        binding.ibNumpad.setOnClickListener(this)
        binding.ibRemote.setOnClickListener(this)
        binding.ibTouchpad.setOnClickListener(this)
        binding.ibBack.setOnClickListener(this)
        binding.ibExit.setOnClickListener(this)
        binding.ibHome.setOnClickListener(this)
        binding.ibPower.setOnClickListener(this)
        binding.btnVolUp.setOnClickListener(this)
        binding.btnVolDown.setOnClickListener(this)
        binding.ibMute.setOnClickListener(this)
        binding.btnChannelUp.setOnClickListener(this)
        binding.btnChannelDown.setOnClickListener(this)
        binding.ivRed.setOnClickListener(this)
        binding.ivGreen.setOnClickListener(this)
        binding.ivYellow.setOnClickListener(this)
        binding.ivBlue.setOnClickListener(this)
        binding.dpad.upButton.setOnClickListener(this)
        binding.dpad.leftButton.setOnClickListener(this)
        binding.dpad.downButton.setOnClickListener(this)
        binding.dpad.rightButton.setOnClickListener(this)
        binding.dpad.okButton.setOnClickListener(this)
        binding.ibPrev.setOnClickListener(this)
        binding.ibPlay.setOnClickListener(this)
        binding.ibPause.setOnClickListener(this)
        binding.ibNext.setOnClickListener(this)
        binding.ibStop.setOnClickListener(this)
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
        // Gestures call sendKey directly, so they skip onClick's connection checks, the counter,
        // the rating prompt and the premium dialog.
        binding.ivTouchpad.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onSingleTap() {
                sendKey("KEY_ENTER")
            }

            override fun onSwipeRight() {
                sendKey("KEY_RIGHT")
            }

            override fun onSwipeLeft() {
                sendKey("KEY_LEFT")
            }

            override fun onSwipeTop() {
                sendKey("KEY_UP")
            }

            override fun onSwipeBottom() {
                sendKey("KEY_DOWN")
            }
        })
    }

    /**
     * Single path to the socket for both clicks and gestures.
     */
    private fun sendKey(key: String) {
        WebSocketUtils.sendKey(key)
    }

    override fun onClick(v: View?) {
        // First gate: with no cast connection, an ad break runs under the "device_picker" tag and
        // WifiActivity opens in its callback; the cast to AppCompatActivity throws if the host
        // activity is not one.
        if (!CastManager.getInstance().isConnected) {
            InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "device_picker") {
                startActivity(
                    Intent(
                        requireActivity(), WifiActivity::class.java
                    )
                )
            }
            return
        }
        val prefs = Prefs(requireContext())
        // Runs on every click that passed the cast gate, including ones the WebSocket check below
        // then rejects.
        Common.shakeItBaby(requireContext())
        // Second gate: the cast link can be up while the WebSocket is down, in which case the user
        // is sent to the device picker and nothing is sent.
        if (!WebSocketUtils.isConnected) {
            Common.gotoDevicePicker(requireActivity())
            return
        }
        // Counts only clicks that passed both gates, panel toggles included; the equality test
        // fires on the single click that moves the counter from 5 to 6, not on later ones.
        Common.countRemote++
        if (Common.countRemote == 6) {
            RateUtils.showDialog(requireContext(), true)
        }
        // Numpad button flips between two panels: if flNumAndTrackpad is showing, the numpad
        // replaces it, otherwise the reverse.
        if (v === binding.ibNumpad) {
            if (binding.flNumAndTrackpad.visibility == View.VISIBLE) {
                binding.lnNumpad.visible()
                binding.flNumAndTrackpad.gone()
            } else {
                binding.lnNumpad.gone()
                binding.flNumAndTrackpad.visible()
            }
        } else if (v === binding.ibRemote) {
            // Remote and touchpad buttons set the same pair of icons and views to opposite states,
            // so exactly one of dpad and touchpad stays visible.
            binding.ibRemote.setImageResource(R.drawable.ic_remote_white)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_off)
            binding.dpadSection.visible()
            binding.ivTouchpad.gone()
        } else if (v === binding.ibTouchpad) {
            binding.ibRemote.setImageResource(R.drawable.ic_remote_off)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_ss_white)
            binding.dpadSection.gone()
            binding.ivTouchpad.visible()
        } else if (v === binding.ibBack) {
            sendKey("KEY_RETURN")
        } else if (v === binding.ibHome) {
            // Premium users log and send at once; others get the same log-and-send inside the
            // callback handed to Common.showPremiumDialog. Home sends KEY_SOURCE.
            if (prefs.premium) {
                requireContext().logEvent("click_home_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_SOURCE")
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    requireContext().logEvent("click_home_scr_remote", "tv_type", "Samsung")
                    sendKey("KEY_SOURCE")
                }
            }
        } else if (v === binding.ibExit) {
            sendKey("KEY_EXIT")
        } else if (v === binding.ibPower) {
            if (prefs.premium) {
                requireContext().logEvent("click_power_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_POWER")
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    requireContext().logEvent("click_power_scr_remote", "tv_type", "Samsung")
                    sendKey("KEY_POWER")
                }
            }
        } else if (v === binding.btnVolUp) {
            // Volume up is behind the premium dialog while volume down below is sent to every
            // user.
            if (prefs.premium) {
                requireContext().logEvent("click_volume_up_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_VOLUP")
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    requireContext().logEvent("click_volume_up_scr_remote", "tv_type", "Samsung")
                    sendKey("KEY_VOLUP")
                }
            }
        } else if (v === binding.btnVolDown) {
            requireContext().logEvent("click_volume_down_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_VOLDOWN")
        } else if (v === binding.btnChannelUp) {
            sendKey("KEY_CHUP")
        } else if (v === binding.btnChannelDown) {
            sendKey("KEY_CHDOWN")
        } else if (v === binding.ibMute) {
            requireContext().logEvent("click_mute_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_MUTE")
        } else if (v === binding.ivRed) {
            sendKey("KEY_RED")
        } else if (v === binding.ivGreen) {
            sendKey("KEY_GREEN")
        } else if (v === binding.ivYellow) {
            sendKey("KEY_YELLOW")
        } else if (v === binding.ivBlue) {
            // The blue button sends KEY_CYAN.
            sendKey("KEY_CYAN")
        } else if (v === binding.dpad.upButton) {
            requireContext().logEvent("click_up_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_UP")
        } else if (v === binding.dpad.leftButton) {
            requireContext().logEvent("click_left_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_LEFT")
        } else if (v === binding.dpad.downButton) {
            requireContext().logEvent("click_down_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_DOWN")
        } else if (v === binding.dpad.rightButton) {
            requireContext().logEvent("click_right_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_RIGHT")
        } else if (v === binding.dpad.okButton) {
            // The on-screen OK is gated for non-premium users, but a touchpad single tap sends the
            // same KEY_ENTER with no gate.
            if (prefs.premium) {
                requireContext().logEvent("click_ok_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_ENTER")
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    requireContext().logEvent("click_ok_scr_remote", "tv_type", "Samsung")
                    sendKey("KEY_ENTER")
                }
            }
        } else if (v === binding.ibPrev) {
            // Previous and next send rewind and fast-forward keys.
            sendKey("KEY_REWIND")
        } else if (v === binding.ibPlay) {
            sendKey("KEY_PLAY")
        } else if (v === binding.ibPause) {
            sendKey("KEY_PAUSE")
        } else if (v === binding.ibNext) {
            sendKey("KEY_FF")
        } else if (v === binding.ibStop) {
            sendKey("KEY_STOP")
        } else if (v === binding.btnOne) {
            sendKey("KEY_1")
        } else if (v === binding.btnTwo) {
            sendKey("KEY_2")
        } else if (v === binding.btnThree) {
            sendKey("KEY_3")
        } else if (v === binding.btnFour) {
            sendKey("KEY_4")
        } else if (v === binding.btnFive) {
            sendKey("KEY_5")
        } else if (v === binding.btnSix) {
            sendKey("KEY_6")
        } else if (v === binding.btnSeven) {
            sendKey("KEY_7")
        } else if (v === binding.btnEight) {
            sendKey("KEY_8")
        } else if (v === binding.btnNine) {
            sendKey("KEY_9")
        } else if (v === binding.btnZero) {
            // A view that matches no branch sends nothing, though it has already been counted.
            sendKey("KEY_0")
        }
    }
}
