/*
 * Lists the device's images in two three-column grids, one with every image and one with albums,
 * and casts a tapped image to the connected TV. onCreate wires the two tabs, builds both adapters,
 * asks the view model to load images and observes its actions and album list. An ImagesChanged
 * action fills the image grid and starts album grouping, whose result arrives later through
 * albumsMLD. onResume hands this activity to CastManager before any cast.
 */
package com.jalbetro.allremotetv.activities.mediapicker

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.adapter.RvAlbumAdapter
import com.jalbetro.allremotetv.adapter.RvImageAdapter
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityImagePickerBinding
import com.jalbetro.allremotetv.model.Media
import com.jalbetro.allremotetv.roku.utils.MainAction
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.TVType
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.visible
import com.jalbetro.allremotetv.viewmodel.MediaPickerViewModel
import com.google.android.material.snackbar.Snackbar

class ImagePickerActivity : BaseActivity() {

    private lateinit var binding: ActivityImagePickerBinding
    private val viewModel: MediaPickerViewModel by viewModels()

    private var mAlbumAdapter: RvAlbumAdapter? = null
    private var mImageAdapter: RvImageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Each tab shows its own grid and icon and hides the other pair, so only one list is
        // visible at a time.
        binding.tvAll.setOnClickListener {
            binding.tvAll.setTextColor(Color.WHITE)
            binding.tvAlbum.setTextColor(Color.parseColor("#808089"))
            binding.rvImages.visible()
            binding.ivAllPhoto.visible()
            binding.rvAlbums.gone()
            binding.ivAlbum.gone()
        }
        binding.tvAlbum.setOnClickListener {
            binding.tvAlbum.setTextColor(Color.WHITE)
            binding.tvAll.setBackgroundColor(Color.TRANSPARENT)
            binding.tvAll.setTextColor(Color.parseColor("#808089"))
            binding.rvImages.gone()
            binding.ivAllPhoto.gone()
            binding.rvAlbums.visible()
            binding.ivAlbum.visible()
        }


        // The chosen album's media reaches ListImageByAlbumActivity through its companion fields,
        // not the Intent. They are set after startActivity, which only queues the launch, so they
        // are filled before the new screen reads them.
        mAlbumAdapter = RvAlbumAdapter {
            runOnUiThread {
                startActivity(
                    Intent(
                        this@ImagePickerActivity,
                        ListImageByAlbumActivity::class.java
                    )
                )
            }
            ListImageByAlbumActivity.list = it
            ListImageByAlbumActivity.isVideo = false
        }
        // The whole list goes to the TV with the tapped position. For example, tapping the third
        // item sends index 2. indexOf returns the first equal element, so duplicate Media entries
        // resolve to the earliest one.
        mImageAdapter = RvImageAdapter { media: Media, listMedia: List<Media> ->
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().sendImageRoku(
                    this,
                    listMedia,
                    listMedia.indexOf(media)
                )
            } else {
                CastManager.getInstance().playLocalMedia(
                    this,
                    listMedia,
                    listMedia.indexOf(media)
                )
            }
        }
        // The load starts before the observers are attached. The observers are still registered
        // within this same onCreate call, so they are in place to receive the result.
        viewModel.loadImages()
        viewModel.actions.observe(this) { action: MainAction -> handleAction(action) }
        viewModel.albumsMLD.observe(this) {
            mAlbumAdapter?.submitList(it)
        }
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.hasFixedSize()
        binding.rvImages.adapter = mImageAdapter

        binding.rvAlbums.layoutManager = GridLayoutManager(this, 3)
        binding.rvAlbums.hasFixedSize()
        binding.rvAlbums.adapter = mAlbumAdapter
    }

    override fun onResume() {
        super.onResume()
        // Setting the activity on every resume keeps CastManager pointed at this screen after
        // returning from the album screen.
        CastManager.getInstance().setActivity(this)
    }


    private fun handleAction(action: MainAction) {
        when (action) {
            is MainAction.ImagesChanged -> {
                // Albums are grouped from the same image list, and the grouped list is delivered
                // to the album adapter by the albumsMLD observer.
                viewModel.loadAlbums(action.images)
                mImageAdapter?.submitList(action.images)
                // An empty result shows the snackbar and tvEmpty. Nothing here hides tvEmpty
                // again.
                if (action.images.isEmpty()) {
                    Snackbar.make(
                        binding.root,
                        R.string.no_images_on_device,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    binding.tvEmpty.visible()
                }
            }
        }
    }

}
