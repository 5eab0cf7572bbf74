/*
 * Exercises screen mirroring, settings and rating, feedback, purchase and sale screens, ads, a
 * locked Roku key and the policy page through AppDriver under Robolectric. The tests change shared
 * state that outlives a test: servers registered in closeAfter, the CastManager connection,
 * BillingClient.testPurchases and the feedback.url system property. tearDown resets all four after
 * every test so one test's purchases or connection do not carry into the next. In these tests the
 * purchases placed in BillingClient.testPurchases are what Restore sees.
 */
package com.jalbetro.allremotetv

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.connectsdk.device.ConnectableDevice
import com.jalbetro.allremotetv.activities.FeedbackActivity
import com.jalbetro.allremotetv.activities.IapActivity
import com.jalbetro.allremotetv.activities.MainActivity
import com.jalbetro.allremotetv.activities.PolicyActivity
import com.jalbetro.allremotetv.activities.ScreenMirrorActivity
import com.jalbetro.allremotetv.activities.sale.Sale2Activity
import com.jalbetro.allremotetv.activities.sale.Sale3Activity
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.Prefs
import com.suke.widget.SwitchButton
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.feedback.FeedbackReceiver
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Screen mirroring, settings and rating, premium, ads, policy. */
@RunWith(RobolectricTestRunner::class)
class PremiumAndSettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Servers and other resources a test opens are added here so tearDown closes them even when an
     * assertion fails.
     */
    private val closeAfter = ArrayList<AutoCloseable>()

    @After
    fun tearDown() {
        closeAfter.forEach { it.close() }
        CastManager.getInstance().disconnect()
        BillingClient.testPurchases.clear()
        System.clearProperty(FEEDBACK_URL)
    }

    /**
     * A fresh driver that starts at the main screen.
     */
    private fun main() = AppDriver().start(Intent(app, MainActivity::class.java))

    /** Intro and TV type (Roku) to the main screen. */
    private fun toMain(driver: AppDriver) =
        driver.click("btn_next").click("btn_next").click("btn_next").item("rv_tv", 0).click("btn_next")

    /**
     * Finds the TextView whose text matches exactly, then walks up its parents to the first
     * clickable one, because the label itself is often not clickable. The !! throws if no such
     * text or clickable ancestor exists.
     */
    private fun clickIn(root: View, text: String) {
        var v: View? = AppDriver.find(root) { it is TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** Start opens the system cast settings, or says the device has none. */
    @Test
    fun screenMirroringOpensSystemCastSettings() {
        val driver = AppDriver().start(Intent(app, ScreenMirrorActivity::class.java))
        // With checkActivities(true), Robolectric makes startActivity throw when nothing resolves
        // the intent, so the app shows its "not supported" toast.
        shadowOf(app).checkActivities(true)
        driver.click("tv_start_mirror")
        assertEquals(listOf(app.getString(R.string.device_not_support)), driver.newToasts())

        // With the check off, the launch succeeds and the intent is recorded in driver.outside.
        shadowOf(app).checkActivities(false)
        driver.click("tv_start_mirror")
        // The action is checked as a string so the test reads exactly what the app sends.
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", driver.outside.single().action)
    }

    /** The vibrate choice is still on after the app is closed and started again. */
    @Test
    fun vibrateChoiceSurvivesRestart() {
        // Starts from the launcher, picks the first language and confirms it.
        val driver = AppDriver().launch().item("rcv_language", 0).click("tv_done")
        // switch_button on the settings screen turns vibrate on.
        toMain(driver).click("nav_setting").click("switch_button")
        // Back from settings, then tv_exit closes the app before the second start.
        driver.back().click("tv_exit")

        // A later start goes to the main screen (a sale screen opens over it).
        val again = AppDriver().launch().click("iv_close")
        assertTrue(again.activity is MainActivity)
        // The switch reads as on after the restart, so the choice was stored.
        assertTrue((again.click("nav_setting").view("switch_button") as SwitchButton).isChecked)
    }

    /** Three stars lead to feedback; an empty one is refused, a written one is received. */
    @Test
    fun lowRatingSendsFeedbackToReceiver() {
        // Port 0 lets the receiver take any free port; its URL is passed to the app through the
        // system property below.
        val receiver = FeedbackReceiver.start(0).also { closeAfter.add(it) }
        System.setProperty(FEEDBACK_URL, receiver.url())
        // rate3 picks three stars, which leads to the feedback screen instead of the store.
        val driver = main().click("nav_setting").click("rl_rate").click("rate3").click("bt_rate")
        assertTrue(driver.activity is FeedbackActivity)

        // Submitting with the field empty is refused with a toast, and the user stays on the
        // feedback screen.
        driver.click("tv_submit")
        assertEquals(listOf("Please let us know if you are not satisfied with the app"), driver.newToasts())
        assertTrue(driver.activity is FeedbackActivity)

        driver.type("ed_feedback", "Keys are slow").click("tv_submit")
        assertTrue(driver.activity is MainActivity)
        // Waits up to 10 s for the body, which arrives form-encoded and is decoded before the
        // search.
        val body = URLDecoder.decode(receiver.bodies.poll(10, TimeUnit.SECONDS), "UTF-8")
        // The body is passed as the assertion message, so a failure shows what arrived.
        assertTrue(body, body.contains("content=Keys are slow"))
    }

    @Test
    fun ratingOfFourOpensStorePage() {
        // Four stars skip the feedback screen and send an intent for the app's store page.
        val driver = main().click("nav_setting").click("rl_rate").click("rate4").click("bt_rate")
        assertTrue(driver.activity is MainActivity)
        assertEquals("market://details?id=${app.packageName}", driver.outside.single().dataString)
    }

    /** The purchase and sale screens grant nothing while billing answers "not purchased". */
    @Test
    fun purchaseAndSaleScreensGrantNothingUnpaid() {
        // With the open count set to 4, starting the main screen shows Sale2Activity first.
        Common.setCountOpenMain(app, 4)
        val driver = main()
        assertTrue(driver.activity is Sale2Activity)
        // Claim leaves the user on the sale screen while nothing is bought.
        driver.click("tv_claim_now")
        assertTrue(driver.activity is Sale2Activity)
        driver.click("iv_close").click("iv_premium")
        assertTrue(driver.activity is IapActivity)
        // Choosing either plan and pressing Restore keeps the user on the purchase screen.
        driver.click("ln_year").click("ln_life_time").click("tv_restore")
        assertTrue(driver.activity is IapActivity)
        driver.click("iv_close").click("cl_gif")
        assertTrue(driver.activity is Sale3Activity)
        driver.click("iv_claim_now")
        assertTrue(driver.activity is Sale3Activity)
        // None of the screens above set the premium flag.
        assertFalse(Prefs(app).premium)
    }

    /** Only a PURCHASED purchase makes Restore grant premium; then no offer or ad is shown. */
    @Test
    fun onlyPurchasedRestoreGrantsPremiumAndHidesAds() {
        val driver = AppDriver().start(Intent(app, IapActivity::class.java))
        // State 2 is Play Billing's PENDING purchase state, which must not grant premium.
        BillingClient.testPurchases.add(Purchase(2, "pending-token", false))
        driver.click("tv_restore")
        assertFalse(Prefs(app).premium)
        assertTrue(driver.activity is IapActivity)

        // Replaces the pending purchase with a PURCHASED one at the same index.
        BillingClient.testPurchases[0] = Purchase(Purchase.PurchaseState.PURCHASED, "paid-token", true)
        // The open count is set before Restore moves the user to the main screen.
        Common.setCountOpenMain(app, 2)
        driver.click("tv_restore")
        assertTrue(Prefs(app).premium)
        assertTrue(driver.activity is MainActivity)
        // Each view id is passed as the message, so a failure names the view that is still shown.
        listOf("iv_premium", "fl_banner", "cl_gif").forEach { assertEquals(it, View.GONE, driver.view(it).visibility) }
        // An empty banner container shows that no ad view was added.
        assertEquals(0, (driver.view("fl_banner") as ViewGroup).childCount)
    }

    /** With no ad filling, the banner hides itself and the interstitial break lets the user on. */
    @Test
    fun unfilledAdsLetFlowsGoOn() {
        val driver = main()
        // No ad fills in the test, so the banner is hidden.
        assertEquals(View.GONE, driver.view("fl_banner").visibility)
        // Reaching the mirror screen shows the interstitial step did not block the path.
        driver.click("nav_cast").click("rl_screen_mr")
        assertTrue(driver.activity is ScreenMirrorActivity)
    }

    /** A locked Roku key asks for premium and sends nothing when no rewarded ad is earned. */
    @Test
    fun lockedKeyStaysLockedWithoutReward() {
        val keys = LinkedBlockingQueue<String>()
        // Port 8060 is the Roku's ECP port; this local server records every keypress path and
        // answers 200 with no body.
        val roku = HttpServer.create(InetSocketAddress("127.0.0.1", 8060), 0)
        roku.createContext("/keypress/") { keys.add(it.requestURI.path); it.sendResponseHeaders(200, -1); it.close() }
        roku.start()
        closeAfter.add(AutoCloseable { roku.stop(0) })
        // connect() is called here, so the main screen finds a connected Roku without going
        // through the picker.
        val tv = ConnectableDevice("127.0.0.1", "Roku TV", "Roku Express", "3930").apply { serviceId = "Roku"; connect() }
        CastManager.getInstance().connectableDevice = tv
        // Resets the key-press counter so the rating prompt does not open during this test.
        Common.countRemote = 0

        val driver = main().click("ib_back")
        // Back is not locked and reaches the server as /keypress/Back.
        assertEquals("/keypress/Back", keys.poll(5, TimeUnit.SECONDS))
        driver.click("ib_power")
        // Power is locked, so a premium dialog opens instead of a keypress.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        driver.click("tv_watch_ads")
        // Watching ads closes the dialog even though no reward is earned.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // One second with no keypress shows the locked key was not sent.
        assertNull(keys.poll(1, TimeUnit.SECONDS))

        driver.click("ib_power").click("tv_premium")
        assertTrue(driver.activity is IapActivity)
    }

    /** The drawer's policy entry opens the policy page. */
    @Test
    fun policyScreenOpensFromDrawer() {
        val driver = main()
        val toolbar = driver.view("toolbar") as Toolbar
        // Opens the drawer by clicking the toolbar button whose content description matches the
        // navigation content description.
        AppDriver.find(toolbar) { it.contentDescription == toolbar.navigationContentDescription }!!.performClick()
        clickIn(driver.view("navigation"), app.getString(R.string.privacy_policy))
        driver.settle()
        assertTrue(driver.activity is PolicyActivity)
        // Checks only that the page loaded over https.
        assertTrue(shadowOf(driver.view("webView") as WebView).lastLoadedUrl.startsWith("https://"))
    }

    private companion object {
        /**
         * The system property the app reads for the feedback address; tearDown clears it.
         */
        const val FEEDBACK_URL = "feedback.url"
    }
}
