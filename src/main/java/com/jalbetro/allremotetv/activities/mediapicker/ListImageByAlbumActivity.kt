/*
 * Shows a three-column grid of local photos or videos from the companion object's list and casts
 * the tapped item to the connected TV. The caller must set list and isVideo before the activity
 * starts, because onCreate reads them once to choose the title, the adapter and the data. Both
 * adapters share one click rule: a Roku device gets the whole list through a Roku-specific send
 * call, any other device goes through playLocalMedia, and each call passes the tapped item's
 * position as the start index.
 */
package com.jalbetro.allremotetv.activities.mediapicker

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.adapter.RvImageAdapter
import com.jalbetro.allremotetv.adapter.RvVideoAdapter
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityListImageByAlbumBinding
import com.jalbetro.allremotetv.model.Media
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.TVType

class ListImageByAlbumActivity : BaseActivity() {
    private var mImageAdapter: RvImageAdapter? = null
    private var mVideoAdapter: RvVideoAdapter? = null

    private lateinit var binding: ActivityListImageByAlbumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityListImageByAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (isVideo) {
            binding.tvTitle.text = getString(R.string.videos)
        } else {
            binding.tvTitle.text = getString(R.string.photos)
        }

        // The callback receives the tapped item and the adapter's list, and indexOf finds its
        // position by equality, so tapping the third photo passes index 2, while an item missing
        // from the list would pass -1.
        mImageAdapter = RvImageAdapter { clickMedia, listMedia ->
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().sendImageRoku(
                    this@ListImageByAlbumActivity,
                    listMedia,
                    listMedia.indexOf(clickMedia)
                )
            } else {
                CastManager.getInstance().playLocalMedia(
                    this@ListImageByAlbumActivity,
                    listMedia,
                    listMedia.indexOf(clickMedia)
                )
            }
        }

        // Mirrors the image callback, except that the Roku branch calls sendVideoRoku instead of
        // sendImageRoku.
        mVideoAdapter = RvVideoAdapter { clickMedia, listMedia ->
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().sendVideoRoku(
                    this@ListImageByAlbumActivity,
                    listMedia,
                    listMedia.indexOf(clickMedia)
                )
            } else {
                CastManager.getInstance().playLocalMedia(
                    this@ListImageByAlbumActivity,
                    listMedia,
                    listMedia.indexOf(clickMedia)
                )
            }
        }

        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.hasFixedSize()

        if (isVideo) {
            binding.rvImages.adapter = mVideoAdapter
            mVideoAdapter?.submitList(list)
        } else {
            binding.rvImages.adapter = mImageAdapter
            mImageAdapter?.submitList(list)
        }

        binding.ivBack.setOnClickListener { onBackPressed() }
    }


    /**
     * These static hand-off fields outlive the activity, so their values carry over to the next
     * launch until a caller overwrites them.
     */
    companion object {
        var list: List<Media>? = null
        var isVideo: Boolean = false
    }
}
