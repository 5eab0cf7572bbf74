/*
 * Builds the home screen around a ViewPager2 of four pages whose first page is the remote picked
 * by remotePage. The tabs array keeps the bottom bar and the pager in step both ways. Swiping is
 * off, so pages change only through the tabs. On each resume the title is refreshed to the
 * connected device name, a deviceName from the intent or the not-connected text, and the premium
 * icon is refreshed too. The drawer opens the saved devices and policy screens, the title opens a
 * disconnect dialog while connected, and back asks before closing the task. A sale screen may open
 * on a fresh start.
 */
package com.jalbetro.allremotetv.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.sale.Sale1Activity
import com.jalbetro.allremotetv.activities.sale.Sale2Activity
import com.jalbetro.allremotetv.adapter.PagerHomeAdapter
import com.jalbetro.allremotetv.ads.BannerCollapsibleAds
import com.jalbetro.allremotetv.androidTv.RemoteAndroidTvFragment
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityMainBinding
import com.jalbetro.allremotetv.databinding.DialogExitAppBinding
import com.jalbetro.allremotetv.databinding.DisconnectDialogBinding
import com.jalbetro.allremotetv.firetv.fragment.RemoteFireTVFragment
import com.jalbetro.allremotetv.fragment.CastFragment
import com.jalbetro.allremotetv.fragment.ChannelFragment
import com.jalbetro.allremotetv.fragment.RemoteFragment
import com.jalbetro.allremotetv.fragment.SettingFragment
import com.jalbetro.allremotetv.lg.fragment.RemoteLGFragment
import com.jalbetro.allremotetv.roku.fragment.RemoteRokuFragment
import com.jalbetro.allremotetv.samsung.fragment.RemoteSamSungFragment
import com.jalbetro.allremotetv.sony.fragment.RemoteSonyFragment
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.TVType

/**
 * Home screen: the remote of the connected TV (or of the TV type chosen without a connection),
 * cast, channel and setting pages under the bottom tabs.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Menu ids in page order: an id's index here is the pager position of its page, so this array
     * and the fragments list must keep the same order.
     */
    private val tabs = intArrayOf(R.id.nav_home, R.id.nav_cast, R.id.nav_channel, R.id.nav_setting)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerCollapsibleAds.loadBannerAds(this, "main")

        val fragments = arrayListOf(remotePage(), CastFragment(), ChannelFragment(), SettingFragment())
        binding.vpMain.adapter = PagerHomeAdapter(fragments, supportFragmentManager, lifecycle)
        binding.vpMain.isUserInputEnabled = false
        // With the limit equal to the page count, every page is created once and kept, not rebuilt
        // on each tab switch.
        binding.vpMain.offscreenPageLimit = fragments.size
        binding.navMain.setOnItemSelectedListener { item ->
            binding.vpMain.setCurrentItem(tabs.indexOf(item.itemId), false)
            true
        }
        binding.vpMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Checks the tab of the shown page, so the bar stays right when the page is set
                // from code.
                binding.navMain.menu.findItem(tabs[position]).isChecked = true
            }
        })

        binding.ivPremium.setOnClickListener { goActivity(IapActivity::class.java) }
        binding.tvFriendlyName.setOnClickListener {
            if (CastManager.getInstance().isConnected) showDisconnectDialog()
        }
        // The navigation view must be a direct child of the DrawerLayout, or this cast throws.
        val drawer = binding.navigation.parent as DrawerLayout
        binding.toolbar.setNavigationOnClickListener { drawer.openDrawer(binding.navigation) }
        binding.navigation.setNavigationItemSelectedListener { item ->
            drawer.closeDrawer(binding.navigation)
            when (item.itemId) {
                R.id.nav_devices -> goActivity(ListDeviceActivity::class.java)
                R.id.nav_policy -> goActivity(PolicyActivity::class.java)
            }
            true
        }
        // Only on a fresh start, not on recreation such as rotation, so the open count goes up
        // once per real open.
        if (savedInstanceState == null) showSale()
    }

    override fun onResume() {
        super.onResume()
        binding.ivPremium.visibility = if (Prefs(this).premium) View.GONE else View.VISIBLE
        showFriendlyName()
    }

    /** The brand remote for the connected TV, else for the chosen TV type, else the home cards. */
    private fun remotePage(): Fragment {
        val device = CastManager.getInstance().connectableDevice
        // A cookie extra forces the Sony remote. Otherwise the connected device's type wins and
        // the intent's tv_type is the fallback; for example, no connection and tv_type LG give
        // RemoteLGFragment.
        val tvType = if (intent.hasExtra("cookie")) TVType.SonyTV
        else TVType.typeOf(device) ?: intent.getStringExtra("tv_type")
        return when (tvType) {
            TVType.RokuTV -> RemoteRokuFragment()
            TVType.SamsungTV -> RemoteSamSungFragment()
            TVType.SonyTV -> RemoteSonyFragment.instance(intent)
            TVType.AndroidTV -> RemoteAndroidTvFragment()
            TVType.LG -> RemoteLGFragment()
            TVType.FireTV -> RemoteFireTVFragment()
            else -> RemoteFragment()
        }
    }

    private fun showFriendlyName() {
        val castManager = CastManager.getInstance()
        binding.tvFriendlyName.text = when {
            // A live connection takes precedence over a deviceName passed in the intent.
            castManager.isConnected -> castManager.connectableDevice.friendlyName
            intent.hasExtra("deviceName") -> intent.getStringExtra("deviceName")
            else -> getString(R.string.device_not_connected)
        }
    }

    /** Users who are not premium see a sale screen on every second open, Sale1 and Sale2 in turn. */
    private fun showSale() {
        // The count is read before it goes up. Opens with count 2 and 6 (count % 4 == 2) show
        // Sale1, 0 and 4 show Sale2, and odd counts show nothing.
        val count = Common.getCountOpenMain(this)
        Common.setCountOpenMain(this, count + 1)
        if (!Prefs(this).premium && count % 2 == 0) {
            goActivity(if (count % 4 == 2) Sale1Activity::class.java else Sale2Activity::class.java)
        }
    }

    private fun showDisconnectDialog() {
        val dialogBinding = DisconnectDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.tvDescription.text = CastManager.getInstance().connectableDevice?.friendlyName
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvDisconnect.setOnClickListener {
            dialog.dismiss()
            // Afterwards MainActivity is started again through startActivityClearTask, so the
            // pages are built anew without a connection.
            CastManager.getInstance().disconnect()
            startActivityClearTask(MainActivity::class.java)
        }
        dialog.show()
    }

    /**
     * super is not called, so back only opens this dialog.
     */
    override fun onBackPressed() {
        val dialogBinding = DialogExitAppBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvExit.setOnClickListener {
            dialog.dismiss()
            // Closes this activity and every activity below it in the task.
            finishAffinity()
        }
        dialog.show()
    }
}
