/*
 * Runs the onboarding pager. Next advances one page at a time, and on the last page it shows an
 * interstitial tagged "onboarding". Its completion callback clears the first-open flag and opens
 * ChooseTvTypeActivity as a new task. A native ad is loaded into flNative once, and the page
 * listener only toggles its visibility: hidden on the first two pages, shown from the third. Back
 * steps one page back before falling through to the default behaviour.
 */
package com.jalbetro.allremotetv.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.ads.NativeLoadAds
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityIntroBinding
import com.jalbetro.allremotetv.fragment.Intro4Fragment
import com.jalbetro.allremotetv.fragment.IntroOneFragment
import com.jalbetro.allremotetv.fragment.IntroThreeFragment
import com.jalbetro.allremotetv.fragment.IntroTwoFragment
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.visible

class IntroActivity : BaseActivity() {
    private lateinit var binding: ActivityIntroBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = IntroAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.dotsIndicator.setViewPager(binding.viewPager)
        // The listener is a property initialized at construction, so it already exists here. It
        // reads binding only when a page changes, which is after binding is set.
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener)

        binding.btnNext.setOnClickListener {
            // Index 2 is the last page because getCount returns 3. Before it, Next moves forward
            // one page, for example from 0 to 1.
            if (binding.viewPager.currentItem != 2) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            } else {
                InterAds.showAdsBreak(this, "onboarding") {
                    // This runs inside the callback, so the first-open flag and the navigation
                    // both wait until showAdsBreak invokes it.
                    Common.setFirstOpen(this, false)
                    val intent = Intent(this, ChooseTvTypeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }
        }
        // The ad is requested only once, here. ViewPager does not call onPageSelected for the
        // starting page, so flNative keeps its layout visibility until the page changes.
        NativeLoadAds.showNative(this, binding.flNative,"intro")
    }

    override fun onBackPressed() {
        // For example, on page 2 Back moves to page 1. On page 0 it defers to the default back
        // handling.
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }
    private val viewPagerPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        gone(binding.flNative)
                    }
                    1 -> {
                        gone(binding.flNative)
                    }
                    2 -> {
                        visible(binding.flNative)
                    }
                    3 -> {
                        visible(binding.flNative)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }


    class IntroAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    IntroOneFragment()
                }
                1 -> {
                    IntroTwoFragment()
                }
                2 -> {
                    IntroThreeFragment()
                }
                else -> {
                    Intro4Fragment()
                }
            }
        }

        override fun getCount(): Int {
            // Only positions 0 to 2 are requested, so the pager shows three pages and the dots
            // indicator shows three dots.
            return 3
        }

    }
}
