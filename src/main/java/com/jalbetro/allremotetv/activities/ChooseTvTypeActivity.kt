/*
 * Shows six TV brand logos in a two-column grid and remembers the tapped index through the
 * adapter's callback. On Next it maps that index to a TVType and passes it to MainActivity under
 * the "tv_type" extra. The order in listTv must match the index mapping in the Next handler.
 */
package com.jalbetro.allremotetv.activities

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.adapter.RvTvTypeAdapter
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityChooseTvTypeBinding
import com.jalbetro.allremotetv.utils.TVType

class ChooseTvTypeActivity : BaseActivity() {
    private lateinit var binding: ActivityChooseTvTypeBinding
    /**
     * Index of the last tapped logo. It stays 0 until a tap, so pressing Next without choosing
     * picks RokuTV.
     */
    private var position: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseTvTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = RvTvTypeAdapter { position = it }

        binding.rvTv.layoutManager = GridLayoutManager(this, 2)
        binding.rvTv.adapter = adapter
        adapter.submitList(listTv())

        binding.btnNext.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // The index follows listTv order, so tapping the fourth logo (index 3) yields
            // SamsungTV. Any other index falls back to RokuTV.
            val tvType = when (position) {
                0 -> TVType.RokuTV
                1 -> TVType.LG
                2 -> TVType.SonyTV
                3 -> TVType.SamsungTV
                4 -> TVType.FireTV
                5 -> TVType.AndroidTV
                else -> TVType.RokuTV
            }
            intent.putExtra("tv_type", tvType)
            // Clearing the task leaves MainActivity as the only screen in the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        startActivityClearTask(MainActivity::class.java)
    }


    private fun listTv(): ArrayList<Int> {
        return ArrayList<Int>().apply {
            add(R.drawable.im_logo_roku)
            add(R.drawable.im_logo_lg)
            add(R.drawable.im_logo_sony)
            add(R.drawable.im_logo_ss)
            add(R.drawable.im_logo_fire_tv)
            add(R.drawable.im_android_tv)

        }
    }
}
