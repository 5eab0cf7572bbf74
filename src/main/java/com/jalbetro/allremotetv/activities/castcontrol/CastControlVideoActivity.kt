/*
 * Runs a remote-playback control screen for a queue of videos on a connected TV. The current item
 * is picked from the shared companion videoQueue by the index in position. The queue list, the
 * next and previous buttons and adapter taps all move that index, reload the thumbnail and send
 * the chosen item to the device. Each control branches on TVType: isRokuTV devices get CastClient
 * keys, sendVideoRoku and HTTP keypress requests, and isSamsungTV volume goes through
 * WebSocketUtils. Other devices go through CastManager. For devices that are not isRokuTV,
 * onResume registers status and cast listeners under the class's simple name, and onStop removes
 * them under the same name.
 */
package com.jalbetro.allremotetv.activities.castcontrol

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.adapter.RvCastImageQueue
import com.jalbetro.allremotetv.ads.BannerCollapsibleAds
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.cast.interfaces.CastListener
import com.jalbetro.allremotetv.cast.interfaces.PlayStatusListener
import com.jalbetro.allremotetv.cast.model.MediaObject
import com.jalbetro.allremotetv.cast.utils.Effect
import com.jalbetro.allremotetv.cast.utils.Format
import com.jalbetro.allremotetv.databinding.ActivityCastControlVideoBinding
import com.jalbetro.allremotetv.model.Media
import com.jalbetro.allremotetv.roku.CastClient
import com.jalbetro.allremotetv.roku.RokuKey
import com.jalbetro.allremotetv.roku.tasks.RxRequestTask
import com.jalbetro.allremotetv.roku.utils.RokuRequestTypes
import com.jalbetro.allremotetv.samsung.WebSocketUtils
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.TVType
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.visible
import com.jaku.core.JakuRequest
import com.jaku.core.KeypressKeyValues
import com.jaku.request.KeypressRequest
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CastControlVideoActivity : BaseActivity() {

    /**
     * Used only on the isRokuTV path, where no status listener updates the icon. It starts true,
     * so the first tap shows the play icon while a PLAY keypress is sent.
     */
    private var isPlaying = true

    private var mediaObject: MediaObject? = null
    private var currentDuration = 0L
    private var currentPosition = 0L
    /**
     * While the user drags the seekbar this is true, and incoming positions are stored but not
     * drawn. onSuccessSeek clears it, not the end of the drag.
     */
    private var isSeeking = false
    private lateinit var binding : ActivityCastControlVideoBinding
    /**
     * Index into videoQueue, or -1 when the launching intent has no "position" extra.
     */
    private var position = -1
    private var adapter : RvCastImageQueue? = null

    companion object {
        /**
         * Lives in the companion, so every instance reads and advances through the same list. It
         * may be null, which the prev, next and castControl paths check for.
         */
        var videoQueue : ArrayList<Media>? = arrayListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        position = intent?.getIntExtra("position",-1) ?: -1

        BannerCollapsibleAds.loadBannerAds(this,"cast_control_video")

        // The thumbnail is loaded only for a non-empty queue. On an empty or null queue the image
        // stays unset.
        videoQueue?.let {
            if (it.isNotEmpty()){
                Glide.with(binding.ivThumbnail).load(it[position].uri).into(binding.ivThumbnail)
            }
        }

        // Adapter tap callback. It sets position to the tapped index, moves the check icon,
        // reloads the thumbnail and scrolls the list. Then it sends that item, directly to
        // isRokuTV devices or after a 500 ms main-thread delay to others through
        // playMediaNoStartActivity.
        adapter = RvCastImageQueue(false, position) { pos ->
            position = pos
            adapter?.updateCheckIcon(pos)
            videoQueue?.let {
                Glide.with(binding.ivThumbnail).load(it[position].uri).into(binding.ivThumbnail)
                binding.rvQueue.scrollToPosition(position)

                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)){
                    CastManager.getInstance().sendVideoRoku(this,it[position])
                }else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        CastManager.getInstance().playMediaNoStartActivity(this, it[position])
                    }, 500)
                }

            }
        }
        binding.rvQueue.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        binding.rvQueue.adapter = adapter
        adapter?.submitList(videoQueue)

        binding.rvQueue.scrollToPosition(position)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Volume goes three ways: a RokuKey for isRokuTV, a WebSocket key string for isSamsungTV,
        // and CastManager for everything else. Volume up follows the same routing.
        binding.ibVolumeDown.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)){
                sendKey(RokuKey.VOLUME_DOWN)
            }else if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)){
                WebSocketUtils.sendKey("KEY_VOLDOWN")
            }else {
                CastManager.getInstance().volumeDown()
            }
        }
        binding.ibVolumeUp.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)){
                sendKey(RokuKey.VOLUME_UP)
            }else if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)){
                WebSocketUtils.sendKey("KEY_VOLUP")
            }else
                CastManager.getInstance().volumeUp()
        }

        // isRokuTV devices get a BACK key instead of a stop call. In both cases the screen closes
        // right after.
        binding.ibStop.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)){
                sendKey(RokuKey.BACK)
            }else
                CastManager.getInstance().stop()
            finish()
        }

        // On isRokuTV the icon is flipped locally and the same PLAY keypress is sent for both play
        // and pause. Other devices only toggle here, and the icon is set later by
        // onPlayStatusChanged.
        binding.ivPlayPause.setOnClickListener {


            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)){
                if (isPlaying){
                    isPlaying = false
                    binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)
                }else {
                    isPlaying = true
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause_media)
                }
                performKeypress(KeypressKeyValues.PLAY)
            }else {
                CastManager.getInstance().togglePause()
            }
        }

        binding.ivPrev.setOnClickListener {
            playPrevMedia()
        }

        binding.ivNext.setOnClickListener {
            playNextMedia()
        }
    }

    /**
     * Runs on every resume, so listeners are re-registered each time onStop removed them. For
     * non-isRokuTV devices the loader stays visible until status 1 or 5 fades it out.
     */
    override fun onResume() {
        super.onResume()
        if (!TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
            castControl()
            binding.loader.visible()
        } else {
            binding.loader.gone()
        }
    }


    /**
     * An empty or null queue hides queue navigation, but playback controls are still wired.
     * paintInterface may call finish when CastManager has no media object.
     */
    private fun castControl() {

        if (CastControlVideoActivity.videoQueue == null || CastControlVideoActivity.videoQueue?.size == 0){
            binding.rvQueue.gone()
            binding.ivNext.gone()
            binding.ivPrev.gone()
        }

            paintInterface()
            binding.tvPosition.visible()
            binding.tvDuration.visible()
            CastManager.getInstance().setPlayStatusListener(this.javaClass.simpleName,
                object : PlayStatusListener {
                    override fun onPlayStatusChanged(playStatus: Int) {
                        // Only codes 0, 1, 2, 4, 5 and 6 are handled, and any other value leaves
                        // the UI as it is. Codes 1 and 5 fade out the loader over 300 ms only if
                        // it is still visible, so repeats do nothing.
                        when (playStatus) {
                            0 -> {
                                binding.ivPlayPause.setImageResource(R.drawable.ic_pause_media)
                            }
                            1 -> {
                                if (binding.loader.visibility == View.VISIBLE) {
                                    Effect.disappear(binding.loader, 300)
                                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause_media)
                                }

                            }
                            2 -> {
                                binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)

                            }
                            4 -> {
                                // Code 4 switches to the play icon only while the activity is at
                                // least RESUMED.
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                                    binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)

                            }
                            5 -> {
                                if (binding.loader.visibility == View.VISIBLE) {
                                    Effect.disappear(binding.loader, 300)
                                }

                            }
                            6 -> {
                                binding.ivPlayPause.setImageResource(R.drawable.ic_pause_media)
                            }
                        }
                    }

                    // The position is always stored, but the label and seekbar follow it only when
                    // no drag is in progress. The Long is narrowed with toInt, on the same scale
                    // as the seekbar max set from the duration.
                    override fun onPositionChanged(currentPosition: Long) {
                        this@CastControlVideoActivity.currentPosition = currentPosition
                        if (!isSeeking) {
                            binding.tvPosition.text = Format.time(currentPosition)
                            binding.seekbar.progress = currentPosition.toInt()
                        }
                    }

                    override fun onTotalDurationObtained(totalDuration: Long) {
                        currentDuration = totalDuration
                        // The max is set even during a drag; only the duration label waits for
                        // isSeeking to clear.
                        binding.seekbar.max = currentDuration.toInt()
                        if (!isSeeking) {
                            binding.tvDuration.text = Format.time(totalDuration)
                        }
                    }

                    override fun onSuccessSeek() {
                        isSeeking = false
                    }
                })
            CastManager.getInstance().setCastListener(this.javaClass.simpleName,
                object : CastListener {
                    override fun isConnected() {
                    }

                    override fun isDisconnected() {
                        finish()
                    }
                })

                binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                    }

                    // The id checks limit both callbacks to the bar with id R.id.seekbar. On
                    // release, the bar's progress value is passed straight to seekTo.
                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        if (seekBar.id == R.id.seekbar) {
                            isSeeking = true
                        }
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        if (seekBar.id == R.id.seekbar) {
                            CastManager.getInstance().seekTo(seekBar.progress)
                        }
                    }
                })
                // For isSamsungTV devices the seekbar stays visible, unless paintInterface hid it,
                // but it cannot be dragged.
                if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)){
                    binding.seekbar.isEnabled = false
                }

    }

    /**
     * isRokuTV remote keys go through CastClient rather than the HTTP keypress path below.
     */
    private fun sendKey(key: RokuKey) {
        CastClient.sendRemoteKey(key)
    }

    /**
     * Moves forward with wrap-around. With 3 items, position 2 goes to 0 and position 0 goes to 1.
     * The check icon is moved before the item is sent, and the thumbnail and scroll follow the new
     * position.
     */
    private fun playNextMedia() {
        // An empty queue has no next item.
        if (CastControlVideoActivity.videoQueue.isNullOrEmpty()) return
        // The last index wraps to the first item.
        if (CastControlVideoActivity.videoQueue?.let { position == it.size - 1 } == true) {
            adapter?.updateCheckIcon(0)
            CastControlVideoActivity.videoQueue?.let {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)){
                    CastManager.getInstance().sendVideoRoku(this,it[0])
                }else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        CastManager.getInstance().playMediaNoStartActivity(this, it[0])

                    }, 500)
                }
                position = 0
                Glide.with(binding.ivThumbnail).load(CastControlVideoActivity.videoQueue?.get(position)?.uri)
                    .into(binding.ivThumbnail)
                binding.rvQueue.scrollToPosition(position)
            }
        } else {

            adapter?.updateCheckIcon(position + 1)
            CastControlVideoActivity.videoQueue?.let {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)){
                    CastManager.getInstance().sendVideoRoku(this,it[position + 1])
                }else {
                    // Captured now, since position is advanced before the delayed call runs
                    val nextIndex = position + 1
                    Handler(Looper.getMainLooper()).postDelayed({
                        CastManager.getInstance().playMediaNoStartActivity(
                            this,
                            it[nextIndex]
                        )

                    }, 500)
                }
                // position is advanced after the send, so the isRokuTV branch above still reads
                // the old position + 1.
                position++
                Glide.with(binding.ivThumbnail).load(CastControlVideoActivity.videoQueue?.get(position)?.uri)
                    .into(binding.ivThumbnail)
                binding.rvQueue.scrollToPosition(position)
            }
        }
    }

    /**
     * Moves backward with wrap-around. With 3 items, position 0 goes to 2 and position 2 goes to
     * 1. It returns at once on a null or empty queue, which also keeps the size - 1 lookups below
     * at 0 or more.
     */
    private fun playPrevMedia() {
        if (CastControlVideoActivity.videoQueue.isNullOrEmpty()) return
        if (position == 0) {
            adapter?.updateCheckIcon(videoQueue?.size?.minus(1) ?: 0)
            videoQueue?.let {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)){
                    CastManager.getInstance().sendVideoRoku(this,videoQueue!![videoQueue!!.size - 1])
                }else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        CastManager.getInstance().playMediaNoStartActivity(
                            this,
                            videoQueue!![videoQueue!!.size - 1]
                        )
                    }, 500)
                }
                // The index falls back to 0 only if the queue became null, which the early return
                // above has already excluded.
                position =
                    CastControlVideoActivity.videoQueue?.let { videoQueues -> videoQueues.size - 1 }
                        ?: 0
                Glide.with(binding.ivThumbnail)
                    .load(CastControlVideoActivity.videoQueue?.get(position)?.uri)
                    .into(binding.ivThumbnail)
                binding.rvQueue.scrollToPosition(position)
            }
        } else {
            adapter?.updateCheckIcon(position - 1)
            CastControlVideoActivity.videoQueue?.let {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)){
                    CastManager.getInstance().sendVideoRoku(this,it[position - 1])
                }else {
                    // Captured now, since position is moved back before the delayed call runs
                    val prevIndex = position - 1
                    Handler(Looper.getMainLooper()).postDelayed({
                        CastManager.getInstance().playMediaNoStartActivity(
                            this,
                            it[prevIndex]
                        )

                    }, 500)
                }
                // Decremented after the send, mirroring playNextMedia, so the isRokuTV branch sent
                // the item at the old position - 1.
                position--
                Glide.with(binding.ivThumbnail).load(CastControlVideoActivity.videoQueue?.get(position)?.uri)
                    .into(binding.ivThumbnail)
                binding.rvQueue.scrollToPosition(position)
            }
        }
    }

    /**
     * Builds the device URL from the connected device's IP address on port 8060 and wraps the
     * keypress value in a JakuRequest with no callback.
     */
    private fun performKeypress(keypressKeyValue: KeypressKeyValues) {
        val serverUrl =
            "http://${CastManager.getInstance().connectableDevice.ipAddress}:8060"
        val request = KeypressRequest(serverUrl, keypressKeyValue.value)
        performRequest(JakuRequest(request, null), RokuRequestTypes.keypress)
    }


    /**
     * The request runs on the io scheduler and is observed on the main thread, and its result is
     * discarded. Nothing waits for it, so the tap handler returns at once.
     */
    private fun performRequest(request: JakuRequest, rokuRequestType: RokuRequestTypes) {

        Observable.fromCallable(RxRequestTask(applicationContext, request, rokuRequestType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ -> }
    }

    /**
     * Removes both listeners under the same simple-name key used when registering, so a stopped
     * screen gets no status or disconnect callbacks until onResume registers them again.
     */
    override fun onStop() {
            CastManager.getInstance().unsetCastListener(this.javaClass.simpleName)
            CastManager.getInstance().unsetPlayStatusListener(this.javaClass.simpleName)
        super.onStop()
    }

    /**
     * Reads the media object shared through CastManager. If none is set, finish is called and the
     * seekbar is left as it is. Media that is not seekable, or a null isSeekable, hides the
     * seekbar.
     */
    private fun paintInterface() {
        mediaObject = CastManager.getInstance().mediaObject
            ?: // something went wrong, abort
            return finish()
        // If media is not seekable, hide the seekbar
        if (mediaObject?.isSeekable != true) {
            binding.seekbar.visibility = View.GONE
        }
    }

}
