/*
 * Provides the Android TV remote screen. It inflates a view-binding layout and registers the
 * fragment as the one click listener for every button. It also gives the touchpad its own touch
 * listener. Every click goes to onClick. That method first checks the CastManager connection, then
 * updates a shared click counter. It then either switches between the d-pad, numpad and touchpad
 * panels or maps the button to a RemoteKeyCode for AndroidTvManager.sendKey. A few keys are sent
 * only when Prefs.premium is true; otherwise they go through Common.showPremiumDialog.
 */
package com.jalbetro.allremotetv.androidTv

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.databinding.FragmentRemoteAndroidTvBinding
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.RateUtils
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.logEvent
import com.jalbetro.allremotetv.utils.visible
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode

class RemoteAndroidTvFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView. onViewCreated and onClick both read it, so touching it before the
     * view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRemoteAndroidTvBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the passed inflater, and does not
        // attach to container. The returned root becomes the fragment's view.
        binding = FragmentRemoteAndroidTvBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created, so returning to this fragment after its view was
        // destroyed logs the screen event again.
        logEvent(requireContext(), "scr_remote", "tv_type", "AndroidTv")

        // Prefs is read once here. If premium status changes while the view exists, the four pro
        // badges do not update until the view is recreated. Non-premium users keep the badges as
        // the layout defines them.
        if (Prefs(requireContext()).premium) {
            binding.ivPro1.gone()
            binding.ivPro2.gone()
            binding.ivPro3.gone()
            binding.ivPro4.gone()
        }

        // Every button shares this fragment as its listener, so onClick tells them apart by
        // comparing v against the binding's views. A new button needs both a registration here and
        // a branch in onClick. If it is registered without a branch, it still runs the connection
        // check, vibration helper and counter but sends no key.
        binding.apply {
            ibRemote.setOnClickListener(this@RemoteAndroidTvFragment)
            ibTouchpad.setOnClickListener(this@RemoteAndroidTvFragment)
            ibNumpad.setOnClickListener(this@RemoteAndroidTvFragment)
            ibHome.setOnClickListener(this@RemoteAndroidTvFragment)
            ibPower.setOnClickListener(this@RemoteAndroidTvFragment)

            ivBack.setOnClickListener(this@RemoteAndroidTvFragment)
            ivExit.setOnClickListener(this@RemoteAndroidTvFragment)

            dpad.upButton.setOnClickListener(this@RemoteAndroidTvFragment)
            dpad.rightButton.setOnClickListener(this@RemoteAndroidTvFragment)
            dpad.downButton.setOnClickListener(this@RemoteAndroidTvFragment)
            dpad.leftButton.setOnClickListener(this@RemoteAndroidTvFragment)
            dpad.okButton.setOnClickListener(this@RemoteAndroidTvFragment)

            btnVolUp.setOnClickListener(this@RemoteAndroidTvFragment)
            btnVolDown.setOnClickListener(this@RemoteAndroidTvFragment)
            btnChannelUp.setOnClickListener(this@RemoteAndroidTvFragment)
            btnChannelDown.setOnClickListener(this@RemoteAndroidTvFragment)
            ivGuide.setOnClickListener(this@RemoteAndroidTvFragment)

            ivMute.setOnClickListener(this@RemoteAndroidTvFragment)
            ivPlay.setOnClickListener(this@RemoteAndroidTvFragment)
            ivPrev.setOnClickListener(this@RemoteAndroidTvFragment)
            ivNext.setOnClickListener(this@RemoteAndroidTvFragment)
            ivPause.setOnClickListener(this@RemoteAndroidTvFragment)

            btnZero.setOnClickListener(this@RemoteAndroidTvFragment)
            btnOne.setOnClickListener(this@RemoteAndroidTvFragment)
            btnTwo.setOnClickListener(this@RemoteAndroidTvFragment)
            btnThree.setOnClickListener(this@RemoteAndroidTvFragment)
            btnFour.setOnClickListener(this@RemoteAndroidTvFragment)
            btnFive.setOnClickListener(this@RemoteAndroidTvFragment)
            btnSix.setOnClickListener(this@RemoteAndroidTvFragment)
            btnSeven.setOnClickListener(this@RemoteAndroidTvFragment)
            btnEight.setOnClickListener(this@RemoteAndroidTvFragment)
            btnNine.setOnClickListener(this@RemoteAndroidTvFragment)

            // The touchpad image has no click listener. Its touches go to TouchpadTouchListener,
            // so none of the connection, counter or premium logic in onClick applies to them.
            ivTouchpad.setOnTouchListener(TouchpadTouchListener(requireContext()))
        }
    }

    /**
     * The order is connection gate, then shared side effects, then an if/else chain keyed on which
     * view was clicked. Exactly one branch runs per click, and some clicks match none.
     */
    override fun onClick(v: View?) {
        // Without a connected TV, show an ad break and then open the device picker
        if (!CastManager.getInstance().isConnected()) {
            InterAds.showAdsBreak(
                requireActivity() as AppCompatActivity, "device_picker",
            ) {
                startActivity(Intent(requireActivity(), WifiActivity::class.java))
            }
            // Returning here keeps disconnected clicks out of the counter and the rating prompt,
            // and sends no key.
            return
        }

        // Prefs is read again on each click, so a premium change takes effect for the gates below
        // even though the badges in onViewCreated stay as they were.
        val prefs = Prefs(requireContext())
        Common.shakeItBaby(requireContext())
        // countRemote lives on Common, not on this fragment, so its value persists across
        // instances of this screen. The dialog fires only when the count reaches exactly 6. For
        // example, the 6th connected click shows it, and clicks 7, 8 and onward skip it unless
        // something resets the counter.
        Common.countRemote++
        if (Common.countRemote == 6) {
            RateUtils.showDialog(requireContext(), true)
        }

        // The three tab branches must stay in step. Each one gives its own tab bg_tab_selected and
        // a selected icon, sets the other two tabs to transparent with off icons, and shows
        // exactly one of dpadSection, lnNumpad and ivTouchpad. Switching tabs also passes through
        // the connection gate above, so panels cannot change while disconnected.
        if (v == binding.ibNumpad) {
            binding.ibNumpad.setBackgroundResource(R.drawable.bg_tab_selected)
            binding.ibNumpad.setImageResource(R.drawable.iv_numpad)

            binding.ibRemote.setBackgroundColor(Color.TRANSPARENT)
            binding.ibRemote.setImageResource(R.drawable.ic_remote_ad_off)

            binding.ibTouchpad.setBackgroundColor(Color.TRANSPARENT)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_off)

            binding.dpadSection.gone()
            binding.ivTouchpad.gone()
            binding.lnNumpad.visible()
        } else if (v == binding.ibRemote) {
            binding.ibRemote.setBackgroundResource(R.drawable.bg_tab_selected)
            binding.ibRemote.setImageResource(R.drawable.ic_remote_ad_selected)

            binding.ibTouchpad.setBackgroundColor(Color.TRANSPARENT)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_off)

            binding.ibNumpad.setBackgroundColor(Color.TRANSPARENT)
            binding.ibNumpad.setImageResource(R.drawable.ic_numpad_off)

            binding.dpadSection.visible()
            binding.ivTouchpad.gone()
            binding.lnNumpad.gone()
        } else if (v == binding.ibTouchpad) {
            binding.ibTouchpad.setBackgroundResource(R.drawable.bg_tab_selected)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad)

            binding.ibRemote.setBackgroundColor(Color.TRANSPARENT)
            binding.ibRemote.setImageResource(R.drawable.ic_remote_ad_off)

            binding.ibNumpad.setBackgroundColor(Color.TRANSPARENT)
            binding.ibNumpad.setImageResource(R.drawable.ic_numpad_off)

            binding.dpadSection.gone()
            binding.lnNumpad.gone()
            binding.ivTouchpad.visible()
        } else if (v == binding.ibHome) {
            // Premium users send HOME at once. Otherwise the same log and send are handed to
            // showPremiumDialog as a lambda, and Common decides whether and when it runs. The same
            // pattern guards power, OK and volume up.
            if (prefs.premium) {
                logEvent(requireContext(), "click_home_scr_remote", "tv_type", "AndroidTv")
                AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_HOME)
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    logEvent(requireContext(), "click_home_scr_remote", "tv_type", "AndroidTv")
                    AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_HOME)
                }
            }
        } else if (v == binding.ibPower) {
            if (prefs.premium) {
                logEvent(requireContext(), "click_power_scr_remote", "tv_type", "AndroidTv")
                AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_POWER)
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    logEvent(requireContext(), "click_power_scr_remote", "tv_type", "AndroidTv")
                    AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_POWER)
                }
            }
        } else if (v == binding.ivBack) {
            // ivBack and ivExit both send KEYCODE_BACK, and neither is logged or gated.
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_BACK)
        } else if (v == binding.ivExit) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_BACK)
        } else if (v == binding.dpad.upButton) {
            // The four direction keys are logged and sent without a premium check, unlike the OK
            // button below.
            logEvent(requireContext(), "click_up_scr_remote", "tv_type", "AndroidTv")
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_UP)
        } else if (v == binding.dpad.leftButton) {
            logEvent(requireContext(), "click_left_scr_remote", "tv_type", "AndroidTv")
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_LEFT)
        } else if (v == binding.dpad.downButton) {
            logEvent(requireContext(), "click_down_scr_remote", "tv_type", "AndroidTv")
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_DOWN)
        } else if (v == binding.dpad.rightButton) {
            logEvent(requireContext(), "click_right_scr_remote", "tv_type", "AndroidTv")
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_RIGHT)
        } else if (v == binding.dpad.okButton) {
            // OK (DPAD_CENTER) is the only d-pad key behind the premium gate.
            if (prefs.premium) {
                logEvent(requireContext(), "click_ok_scr_remote", "tv_type", "AndroidTv")
                AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_CENTER)
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    logEvent(requireContext(), "click_ok_scr_remote", "tv_type", "AndroidTv")
                    AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_CENTER)
                }
            }
        } else if (v == binding.btnVolUp) {
            if (prefs.premium) {
                logEvent(requireContext(), "click_volume_up_scr_remote", "tv_type", "AndroidTv")
                AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_VOLUME_UP)
            } else {
                Common.showPremiumDialog(requireActivity()) {
                    logEvent(requireContext(), "click_volume_up_scr_remote", "tv_type", "AndroidTv")
                    AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_VOLUME_UP)
                }
            }
        } else if (v == binding.btnVolDown) {
            // Volume down is sent freely, while volume up above requires premium.
            logEvent(requireContext(), "click_volume_down_scr_remote", "tv_type", "AndroidTv")
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_VOLUME_DOWN)
        } else if (v == binding.ivGuide) {
            // The guide button maps to KEYCODE_MENU.
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_MENU)
        } else if (v == binding.ivMute) {
            logEvent(requireContext(), "click_mute_scr_remote", "tv_type", "AndroidTv")
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_MUTE)
        } else if (v == binding.ivPlay) {
            // The media keys and the channel keys below are sent directly, with no logging and no
            // premium check.
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_MEDIA_PLAY)
        } else if (v == binding.ivPrev) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_MEDIA_PREVIOUS)
        } else if (v == binding.ivNext) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_MEDIA_NEXT)
        } else if (v == binding.ivPause) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_MEDIA_PAUSE)
        } else if (v == binding.btnChannelUp) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_CHANNEL_UP)
        } else if (v == binding.btnChannelDown) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_CHANNEL_DOWN)
        } else if (v == binding.btnZero) {
            // Each digit button maps one-to-one to the matching KEYCODE_0 to KEYCODE_9. For
            // example, btnSeven sends KEYCODE_7, and none of the digits are logged.
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_0)
        } else if (v == binding.btnOne) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_1)
        } else if (v == binding.btnTwo) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_2)
        } else if (v == binding.btnThree) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_3)
        } else if (v == binding.btnFour) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_4)
        } else if (v == binding.btnFive) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_5)
        } else if (v == binding.btnSix) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_6)
        } else if (v == binding.btnSeven) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_7)
        } else if (v == binding.btnEight) {
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_8)
        } else if (v == binding.btnNine) {
            // There is no final else. A registered view that matches none of the branches has
            // still triggered the vibration helper and counter but sends nothing.
            AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_9)
        }
    }
}
