/*
 * Shows the device's audio files in a vertical list and casts the one the user taps. onCreate
 * builds the adapter, asks the view model to load audios and observes its actions. An
 * AudiosChanged action fills the adapter, or flags an empty result. The tap callback picks a Roku
 * send or a general local-media play from the currently connected device. onResume hands this
 * activity to the CastManager singleton each time it returns to the front.
 */
package com.jalbetro.allremotetv.activities.mediapicker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.adapter.RvAudioAdapter
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityAudioPickerBinding
import com.jalbetro.allremotetv.roku.utils.MainAction
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.TVType
import com.jalbetro.allremotetv.utils.visible
import com.jalbetro.allremotetv.viewmodel.MediaPickerViewModel
import com.google.android.material.snackbar.Snackbar

class AudioPickerActivity : BaseActivity() {
    private var mAudioAdapter: RvAudioAdapter? = null

    private val viewModel: MediaPickerViewModel by viewModels()

    private lateinit var binding: ActivityAudioPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback gets the tapped item and the whole list it came from.
        mAudioAdapter = RvAudioAdapter(
            { clickMedia, listMedia ->
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                    // The full list goes out with the tapped item's position, taken from indexOf:
                    // the first equal element, or -1 if it is absent.
                    CastManager.getInstance().sendAudioRoku(this, listMedia, listMedia.indexOf(clickMedia))
                } else {
                    CastManager.getInstance().playLocalMedia(this, listMedia, listMedia.indexOf(clickMedia))
                }
            }
        )

        viewModel.loadAudios()

        viewModel.actions.observe(this) { action ->
            handleAction(action)
        }

        binding.rvAudios.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvAudios.hasFixedSize()
        binding.rvAudios.adapter = mAudioAdapter

        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so CastManager is pointed back at this screen after
        // another activity has been in front.
        CastManager.getInstance().setActivity(this)
    }

    private fun handleAction(action: MainAction) {
        when(action) {
            is MainAction.AudiosChanged -> {
                mAudioAdapter?.submitList(action.audios)
                // When the list is empty, a short snackbar appears and the empty-state view is
                // made visible.
                if (action.audios.isEmpty()) {
                    Snackbar.make(
                        binding.root, R.string.no_audios_on_device, Snackbar.LENGTH_SHORT
                    ).show()
                    binding.tvEmpty.visible()
                }
            }
        }
    }
}
