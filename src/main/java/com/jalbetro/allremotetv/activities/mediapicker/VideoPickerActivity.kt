/*
 * Lists the device's videos in a three-column grid, with a second tab for albums, and casts a
 * tapped video to the connected device. onCreate builds both adapters, asks the view model to load
 * videos, and then observes it. A VideosChanged action fills the video grid and starts album
 * loading, and the albums come back through albumsMLD into the album grid. A "count_cast_video"
 * counter in Prefs lasts across launches and limits casting for non-premium users.
 */
package com.jalbetro.allremotetv.activities.mediapicker

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.adapter.RvAlbumAdapter
import com.jalbetro.allremotetv.adapter.RvVideoAdapter
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityVideoPickerBinding
import com.jalbetro.allremotetv.model.Media
import com.jalbetro.allremotetv.roku.utils.MainAction
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.TVType
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.visible
import com.jalbetro.allremotetv.viewmodel.MediaPickerViewModel
import com.google.android.material.snackbar.Snackbar

class VideoPickerActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoPickerBinding
    private val viewModel: MediaPickerViewModel by viewModels()
    private var mVideoAdapter: RvVideoAdapter? = null
    private var mAlbumAdapter: RvAlbumAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val mCxt: Context = this@VideoPickerActivity

        val prefs = Prefs(mCxt)
        // The callback gets the tapped item and the list it came from, and both are passed on to
        // castVideo.
        mVideoAdapter = RvVideoAdapter { clickMedia, listMedia ->
            val numberAdsCastVideoClicked = prefs.getInt("count_cast_video", 1)

            if (CastManager.getInstance().connectableDevice != null) {
                // The counter starts at 1 and each direct cast adds one, so taps 1 to 4 cast at
                // once and the fifth shows the dialog. After the dialog's callback the counter is
                // set to 3, so two more casts (3→4, 4→5) pass before it appears again.
                if (!prefs.premium && numberAdsCastVideoClicked >= 5) {
                    Common.showPremiumDialog(this) {
                        prefs.setInt("count_cast_video", 3)
                        castVideo(clickMedia, listMedia)
                    }
                } else {
                    prefs.setInt("count_cast_video", numberAdsCastVideoClicked + 1)
                    castVideo(clickMedia, listMedia)
                }
            } else {
                // With no connected device the tap opens the Wi-Fi screen instead, and the counter
                // is left unchanged.
                goActivity(WifiActivity::class.java)
            }
        }

        mAlbumAdapter = RvAlbumAdapter { listMedia ->
            runOnUiThread {
                val intent = Intent(this, ListImageByAlbumActivity::class.java)
                startActivity(intent)
            }
            // The album's media and the video flag reach ListImageByAlbumActivity through its
            // static fields, not through intent extras.
            ListImageByAlbumActivity.list = listMedia
            ListImageByAlbumActivity.isVideo = true
        }

        // Loading starts before the observers are attached, and LiveData hands its latest value to
        // an observer when it attaches.
        viewModel.loadVideos()

        viewModel.actions.observe(this) { action ->
            handleAction(action)
        }
        viewModel.albumsMLD.observe(this) { listAlbum ->
            mAlbumAdapter?.submitList(listAlbum)
        }
        binding.apply {
            tvAll.setOnClickListener {
                tvAll.setTextColor(Color.WHITE)
                tvAlbum.setTextColor(Color.parseColor("#808089"))
                rvVideos.visible()
                ivAllPhoto.visible()
                rvAlbums.gone()
                ivAlbum.gone()
            }
            tvAlbum.setOnClickListener {
                tvAlbum.setTextColor(Color.WHITE)
                tvAll.setBackgroundColor(Color.TRANSPARENT)
                tvAll.setTextColor(Color.parseColor("#808089"))
                rvVideos.gone()
                ivAllPhoto.gone()
                rvAlbums.visible()
                ivAlbum.visible()
            }
            rvVideos.layoutManager = GridLayoutManager(mCxt, 3)
            rvVideos.hasFixedSize()
            rvVideos.adapter = mVideoAdapter

            ivBack.setOnClickListener { onBackPressed() }

            rvAlbums.layoutManager = GridLayoutManager(mCxt, 3)
            rvAlbums.hasFixedSize()
            rvAlbums.adapter = mAlbumAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets CastManager's activity to this one on every resume, including after a return from
        // the Wi-Fi screen.
        CastManager.getInstance().activity = this
    }

    private fun handleAction(action: MainAction) {
        when (action) {
            is MainAction.VideosChanged -> {
                // Albums are built from the same video list, so the album tab fills only after the
                // videos arrive.
                viewModel.loadAlbums(action.videos)
                mVideoAdapter?.submitList(action.videos)
                if (action.videos.isEmpty()) {
                    Snackbar.make(binding.root, R.string.no_videos_on_device, Snackbar.LENGTH_SHORT).show()
                    binding.tvEmpty.visible()
                }
            }
            else -> {}
        }
    }

    /**
     * Casts the whole list and starts at the tapped item's index. indexOf gives -1 when clickMedia
     * is null or not in the list.
     */
    fun castVideo(clickMedia: Media?, listMedia: MutableList<Media>) {
        if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
            CastManager.getInstance().sendVideoRoku(this, listMedia, listMedia.indexOf(clickMedia))
        } else CastManager.getInstance().playLocalMedia(this, listMedia, listMedia.indexOf(clickMedia))
    }
}
