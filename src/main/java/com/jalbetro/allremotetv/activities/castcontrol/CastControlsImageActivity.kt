/*
 * Shows a shared, static queue of images in a horizontal thumbnail list and a full-size pager, and
 * casts whichever image the pager lands on to the connected TV. A swipe, a thumbnail tap or the
 * wrapping next and previous buttons all change the pager's page, and the page callback does the
 * casting: Roku devices get the image at once, other devices after a 300 ms delay. The rotate
 * button decodes the current image off the main thread, turns it 90°, writes it as a PNG and casts
 * that copy while a blocking progress dialog is shown. The stop button tells the TV to leave the
 * image and closes the screen.
 */
package com.jalbetro.allremotetv.activities.castcontrol

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.adapter.AdapterViewpager2
import com.jalbetro.allremotetv.adapter.RvCastImageQueue
import com.jalbetro.allremotetv.ads.BannerCollapsibleAds
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityCastControlsImageBinding
import com.jalbetro.allremotetv.model.Media
import com.jalbetro.allremotetv.roku.tasks.RxRequestTask
import com.jalbetro.allremotetv.roku.utils.RokuRequestTypes
import com.jalbetro.allremotetv.samsung.WebSocketUtils
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.QUALITY
import com.jalbetro.allremotetv.utils.TVType
import com.jaku.core.JakuRequest
import com.jaku.core.KeypressKeyValues
import com.jaku.request.KeypressRequest
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CastControlsImageActivity : BaseActivity() {
    private lateinit var binding: ActivityCastControlsImageBinding
    private var adapter: RvCastImageQueue? = null
    /**
     * Index of the image last handled by the page callback. It is -1 when the intent has no
     * "position" extra, in which case uri stays null and rotation does nothing.
     */
    private var position = -1
    /**
     * Image the rotate button reads from: the current queue entry after a page change, or the last
     * rotated PNG after a rotation.
     */
    private var uri: Uri? = null
    var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlsImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BannerCollapsibleAds.loadBannerAds(this, "cast_control_image")

        binding.ivBack.setOnClickListener { onBackPressed() }
        position = intent?.getIntExtra("position", -1) ?: -1

        // getOrNull keeps an out-of-range or -1 index from throwing; it just leaves uri null.
        uri = imageQueue?.getOrNull(position)?.uri

        // The click callback gets a thumbnail index and only moves the pager, so the cast itself
        // happens in onPageSelected below.
        adapter = RvCastImageQueue(true, position) {
            binding.vpImage.currentItem = it
        }
        binding.rvQueue.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvQueue.adapter = adapter

        adapter?.submitList(imageQueue)

        val pagerAdapter = AdapterViewpager2()
        binding.vpImage.adapter = pagerAdapter

        pagerAdapter.submitList(imageQueue)

        //view pager 2 scroll page listener
        binding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Casting happens only when the selected page differs from the stored position, so
            // selecting the page already recorded sends nothing. This includes the intent's
            // opening page, which setCurrentItem selects below.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (imageQueue != null) {
                    if (this@CastControlsImageActivity.position != position) {
                        if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                            CastManager.getInstance()
                                .sendImageRoku(this@CastControlsImageActivity, imageQueue!![position])
                        } else {
                            // Non-Roku devices get the cast posted 300 ms later on the main
                            // thread. Nothing cancels earlier posts, so a fast run of swipes
                            // queues several casts that fire in order.
                            Handler(Looper.getMainLooper()).postDelayed({
                                CastManager.getInstance().playMediaNoStartActivity(
                                    this@CastControlsImageActivity,
                                    imageQueue!![position]
                                )
                            }, 300)
                        }
                        adapter?.updateCheckIcon(position)
                        binding.rvQueue.scrollToPosition(position)
                        // Moving to another page drops any rotated copy, so the next rotation
                        // starts again from the queue's own image.
                        uri = imageQueue?.get(position)?.uri
                    }
                    // Recorded even when unchanged, so the next page change compares against the
                    // page now shown.
                    this@CastControlsImageActivity.position = position
                    binding.rvQueue.scrollToPosition(position)
                }
            }
        })

        //set current item view pager 2
        if (position >= 0) binding.vpImage.setCurrentItem(position)

        //Button Next and Prev
        binding.ivPrevCast.setOnClickListener {
            playPrevMedia()
        }
        binding.ivNextCast.setOnClickListener {
            playNextMedia()
        }

        binding.ivPlayPause.setOnClickListener {
            // The else below belongs to the Samsung check, so a Roku device gets both the BACK
            // keypress and CastManager.stop(), while a Samsung device gets only KEY_EXIT.
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) performKeypress(
                KeypressKeyValues.BACK
            )
            if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
                WebSocketUtils.sendKey("KEY_EXIT")
            } else CastManager.getInstance().stop()
            finish()
        }

        binding.ivRotate.setOnClickListener { rotateAndCastImage() }
    }

    /**
     * Builds a Roku ECP request on port 8060 at the connected device's IP address and hands it to
     * performRequest.
     */
    private fun performKeypress(keypressKeyValue: KeypressKeyValues) {
        val baseUrl = "http://${CastManager.getInstance().connectableDevice.ipAddress}:8060"
        val keypressRequest = KeypressRequest(baseUrl, keypressKeyValue.value)
        performRequest(
            JakuRequest(keypressRequest, null),
            RokuRequestTypes.keypress
        )
    }

    private fun performRequest(
        request: JakuRequest,
        rokuRequestType: RokuRequestTypes
    ) {
        // fromCallable runs the RxRequestTask when subscribed, on the IO scheduler. The empty
        // subscriber on the main thread ignores the result, so the caller never waits.
        Observable.fromCallable(
            RxRequestTask(
                applicationContext,
                request,
                rokuRequestType
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            }
    }

    private fun playNextMedia() {
        val currentItem = binding.vpImage.currentItem
        // Wraps forward: with 5 images, item 4 moves to 0, and any other item moves one ahead.
        if (imageQueue != null && currentItem == imageQueue!!.size - 1 ) binding.vpImage.currentItem = 0
        else binding.vpImage.setCurrentItem(currentItem + 1)
    }

    private fun playPrevMedia() {
        val currentItem = binding.vpImage.currentItem
        // Wraps backward: with 5 images, item 0 moves to 4. A null queue falls back to 0.
        if (currentItem == 0) binding.vpImage.currentItem = imageQueue?.let { it.size - 1 } ?: 0
        else binding.vpImage.setCurrentItem(currentItem - 1)
    }

    private fun rotateAndCastImage() {
        // Needs both a queue and a current image; otherwise no dialog opens and nothing is cast.
        if (imageQueue == null || uri == null) return
        openDialog()
        // Each call rotates the image at uri by 90°. Because uri then points at the rotated file,
        // repeated taps add up: 90°, 180°, 270°. An image that cannot be read, decoded or written
        // casts nothing, closes the dialog and says so.
        val failed = CoroutineExceptionHandler { _, _ ->
            runOnUiThread {
                mProgressDialog?.dismiss()
                Toast.makeText(this, "Cannot read this file", Toast.LENGTH_SHORT).show()
            }
        }
        CoroutineScope(Dispatchers.IO).launch(failed) {
            val selectedImage = MediaStore.Images.Media.getBitmap(contentResolver, uri)
            val matrix = Matrix()
            // A 90° matrix rotation swaps the bitmap's sides, so a 4000×3000 image comes out
            // 3000×4000.
            matrix.setRotate(90f)
            val rotatedBitmap = Bitmap.createBitmap(
                selectedImage,
                0,
                0,
                selectedImage.width,
                selectedImage.height,
                matrix,
                true

            )
            // A null path from saveBitmap is turned into an exception so the handler above
            // dismisses the dialog and shows the toast.
            val absolutePath = saveBitmap(rotatedBitmap) ?: throw IOException("Rotated image not written")
            val storedFile = File(absolutePath)
            uri = Uri.fromFile(storedFile)
            // Copies the queue entry's metadata but points uri, path, name and type at the rotated
            // PNG. imageQueue itself is left unchanged.
            val media = Media(
                imageQueue!![position].id,
                Uri.fromFile(storedFile),
                storedFile.path,
                storedFile.name,
                imageQueue!![position].folderName,
                imageQueue!![position].size,
                "image/png",
                imageQueue!![position].width,
                imageQueue!![position].height,
                imageQueue!![position].date
            )
            // Casting and dismissing run on the main thread. The non-Roku cast is posted 300 ms
            // later, after the dialog has already closed.
            withContext(Dispatchers.Main) {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                    CastManager.getInstance()
                        .sendImageRoku(this@CastControlsImageActivity, media)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        CastManager.getInstance()
                            .playMediaNoStartActivity(this@CastControlsImageActivity, media)
                    }, 300)
                }
                mProgressDialog?.dismiss()
            }

        }


    }


    /**
     * Returns the written file's path, or null when the file can't be opened, written or
     * compressed; the caller treats null as failure.
     */
    private fun saveBitmap(bitmap: Bitmap): String? {
        var outPut: FileOutputStream? = null
        val file = getOutputMediaFile()
        try {
            outPut = FileOutputStream(file)
            // PNG is lossless, so compress ignores QUALITY for this format.
            val written = bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, outPut)
            // Closed before the written check so a failed compress still releases the stream.
            outPut.close()
            if (!written) return null
        } catch (e: FileNotFoundException) {
            Log.d("TAG", "File not found: " + e.message)
            return null
        } catch (e: IOException) {
            Log.d("TAG", "Error accessing file: " + e.message)
            return null
        }
        // Every failure above returned null, so this path names a written file.
        return file?.path
    }

    private fun getOutputMediaFile(): File? {
        // Uses the app's own external Pictures directory and creates it on first use; null is
        // returned if it can't be made.
        val mediaStorageDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString())

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        // Create a media file name
        val timeStamp = SimpleDateFormat("ddMMyyyy_HHmmss")
            .format(Date())
        // The fixed name means each rotation overwrites the same file, which is also the file the
        // next rotation reads through uri.
        val mImageName = "cast_image.png"
        return File(mediaStorageDir.path + File.separator + mImageName)
    }


    private fun openDialog() {
        // Each call builds a new dialog and overwrites the field. The user can't cancel it, so
        // only the success path or the exception handler dismisses it.
        mProgressDialog = ProgressDialog(this, R.style.Progress)
        mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        mProgressDialog!!.setTitle("Processing...")
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.show()
    }

    companion object {
        /**
         * Static and shared. Nothing here adds to it; this activity reads it by index throughout,
         * both adapters receive this same list, and rotation never changes its entries.
         */
        var imageQueue: ArrayList<Media>? = arrayListOf()
    }

}
