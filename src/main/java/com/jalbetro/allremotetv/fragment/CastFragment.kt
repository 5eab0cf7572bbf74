/*
 * Handles the cast screen's five tiles: photo, video, audio, screen mirroring and web. A media
 * tile first sets the shared companion type to 1, 2 or 3. It then makes sure read permission is
 * held, shows an InterAds break, and opens the picker chosen by type. Below Android 13 (TIRAMISU)
 * it needs both READ_ and WRITE_EXTERNAL_STORAGE; from 13 on it needs only the READ_MEDIA_*
 * permission for that tile. A denial shows a reusable dialog that opens the app's system settings
 * and closes when the user comes back. Mirroring and web skip permissions and go straight through
 * an ad break.
 */
package com.jalbetro.allremotetv.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.ScreenMirrorActivity
import com.jalbetro.allremotetv.activities.mediapicker.AudioPickerActivity
import com.jalbetro.allremotetv.activities.mediapicker.ImagePickerActivity
import com.jalbetro.allremotetv.activities.mediapicker.VideoPickerActivity
import com.jalbetro.allremotetv.activities.web.BrowserActivity
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.databinding.DialogPermissionBinding
import com.jalbetro.allremotetv.databinding.FragmentCastRokuBinding
import com.jalbetro.allremotetv.utils.logEvent

class CastFragment : Fragment(), View.OnClickListener {
    companion object {
        /**
         * Lives in the companion, so it outlives any one fragment. onClick sets it before
         * requesting permission, so the asynchronous permission callbacks know which picker to
         * open. If the picker opens while it is still -1, the else branch in loadAdAndGoMedia
         * picks the audio picker.
         */
        var type = -1
    }

    /**
     * Built on the first denial and reused by every later one.
     */
    private var permissionDialog: AlertDialog? = null
    private lateinit var binding: FragmentCastRokuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used, and the view is not attached to container
        // here.
        binding = FragmentCastRokuBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All five views share this fragment as their listener; onClick tells them apart by view
        // identity.
        binding.ivPhoto.setOnClickListener(this)
        binding.ivVideo.setOnClickListener(this)
        binding.ivAudio.setOnClickListener(this)
        binding.rlScreenMr.setOnClickListener(this)
        binding.rlWeb.setOnClickListener(this)
    }

    /**
     * Used only below Android 13; both storage permissions are asked for in one system request.
     */
    private fun requestPermissionApp() {
        requestMultiplePermissions.launch(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        )
    }

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being created, which AndroidX requires before the fragment is started.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var granted = true
        // Every entry must be granted. For example, read granted but write denied leaves granted
        // false and shows the settings dialog.
        permissions.entries.forEach {
            if (!it.value) {
                granted = false
            }
        }
        if (granted) {
            Toast.makeText(
                requireActivity(), getString(R.string.permission_granted), Toast.LENGTH_SHORT
            ).show()
            loadAdAndGoMedia()
        } else {
            showDialogSetting()
        }
    }

    /**
     * Single-permission launcher for the READ_MEDIA_* permissions on Android 13 and above.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Toast.makeText(
                    requireActivity(), getString(R.string.permission_granted), Toast.LENGTH_SHORT
                )
                    .show()
                loadAdAndGoMedia()
            } else {
                showDialogSetting()
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 222 is the request code used when opening app settings from the dialog. Coming back
            // only closes the dialog, whatever resultCode is; the next tile tap checks permission
            // again.
            222 -> {

                permissionDialog?.dismiss()
            }
        }
    }

    private fun showDialogSetting() {
        // Only the first call inflates and builds the dialog; later calls just show the same
        // instance again.
        if (permissionDialog == null) {
            val dialogBinding: DialogPermissionBinding =
                DialogPermissionBinding.inflate(layoutInflater)
            permissionDialog = AlertDialog.Builder(requireContext()).create()
            permissionDialog?.setView(dialogBinding.root)
            permissionDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            permissionDialog?.setOnDismissListener {

            }
            dialogBinding.btnGo.setOnClickListener {
                val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                // Started for a result so that returning from settings reaches onActivityResult
                // with code 222.
                startActivityForResult(intent, 222)
            }
        }
        // Lets the user close the dialog with Back or an outside tap without going to settings.
        permissionDialog?.setCancelable(true)
        permissionDialog?.show()
    }

    private fun loadAdAndGoMedia() {
        // The host activity must be an AppCompatActivity or this cast throws. The picker opens in
        // the callback given to showAdsBreak, tagged "media_picker".
        InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "media_picker") {
            // type is read when the callback runs: 1 gives images, 2 gives videos, and any other
            // value, including 3 and the initial -1, gives audio.
            val cls: Class<*> = when (type) {
                1 -> ImagePickerActivity::class.java
                2 -> VideoPickerActivity::class.java
                else -> AudioPickerActivity::class.java
            }
            startActivity(Intent(requireActivity(), cls))
        }
    }

    /**
     * Returns true only if both storage permissions are granted, so one missing permission
     * triggers requestPermissionApp for both.
     */
    private fun checkPermission(context: Context): Boolean {
        val readPermissionRes =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writePermissionRes =
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return readPermissionRes == PackageManager.PERMISSION_GRANTED && writePermissionRes == PackageManager.PERMISSION_GRANTED
    }

    override fun onClick(v: View?) {
        if (v == binding.ivPhoto) {
            type = 1
            logEvent(requireContext(), "click_photo_scr_cast")
            // Android 13 replaced broad storage access with per-media permissions, so the check
            // depends on the API level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (checkPermission(requireContext())) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp()
                }
            } else {
                // Only READ_MEDIA_IMAGES matters for photos; video and audio below check their own
                // permission.
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    loadAdAndGoMedia()
                }
            }
        } else if (v == binding.ivVideo) {
            type = 2
            logEvent(requireContext(), "click_video_scr_cast")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (checkPermission(requireContext())) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp()
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.READ_MEDIA_VIDEO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    loadAdAndGoMedia()
                }
            }

        } else if (v == binding.ivAudio) {
            // 3 has no case of its own in loadAdAndGoMedia; it reaches the audio picker through
            // the else branch.
            type = 3
            logEvent(requireContext(), "click_audio_scr_cast")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (checkPermission(requireContext())) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp()
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.READ_MEDIA_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
                } else {
                    loadAdAndGoMedia()
                }
            }
        } else if (v == binding.rlScreenMr) {
            // Mirroring and browsing need no storage permission, so they go straight to the ad
            // break and then the activity.
            InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "screen_mr") {
                startActivity(
                    Intent(
                        requireActivity(), ScreenMirrorActivity::class.java
                    )
                )
            }
        } else if (v == binding.rlWeb) {
            InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "web") {
                startActivity(
                    Intent(
                        requireActivity(), BrowserActivity::class.java
                    )
                )
            }
        }
    }
}
