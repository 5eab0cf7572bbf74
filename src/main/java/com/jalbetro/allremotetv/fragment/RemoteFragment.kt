/*
 * Builds the home remote screen: it loads a native ad, shows an animated upsell banner to
 * non-premium users, and lists up to two saved TV devices. The saved devices come from
 * Common.getDevice1 and getDevice2. Which of the two is null decides which device cards and
 * whether the add-device row are visible, and each device that exists fills its card's name and
 * brand logo. Every device card, the add row and the d-pad image open WifiActivity, while a tap on
 * the banner hides it and opens Sale3Activity.
 */
package com.jalbetro.allremotetv.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.activities.sale.Sale3Activity
import com.jalbetro.allremotetv.ads.NativeLoadAds
import com.jalbetro.allremotetv.databinding.FragmentRemoteBinding
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.TVType
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.rotateLeftAndRight
import com.jalbetro.allremotetv.utils.visible

class RemoteFragment : Fragment() {
    private lateinit var binding: FragmentRemoteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemoteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad is requested with the "home" key before the premium check, so it loads for
        // premium and non-premium users alike.
        NativeLoadAds.showNative(requireContext(), binding.flNative, "home")
        val prefs = Prefs(requireContext())
        // Premium users never see the banner. For everyone else it is shown, its image starts
        // rocking through rotateLeftAndRight, and a tap hides it before the sale screen opens.
        if (prefs.premium) binding.clGif.gone()
        else {
            binding.clGif.visible()
            binding.ivGif.rotateLeftAndRight()
            binding.clGif.setOnClickListener {
                binding.clGif.gone()
                startActivity(Intent(requireContext(), Sale3Activity::class.java))
            }
        }
        binding.ivDpad.setOnClickListener {
            startActivity(Intent(requireContext(), WifiActivity::class.java))
        }
        val device1 = Common.getDevice1(requireContext())
        val device2 = Common.getDevice2(requireContext())
        // With nothing saved, the whole device list is hidden. With only device1 saved, card 1 and
        // the add row are shown. Every other case, including device2 saved without device1, shows
        // both cards and hides the add row.
        if (device1 == null && device2 == null) {
            binding.lnDevice.gone()
        } else if (device1 != null && device2 == null) {
            binding.clDevice1.visible()
            binding.lnAddDevice.visible()
            binding.clDevice2.gone()
        } else {
            binding.clDevice1.visible()
            binding.lnAddDevice.gone()
            binding.clDevice2.visible()
        }

        // Card 1 is filled only when device1 exists, and the when picks the brand logo drawable
        // from its tvType.
        device1?.apply {
            binding.tvName1.text = name
            when (tvType) {
                TVType.SonyTV -> {
                    binding.ivLogo1.setImageResource(R.drawable.im_logo_sony_2)
                }

                TVType.RokuTV -> {
                    binding.ivLogo1.setImageResource(R.drawable.im_logo_roku_2)
                }

                TVType.FireTV -> {
                    binding.ivLogo1.setImageResource(R.drawable.im_logo_fire_tv_2)
                }

                TVType.SamsungTV -> {
                    binding.ivLogo1.setImageResource(R.drawable.im_logo_ss_2)
                }

                TVType.LG -> {
                    binding.ivLogo1.setImageResource(R.drawable.im_logo_lg_2)
                }

                TVType.AndroidTV -> {
                    binding.ivLogo1.setImageResource(R.drawable.im_logo_android_tv_2)
                }
            }
        }
        // This uses the same mapping as device1, applied to card 2. When device2 exists without
        // device1, card 1 is still visible but keeps its layout defaults, because nothing fills
        // it.
        device2?.apply {
            binding.tvName2.text = name
            when (tvType) {
                TVType.SonyTV -> {
                    binding.ivLogo2.setImageResource(R.drawable.im_logo_sony_2)
                }

                TVType.RokuTV -> {
                    binding.ivLogo2.setImageResource(R.drawable.im_logo_roku_2)
                }

                TVType.FireTV -> {
                    binding.ivLogo2.setImageResource(R.drawable.im_logo_fire_tv_2)
                }

                TVType.SamsungTV -> {
                    binding.ivLogo2.setImageResource(R.drawable.im_logo_ss_2)
                }

                TVType.LG -> {
                    binding.ivLogo2.setImageResource(R.drawable.im_logo_lg_2)
                }

                TVType.AndroidTV -> {
                    binding.ivLogo2.setImageResource(R.drawable.im_logo_android_tv_2)
                }
            }
        }
        // The add row and both device cards all open WifiActivity, the same target as the d-pad,
        // and none of the intents carries any information about which device was tapped.
        binding.lnAddDevice.setOnClickListener {
            startActivity(Intent(requireContext(), WifiActivity::class.java))
        }
        binding.clDevice1.setOnClickListener {
            startActivity(Intent(requireContext(), WifiActivity::class.java))
        }
        binding.clDevice2.setOnClickListener {
            startActivity(Intent(requireContext(), WifiActivity::class.java))
        }
    }
}
