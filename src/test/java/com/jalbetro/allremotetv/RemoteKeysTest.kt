/*
 * Connects to StandIn.tv's Roku, Samsung and Sony with StandIn.connect, presses remote keys and
 * touchpad gestures, and checks what the TV logged. StandIn.requests() gives the log since its
 * previous call, so each test calls it once after connecting to drop the connection's requests.
 * tvGot then polls it, keeping only lines with a given prefix. Gestures are built from raw
 * MotionEvents sent to iv_touchpad, each followed by a settle so sends can finish. Other tests
 * cover premium-locked keys, redirects to WifiActivity when no TV is reachable, the rating prompt
 * and sends that fail.
 */
package com.jalbetro.allremotetv

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import com.jalbetro.allremotetv.activities.MainActivity
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.samsung.WebSocketUtils
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.TVType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.tv.StandInTv

/** The Roku, Samsung and Sony remotes against the stand-in TV. */
@RunWith(RobolectricTestRunner::class)
class RemoteKeysTest {
    /**
     * Read on each use so every test sees the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun rokuKeysAndTouchpadSendKeypresses() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.roku)
        StandIn.requests()
        // ib_play_pause sends "Play" while nothing is playing.
        driver.click("up_button").click("ib_home").click("ib_play_pause").click("ib_touchpad")
        // A negative dx is a leftward swipe, read by the Roku remote as Left.
        swipe(driver, -300f, 0f)
        // The Roku remote reads a double tap as Select.
        doubleTap(driver)
        assertEquals(listOf("Up", "Home", "Play", "Left", "Select"), tvGot("Roku key ", 5))
    }

    @Test
    fun samsungKeysAndTouchpadSendRemoteControlKeys() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.samsung)
        StandIn.requests()
        // ib_home is locked for a free user and shows the premium dialog, so five keys are sent
        // for the five actions that are not locked.
        driver.click("ib_back").click("iv_blue").click("btn_seven").click("ib_home")
        assertTrue(premiumDialogShown())
        driver.back().click("ib_touchpad")
        // A positive dy swipes downward, giving KEY_DOWN; the tap gives KEY_ENTER.
        swipe(driver, 0f, 300f)
        tap(driver)
        assertEquals(listOf("KEY_RETURN", "KEY_CYAN", "KEY_7", "KEY_DOWN", "KEY_ENTER"), tvGot("Samsung key ", 5))
    }

    @Test
    fun sonyKeysAndTouchpadSendIrccCodes() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.sony)
        StandIn.requests()
        // Power is locked, so only back, 1, the upward swipe and the tap send codes, in that
        // order.
        driver.click("ib_back").click("btn_one").click("ib_power")
        assertTrue(premiumDialogShown())
        driver.back().click("ib_touchpad")
        swipe(driver, 0f, -300f)
        tap(driver)
        assertEquals(
            listOf("AAAAAgAAAJcAAAAjAw==", "AAAAAQAAAAEAAAAAAw==", "AAAAAQAAAAEAAAB0Aw==", "AAAAAQAAAAEAAABlAw=="),
            tvGot("Sony key ", 4)
        )
    }

    /** A locked key asks a free user to go premium and sends nothing; a premium user's key is sent. */
    @Test
    fun lockedKeysNeedPremium() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.roku)
        StandIn.requests()
        // ok_button is locked for a free user.
        driver.click("ok_button")
        assertTrue(premiumDialogShown())
        // Closing the dialog with back and pressing up shows that unlocked keys still send.
        driver.back().click("up_button")
        assertEquals(listOf("Up"), tvGot("Roku key ", 1))

        // Once the premium flag is set, the same key sends Select.
        Prefs(app).premium = true
        driver.click("ok_button")
        assertEquals(listOf("Select"), tvGot("Roku key ", 1))
    }

    @Test
    fun withoutTvAKeyOpensWifiScreen() {
        // With no connected device, every remote should redirect on its first key.
        CastManager.getInstance().disconnect()
        for (type in listOf(TVType.RokuTV, TVType.SamsungTV, TVType.SonyTV)) {
            // The open count is set again before each start, because every pass starts the main
            // screen anew.
            Common.setCountOpenMain(app, 1)
            // The tv_type extra picks which brand's remote the main screen shows.
            val driver = AppDriver().start(Intent(app, MainActivity::class.java).putExtra("tv_type", type))
            driver.click("ib_back")
            assertTrue(type, driver.activity is WifiActivity)
        }
    }

    /** A Samsung whose remote socket is gone sends the user to the Wi-Fi screen. */
    @Test
    fun samsungWithoutSocketOpensWifiScreen() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.samsung)
        // Drops the Samsung socket while the device stays current, so the next key finds no
        // socket.
        WebSocketUtils.disconnect()
        driver.click("ib_back")
        assertTrue(driver.activity is WifiActivity)
    }

    /** Spoken and typed text reach the Roku as literal keys, in order, with the space encoded. */
    @Test
    fun rokuVoiceAndKeyboardTextArriveAsLiteralKeys() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.roku)
        StandIn.requests()
        Prefs(app).premium = true
        driver.click("ib_mic")
        // The mic button sends one speech-recognition intent, which is taken from the intents sent
        // outside.
        val recognizer = driver.outside.single { it.action == RecognizerIntent.ACTION_RECOGNIZE_SPEECH }
        val spoken = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Hi u"))
        // Feeds "Hi u" back as the recognizer's result. Each character goes as its own literal
        // key, with the space encoded as %20.
        shadowOf(driver.activity).receiveResult(recognizer, Activity.RESULT_OK, spoken)
        assertEquals(listOf("Lit_H", "Lit_i", "Lit_%20", "Lit_u"), tvGot("Roku POST /keypress/", 4))

        // Typed text is sent the same way, followed by Enter after OK.
        driver.click("ib_keyboard").type("text_box", "a b").clickText("OK")
        assertEquals(listOf("Lit_a", "Lit_%20", "Lit_b", "Enter"), tvGot("Roku POST /keypress/", 4))
    }

    @Test
    fun sixthKeyPressOpensRatingOnce() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.roku)
        // Resets the key counter so the count below starts from zero.
        Common.countRemote = 0
        repeat(5) { driver.click("ib_info") }
        assertEquals(0, ratingDialogs())
        driver.click("ib_info")
        assertEquals(1, ratingDialogs())
        driver.back()
        repeat(3) { driver.click("ib_info") }
        // getShownDialogs keeps closed dialogs too, so a count still at 1 means no second prompt
        // opened.
        assertEquals(1, ratingDialogs())
    }

    /** Keys to a TV that no longer answers are dropped without a crash. */
    @Test
    fun rokuThatDoesNotAnswerDoesNotCrashTheRemote() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.roku)
        val device = CastManager.getInstance().connectableDevice
        val ip = device.ipAddress
        // An exception left unhandled on the main thread would end the app on a phone.
        val crashes = ArrayList<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Collects exceptions that reach the main thread instead of letting them end the test run;
        // the old handler is put back in the finally block.
        main.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // Points the device at an address where no TV answers.
        device.ipAddress = StandInTv.NET + ".99"
        try {
            StandIn.requests()
            // Both a key and keyboard text are sent, and the 2 s settle gives the failing requests
            // time to finish.
            driver.click("up_button").click("ib_keyboard").type("text_box", "x").settle(2000)
            assertEquals(emptyList<Throwable>(), crashes)
            // With count 0, tvGot polls for about a second before returning, so late requests are
            // caught.
            assertEquals(emptyList<String>(), tvGot("Roku ", 0))
        } finally {
            device.ipAddress = ip
            main.uncaughtExceptionHandler = handler
        }
    }

    /** A Sony key whose request fails after the user left the remote is dropped without a crash. */
    @Test
    fun sonyKeyFailingAfterLeavingDoesNotCrash() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.sony)
        val device = CastManager.getInstance().connectableDevice
        val ip = device.ipAddress
        device.ipAddress = StandInTv.NET + ".99" // the TV no longer answers
        try {
            Common.setCountOpenMain(app, 1)
            // Starts the remote again with its own intent; the open count is set to 1 first.
            driver.start(Intent(driver.activity.intent))
            // Clicks the view directly, then sleeps 1 s so the request is failing while the next
            // step clears the task.
            driver.view("ib_back").performClick()
            Thread.sleep(1000)
            // Clearing the task leaves the remote screen while the key's request may still be
            // running.
            driver.start(Intent(app, WifiActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            assertTrue(driver.activity is WifiActivity)
        } finally {
            device.ipAddress = ip
        }
    }

    /**
     * True only if the latest dialog is showing and has the watch-ads button; false when no dialog
     * has been shown.
     */
    private fun premiumDialogShown(): Boolean =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.tv_watch_ads) != null } == true

    /**
     * Counts every dialog shown so far that has a rate button, closed or not.
     */
    private fun ratingDialogs(): Int = ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.bt_rate) != null }

    /** What the TV got since the last call from lines starting with [prefix], waiting for [count] of them. */
    private fun tvGot(prefix: String, count: Int): List<String> {
        // Polls up to 50 times, 100 ms apart, about 5 s. Each poll strips the prefix and
        // everything from " (:" on, so a line of prefix + "Home (:" + more gives "Home". Requests
        // drains the log, so lines without the prefix are lost to later calls. With count 0 the
        // loop runs at least 11 polls before stopping. More than count items may come back.
        val got = ArrayList<String>()
        for (i in 0 until 50) {
            StandIn.requests().filter { it.startsWith(prefix) }.mapTo(got) { it.removePrefix(prefix).substringBefore(" (:") }
            if (got.size >= count && (count > 0 || i >= 10)) break
            Thread.sleep(100)
        }
        return got
    }

    private fun touch(driver: AppDriver, action: Int, down: Long, at: Long, x: Float, y: Float) {
        // The meta state is 0; each event carries the gesture's start time and its own event time.
        driver.view("iv_touchpad").dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0))
    }

    /**
     * Down at (400, 400), a move halfway there after 20 ms, and up at the full offset after 40 ms.
     * For dx = -300 the move is at x 250 and the up at x 100.
     */
    private fun swipe(driver: AppDriver, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        touch(driver, MotionEvent.ACTION_DOWN, t, t, 400f, 400f)
        touch(driver, MotionEvent.ACTION_MOVE, t, t + 20, 400f + dx / 2, 400f + dy / 2)
        touch(driver, MotionEvent.ACTION_UP, t, t + 40, 400f + dx, 400f + dy)
        driver.settle(1000)
    }

    /**
     * Down and up at the same point 50 ms apart.
     */
    private fun tap(driver: AppDriver) {
        val t = SystemClock.uptimeMillis()
        touch(driver, MotionEvent.ACTION_DOWN, t, t, 400f, 400f)
        touch(driver, MotionEvent.ACTION_UP, t, t + 50, 400f, 400f)
        driver.settle(1000)
    }

    /**
     * The second down comes 150 ms after the first, that is 100 ms after the first up, and starts
     * its own gesture time.
     */
    private fun doubleTap(driver: AppDriver) {
        val t = SystemClock.uptimeMillis()
        touch(driver, MotionEvent.ACTION_DOWN, t, t, 400f, 400f)
        touch(driver, MotionEvent.ACTION_UP, t, t + 50, 400f, 400f)
        touch(driver, MotionEvent.ACTION_DOWN, t + 150, t + 150, 400f, 400f)
        touch(driver, MotionEvent.ACTION_UP, t + 150, t + 200, 400f, 400f)
        driver.settle(1000)
    }
}
