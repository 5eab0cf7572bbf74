package com.jalbetro.allremotetv

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbetro.allremotetv.activities.MainActivity
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The channel tab against the stand-in TV. */
@RunWith(RobolectricTestRunner::class)
class ChannelTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Roku, Fire TV and Sony list the TV's apps and LG has its fixed row; tapping YouTube opens it on that TV. */
    @Test
    fun channelTabListsAppsAndOpensTheTappedOne() {
        val youtube = listOf(StandIn.tv.roku to "Roku launch channel 837",
            StandIn.tv.fireTv to "Fire TV command /v1/FireTV/app/com.amazon.firetv.youtube",
            StandIn.tv.sony to "Sony open app com.sony.dtv.com.google.android.youtube",
            StandIn.tv.lg to "\"payload\":{\"id\":\"youtube.leanback.v4\"}")
        for ((brand, opened) in youtube) {
            val driver = StandIn.connect(AppDriver(), brand).click("nav_channel")
            val list = driver.view("rv_channel") as RecyclerView
            for (i in 0 until 50) {
                if ((list.adapter?.itemCount ?: 0) > 0 || brand == StandIn.tv.lg) break
                driver.settle(500, 500)
            }
            StandIn.requests()
            if (brand == StandIn.tv.lg) driver.click("iv_youtube") else driver.item("rv_channel", 1)
            val got = ArrayList<String>()
            for (i in 0 until 50) {
                got += StandIn.requests()
                if (got.any { opened in it }) break
                Thread.sleep(100)
            }
            assertTrue("$opened not in $got", got.any { opened in it })
        }
    }

    @Test
    fun withoutTvTheTabAsksToConnect() {
        CastManager.getInstance().disconnect()
        Common.setCountOpenMain(app, 1)
        val driver = AppDriver().start(Intent(app, MainActivity::class.java)).click("nav_channel")
        assertEquals(app.getString(R.string.can_t_find_channel_please_connect_to_tv), (driver.view("tv_empty") as TextView).text)
        driver.click("cl_empty_ss")
        assertTrue(driver.activity is WifiActivity)
    }

    /** A TV without an app list (Samsung) shows only the empty state. */
    @Test
    fun samsungShowsEmptyState() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.samsung).click("nav_channel")
        assertEquals(app.getString(R.string.your_channel_will_show_here), (driver.view("tv_empty") as TextView).text)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf("cl_empty_ss", "rv_channel", "ln_channel_lg_fake").map { driver.view(it).visibility })
    }
}
