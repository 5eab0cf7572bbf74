/*
 * Runs the settings screen: it reads and saves the vibration preference through Common and sends
 * the other rows to other screens or apps. Those rows open language selection, the system share
 * chooser, the policy page in an external viewer, and the RateUtils rating dialog. The switch is
 * set from the stored value before its listener is attached, so setting the initial state does not
 * write the preference back.
 */
package com.jalbetro.allremotetv.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.LanguageActivity
import com.jalbetro.allremotetv.databinding.FragmentSettingBinding
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.RateUtils

class SettingFragment : Fragment() {
    private lateinit var binding: FragmentSettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.switchButton.isChecked = Common.getVibrate(requireContext())
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            Common.setVibrate(requireContext(), isChecked)
        }
        binding.rlLanguage.setOnClickListener {
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }
        binding.rlShare.setOnClickListener {
            shareApp()
        }
        binding.rlPolicy.setOnClickListener {
            // If no installed app can handle the view intent, startActivity throws. The catch then
            // logs the error and shows its message in a short toast instead of letting the screen
            // crash.
            try {
                val url = "https://docs.google.com/document/d/example-privacy-policy/edit"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(requireContext(), "" + e.message, Toast.LENGTH_SHORT).show()
            }
        }
        binding.rlRate.setOnClickListener {
            RateUtils.showDialog(requireContext(), true)
        }
    }

    private fun shareApp() {
        // Sends plain text made of the app name and a store listing link built from this app's
        // package name. The receiving app is chosen by the system.
        val intent = Intent(Intent.ACTION_SEND).apply {
            val link = "${getString(R.string.app_name)} App: https://play.google.com/store/apps/details?id=${requireContext().packageName}"
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }
        startActivity(intent)
    }
}
