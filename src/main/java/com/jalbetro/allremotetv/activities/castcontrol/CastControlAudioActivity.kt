/*
 * Shows playback controls for an audio item being cast to a TV and sends each button press over
 * the route that fits the connected device. Roku devices get remote keys through CastClient or an
 * HTTP keypress on port 8060. Samsung devices get volume keys over the websocket, and other
 * devices go through CastManager. For non-Roku devices, onResume registers play-status and cast
 * listeners with CastManager under the class's simple name, and onStop removes them under the same
 * key. The listener callbacks drive the play/pause icon, the loader, the seek bar and the time
 * labels.
 */
package com.jalbetro.allremotetv.activities.castcontrol

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.ads.BannerCollapsibleAds
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.cast.interfaces.CastListener
import com.jalbetro.allremotetv.cast.interfaces.PlayStatusListener
import com.jalbetro.allremotetv.cast.model.MediaObject
import com.jalbetro.allremotetv.cast.utils.Effect
import com.jalbetro.allremotetv.cast.utils.Format
import com.jalbetro.allremotetv.databinding.ActivityCastControlAudioBinding
import com.jalbetro.allremotetv.model.Media
import com.jalbetro.allremotetv.roku.CastClient
import com.jalbetro.allremotetv.roku.RokuKey
import com.jalbetro.allremotetv.roku.tasks.RxRequestTask
import com.jalbetro.allremotetv.roku.utils.RokuRequestTypes
import com.jalbetro.allremotetv.samsung.WebSocketUtils
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.TVType
import com.jalbetro.allremotetv.utils.visible
import com.jalbetro.allremotetv.utils.gone
import com.jaku.core.JakuRequest
import com.jaku.core.KeypressKeyValues
import com.jaku.request.KeypressRequest
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CastControlAudioActivity : BaseActivity() {

    /**
     * Index into the shared audioQueue, read from the "position" intent extra; it is -1 when the
     * extra is absent.
     */
    private var position = -1
    /**
     * Tracked by hand only for Roku, since no play-status listener is registered for Roku devices
     * and the icon must be flipped locally.
     */
    private var isPlaying = true
    private var mediaObject: MediaObject? = null

    /*For SeekBar*/
    private var currentPosition: Long = 0
    private var currentDuration: Long = 0
    /**
     * True from the moment the user grabs the seek bar until onSuccessSeek; while set, incoming
     * positions don't move the bar or label, so the user's drag is not overwritten.
     */
    private var isSeeking = false

    private lateinit var  binding: ActivityCastControlAudioBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        position = if (intent != null) intent.getIntExtra("position", -1) else -1

        BannerCollapsibleAds.loadBannerAds(this, "cast_control_audio")

        // Fills the name, type and size labels from the queue entry at position, only when the
        // shared queue is non-null.
        audioQueue?.let {
            binding.tvName.text = it[position].name
            binding.tvType.text = it[position].mimeType
            binding.tvSize.text = it[position].size
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The device check runs in a fixed order: Roku first, then Samsung, then any other device
        // through CastManager. The volume-up button below uses the same order.
        binding.ibVolumeDown.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice )) {
                sendKey(RokuKey.VOLUME_DOWN)
            } else if(TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
                WebSocketUtils.sendKey("KEY_VOLDOWN")
            } else {
                CastManager.getInstance().volumeDown()
            }
        }

        binding.ibVolumeUp.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice )) {
               sendKey(RokuKey.VOLUME_UP)
            } else if(TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
                WebSocketUtils.sendKey("KEY_VOLUP")
            } else {
                CastManager.getInstance().volumeUp()
            }
        }

        // Roku gets a BACK key in place of a stop command; the activity finishes after the command
        // in both branches.
        binding.ibStop.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice )) {
                sendKey(RokuKey.BACK)
            } else {
                CastManager.getInstance().stop()
            }
            finish()
        }

        // On Roku the same PLAY keypress is sent for both directions, so isPlaying decides which
        // icon to show. Other devices toggle through CastManager, and their icon follows the
        // status listener instead.
        binding.ivPlayPause.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice )) {
                if (isPlaying){
                    isPlaying = false
                    binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)
                } else {
                    isPlaying = true
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause_media)
                }
                performKeypress(KeypressKeyValues.PLAY)
            } else {
                CastManager.getInstance().togglePause()
            }
        }
    }

    /**
     * Builds the base URL from the connected device's IP address on port 8060 and hands a
     * JakuRequest to performRequest for background execution.
     */
    private fun performKeypress(keypressKeyValue: KeypressKeyValues) {
        val baseUrl = "http://" + CastManager.getInstance().connectableDevice.ipAddress + ":8060"
        val keypressRequest = KeypressRequest(baseUrl, keypressKeyValue.value)
        performRequest(JakuRequest(keypressRequest, null), RokuRequestTypes.keypress)
    }

    /**
     * Runs on every resume so listeners come back after onStop removed them. Non-Roku devices show
     * the loader until status 1 or 5 fades it out. Roku hides it at once, as no status ever
     * arrives for it.
     */
    override fun onResume() {
        super.onResume()

        if (!TVType.isRokuTV(CastManager.getInstance().connectableDevice )) {
            castControl()
            binding.loader.visible()
        } else {
            binding.loader.gone()
        }

    }

    private fun castControl() {
        paintInterface()

        binding.tvPosition.visible()
        binding.tvDuration.visible()

        // The key passed here must match the one given to unsetPlayStatusListener in onStop, or
        // the listener would stay registered after the activity stops.
        CastManager.getInstance().setPlayStatusListener(this.javaClass.simpleName, object :
            PlayStatusListener {
            override fun onPlayStatusChanged(currentState: Int) {
                // Status codes as reported by CastManager
                when (currentState) {
                    0 -> binding.ivPlayPause.setImageResource(R.drawable.ic_pause_media)

                    1 -> if (binding.loader.visibility == View.VISIBLE) {
                        Effect.disappear(binding.loader, 300)
                        binding.ivPlayPause.setImageResource(R.drawable.ic_pause_media)
                    }

                    2 -> binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)

                    // State 4 changes the icon only while the activity is at least RESUMED.
                    4 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)
                    }

                    5 -> if (binding.loader.visibility == View.VISIBLE) {
                        Effect.disappear(binding.loader, 300)
                    }

                    6 -> binding.ivPlayPause.setImageResource(R.drawable.ic_pause_media)
                }
            }

            // The position is always stored, but the label and bar update only when the user is
            // not dragging. The Long is narrowed to Int to fit the SeekBar.
            override fun onPositionChanged(position: Long) {
                currentPosition = position
                if (!isSeeking) {
                    binding.tvPosition.text = Format.time(position)
                    binding.seekbar.progress = position.toInt()
                    Log.d("AAA", "" + position)
                }
            }

            // The bar's max is set even during a drag, so later progress values keep the scale of
            // the reported duration. Only the label waits for the drag to end.
            override fun onTotalDurationObtained(duration: Long) {
                currentDuration = duration
                binding.seekbar.max = duration.toInt()
                if (!isSeeking) {
                    binding.tvDuration.text = Format.time(duration)
                }
            }

            // Clearing the flag here, not on release, keeps position updates blocked until the
            // device confirms the seek.
            override fun onSuccessSeek() {
                isSeeking = false
            }
        })

        // A disconnect closes the screen; connect events need no action.
        CastManager.getInstance().setCastListener(javaClass.simpleName, object : CastListener {
            override fun isConnected() {}
            override fun isDisconnected() {
                finish()
            }
        })

        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            // Only the view with id seekbar sets the flag, so any other SeekBar sharing this
            // listener is ignored.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                when (seekBar.id) {
                    R.id.seekbar -> isSeeking = true
                }
            }

            // Seeks to the bar's progress, which has the same units as the reported positions
            // because max came from the duration. isSeeking stays true until onSuccessSeek.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                when (seekBar.id) {
                    R.id.seekbar -> CastManager.getInstance().seekTo(seekBar.progress)
                }

            }
        })

        // For Samsung the bar is disabled, but the listeners above stay attached and still update
        // it.
        if(TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
            binding.seekbar.isEnabled = false
        }
    }

    private fun sendKey(key: RokuKey) {
        CastClient.sendRemoteKey(key)
    }

    /**
     * Moves forward through the queue and wraps at the end. For a queue of 3, position 2 plays
     * item 0 and sets position to 0, and position 0 plays item 1 and sets position to 1. Roku uses
     * sendAudioRoku, other devices playMediaNoStartActivity.
     */
    private fun playNextMedia() {
        if (position == audioQueue?.size?.minus(1)) {
            if (audioQueue != null) {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice )) {
                    CastManager.getInstance().sendAudioRoku(this@CastControlAudioActivity, audioQueue?.get(0)!!)
                } else {
                    CastManager.getInstance().playMediaNoStartActivity(this, audioQueue!![0])
                }
                position = 0
            }
        } else {
            if (audioQueue != null) {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice )) {
                    CastManager.getInstance().sendAudioRoku(this@CastControlAudioActivity, audioQueue?.get(position + 1)!!)
                } else {
                    CastManager.getInstance().playMediaNoStartActivity(this, audioQueue!![position + 1])
                }
                position += 1
            }
        }
    }

    /**
     * Moves backward and wraps at the start. For a queue of 3, position 0 plays item 2 and sets
     * position to 2, and position 2 plays item 1 and sets position to 1.
     */
    private fun playPrevMedia() {
        if (position == 0) {
            if (audioQueue != null) {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice )) {
                    CastManager.getInstance().sendAudioRoku(this@CastControlAudioActivity, audioQueue?.get(audioQueue!!.size - 1)!!)
                } else {
                    CastManager.getInstance().playMediaNoStartActivity(this, audioQueue!![audioQueue!!.size - 1])
                }
                position = audioQueue?.size?.minus(1) ?: 0
            }
        } else {
            if (audioQueue != null) {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice )) {
                    CastManager.getInstance().sendAudioRoku(this@CastControlAudioActivity, audioQueue?.get(position - 1)!!)
                } else {
                    CastManager.getInstance().playMediaNoStartActivity(this, audioQueue!![position - 1])
                }
                position -= 1
            }
        }
    }

    /**
     * Runs the RxRequestTask callable on the IO scheduler and delivers its result on the main
     * thread, where the empty subscriber discards it.
     */
    private fun performRequest(request: JakuRequest, rokuRequestType: RokuRequestTypes) {
        Observable.fromCallable(RxRequestTask(applicationContext, request, rokuRequestType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {}
    }

    /**
     * Both listeners are removed under the same simple-name key used in castControl before the
     * superclass stops.
     */
    override fun onStop() {
        CastManager.getInstance().unsetCastListener(this.javaClass.simpleName)
        CastManager.getInstance().unsetPlayStatusListener(this.javaClass.simpleName)
        super.onStop()
    }

    companion object{
        /**
         * Held in the companion, so one queue is shared by every instance and outlives each
         * activity; it has to be filled before this screen opens for the labels to show.
         */
        var audioQueue: ArrayList<Media>? = ArrayList()
    }

    /**
     * Reads the current media from CastManager and finishes the activity when there is none.
     * castControl still goes on after this, so its listeners are registered anyway and later
     * removed in onStop. A media object that is not seekable hides the seek bar.
     */
    private fun paintInterface() {
        mediaObject = CastManager.getInstance().mediaObject
        if (mediaObject == null) {
            finish()
        } else {
            if (!mediaObject!!.isSeekable) binding.seekbar.visibility = View.GONE
        }

    }

}
