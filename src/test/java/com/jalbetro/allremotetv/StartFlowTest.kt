/*
 * Walks AppDriver from launch to the main screen: the first-run setup, language choice, the main
 * screen's tabs and exit dialog, and the sale screen. Values kept by Common (first-open flag,
 * language, open count) decide which screen comes up, so tests that start MainActivity directly
 * set the open count first.
 */
package com.jalbetro.allremotetv

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.jalbetro.allremotetv.activities.ChooseTvTypeActivity
import com.jalbetro.allremotetv.activities.IntroActivity
import com.jalbetro.allremotetv.activities.LanguageActivity
import com.jalbetro.allremotetv.activities.MainActivity
import com.jalbetro.allremotetv.activities.sale.Sale1Activity
import com.jalbetro.allremotetv.fragment.RemoteFragment
import com.jalbetro.allremotetv.roku.fragment.RemoteRokuFragment
import com.jalbetro.allremotetv.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Splash → language → intro → TV type → main screen with that brand's remote. */
    @Test
    fun firstRunReachesMainScreen() {
        val driver = AppDriver().launch()
        assertTrue(driver.activity is LanguageActivity)
        driver.item("rcv_language", 0).click("tv_done")
        assertTrue(driver.activity is IntroActivity)
        driver.click("btn_next").click("btn_next").click("btn_next")
        assertTrue(driver.activity is ChooseTvTypeActivity)
        // The first TV type in the list leads to the Roku remote, as the next assertion checks.
        driver.item("rv_tv", 0).click("btn_next")
        val main = driver.activity as MainActivity
        assertTrue(main.supportFragmentManager.fragments.any { it is RemoteRokuFragment })
        // Setup clears the first-open flag, which is why the second launch below skips language
        // and intro.
        assertEquals(false, Common.getFirstOpen(app))

        // Later starts go from the splash straight to the main screen.
        val again = AppDriver().launch()
        // This second open may show the sale screen, and closing it returns to MainActivity.
        if (again.activity is Sale1Activity) again.back()
        assertTrue(again.activity is MainActivity)
    }

    /** The chosen language is kept and its locale applies to the screens opened after it. */
    @Test
    fun chosenLanguageIsSavedAndApplied() {
        val driver = AppDriver().launch()
        driver.click("tv_done")
        // Pressing done with no language picked only shows a toast and keeps the language screen.
        assertEquals(listOf(app.getString(R.string.please_select_1_language)), driver.newToasts())
        assertTrue(driver.activity is LanguageActivity)

        // Position 2 in rcv_language is saved as "es" and applied to the activity that opens next.
        driver.item("rcv_language", 2).click("tv_done")
        assertEquals("es", Common.getLang(app))
        assertEquals("es", driver.activity.resources.configuration.locales[0].language)
    }

    /** The bottom tabs switch pages, and back asks before the app closes. */
    @Test
    fun mainScreenTabsAndExit() {
        Common.setCountOpenMain(app, 1)
        val driver = AppDriver().start(Intent(app, MainActivity::class.java))
        val main = driver.activity as MainActivity
        val pager = driver.view("vp_main") as ViewPager2
        assertTrue(main.supportFragmentManager.fragments.any { it is RemoteFragment })
        driver.click("nav_cast")
        // nav_cast shows page 1 and nav_setting page 3 of vp_main.
        assertEquals(1, pager.currentItem)
        driver.click("nav_setting")
        assertEquals(3, pager.currentItem)

        // Back on the main screen opens an exit dialog instead of closing, and tv_exit in it
        // finishes the activity.
        driver.back()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        driver.click("tv_exit")
        assertTrue(main.isFinishing)
    }

    @Test
    fun saleScreenOnEverySecondOpenForFreeUsers() {
        Common.setCountOpenMain(app, 2)
        val driver = AppDriver().start(Intent(app, MainActivity::class.java))
        assertTrue(driver.activity is Sale1Activity)
        // A stored count of 2 opens Sale1Activity in place of the main screen, and this open
        // raises the count to 3.
        assertEquals(3, Common.getCountOpenMain(app))
    }
}
