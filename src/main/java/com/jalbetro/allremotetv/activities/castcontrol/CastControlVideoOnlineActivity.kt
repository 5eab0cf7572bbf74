/*
 * Shows the thumbnail of a cast online video and turns its stop, volume and play/pause buttons
 * into Roku keypresses. Each button builds a keypress request against the connected device's
 * address. It hands that request to an Rx chain that runs it on an I/O thread and drops the
 * result. The stop button also closes the screen.
 */
package com.jalbetro.allremotetv.activities.castcontrol

import android.os.Bundle
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.ads.BannerCollapsibleAds
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityCastControlVideoOnlineBinding
import com.jalbetro.allremotetv.model.MediaModel
import com.jalbetro.allremotetv.roku.tasks.RxRequestTask
import com.jalbetro.allremotetv.roku.utils.RokuRequestTypes
import com.jalbetro.allremotetv.utils.CastManager
import com.jaku.core.JakuRequest
import com.jaku.core.KeypressKeyValues
import com.jaku.request.KeypressRequest
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CastControlVideoOnlineActivity : BaseActivity() {

    private lateinit var binding: ActivityCastControlVideoOnlineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlVideoOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The string is the placement key passed to the banner loader for this screen.
        BannerCollapsibleAds.loadBannerAds(this, "cast_control_video_online")

        // The thumbnail is loaded only when a "media" extra is present; without it the image view
        // keeps its layout default, and the buttons still work.
        val media = intent.getParcelableExtra<MediaModel>("media")
        if (media != null) {
            Glide.with(binding.root.context)
                .load(media.thumbUrl)
                .into(binding.ivImage)
        }

        binding.ibStop.setOnClickListener {
            // BACK is sent before finish(), so the request is already queued on the I/O scheduler
            // when the activity closes.
            performKeypress(KeypressKeyValues.BACK)
            finish()
        }

        binding.ibVolumeDown.setOnClickListener {
            performKeypress(KeypressKeyValues.VOLUME_DOWN)
        }

        binding.ibVolumeUp.setOnClickListener {
            performKeypress(KeypressKeyValues.VOLUME_UP)
        }

        binding.ibPlayPause.setOnClickListener {
            // Only PLAY is ever sent, whether the video is currently playing or paused.
            performKeypress(KeypressKeyValues.PLAY)
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun performKeypress(keypressKeyValue: KeypressKeyValues) {
        val baseUrl = "http://" + CastManager.getInstance().connectableDevice.ipAddress + ":8060"
        val keypressRequest = KeypressRequest(
            baseUrl,
            keypressKeyValue.value
        )
        performRequest(
            JakuRequest(
                keypressRequest,
                null
            ), RokuRequestTypes.keypress
        )
    }

    /**
     * An RxRequestTask serves as the callable and runs on Schedulers.io(), so no network call
     * blocks the main thread. The subscription has an empty handler, so any response is ignored.
     */
    private fun performRequest(request: JakuRequest, type: RokuRequestTypes) {
        Observable.fromCallable(
            RxRequestTask(
                applicationContext,
                request,
                type
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }
}
