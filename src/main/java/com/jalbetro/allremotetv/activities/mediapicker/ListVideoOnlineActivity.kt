/*
 * Lists online videos passed in through the intent and casts the tapped one to the connected TV.
 * The list arrives as a parcelable ArrayList under the "videos" key and feeds the adapter once in
 * onCreate. Each tap picks a path by device type, checked in order: Roku first, then Samsung, then
 * every other device.
 */
package com.jalbetro.allremotetv.activities.mediapicker

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalbetro.allremotetv.adapter.AdapterWebVideo
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityListVideoOnlineBinding
import com.jalbetro.allremotetv.model.MediaModel
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.TVType

class ListVideoOnlineActivity : BaseActivity() {

    private var listVideo: ArrayList<MediaModel>? = ArrayList()
    private lateinit var binding: ActivityListVideoOnlineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityListVideoOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Replaces the empty initial list, and if the intent lacks the extra this becomes null and
        // the adapter receives null.
        listVideo = intent.getParcelableArrayListExtra<MediaModel>("videos")

        binding.ivBack.setOnClickListener { onBackPressed() }

        val videoAdapter = AdapterWebVideo {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().sendVideoRoku(this@ListVideoOnlineActivity, it)
            } else if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
                Toast.makeText(
                    this@ListVideoOnlineActivity,
                    "Samsung TV does not support web casting",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The MIME type is built from mediaType, so a mediaType of mp4 sends video/mp4.
                CastManager.getInstance().playWebMedia(
                    this@ListVideoOnlineActivity, it.url, "video/" + it.mediaType, it.mediaTitle,
                    "Video", it.thumbUrl
                )
            }
        }
        binding.rvVideos.adapter = videoAdapter
        binding.rvVideos.layoutManager = LinearLayoutManager(this)
        videoAdapter.submitList(listVideo)
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity with the shared CastManager every time it returns to the
        // foreground, not only when it is first created.
        CastManager.getInstance().setActivity(this)
    }
}
