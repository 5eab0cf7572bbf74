package com.jalbetro.allremotetv

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import com.jalbetro.allremotetv.activities.DevicePickerActivity
import com.jalbetro.allremotetv.activities.MainActivity
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.activities.sale.Sale1Activity
import com.jalbetro.allremotetv.activities.sale.Sale2Activity
import com.jalbetro.allremotetv.firetv.utils.FireTVController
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
import org.robolectric.shadows.ShadowDialog

/** The Android TV, LG and Fire TV remotes against the stand-in TV. */
@RunWith(RobolectricTestRunner::class)
class RemoteMoreTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun androidTvKeysNumpadAndTouchpadSendKeyCodes() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.androidTv)
        // Empties the log after pairing, so only the key presses below are checked.
        StandIn.requests()
        driver.click("up_button").click("btn_vol_down").click("iv_guide").click("ib_numpad").click("btn_seven")
            .click("ib_touchpad")
        val t = SystemClock.uptimeMillis()
        // A swipe along y = 400 from x = 100 through 250 to 400 over 40 ms moves 300 px right with
        // no vertical movement, and the test expects it to arrive as KEYCODE_DPAD_RIGHT.
        for ((action, at, x) in listOf(Triple(MotionEvent.ACTION_DOWN, 0, 100f), Triple(MotionEvent.ACTION_MOVE, 20, 250f),
                Triple(MotionEvent.ACTION_UP, 40, 400f))) {
            driver.view("iv_touchpad").dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, x, 400f, 0))
        }
        assertTvGot("KEYCODE_DPAD_UP", "KEYCODE_VOLUME_DOWN", "KEYCODE_MENU", "KEYCODE_7", "KEYCODE_DPAD_RIGHT")
    }

    /** D-pad and digits go as buttons over the pointer socket, the other keys as SSAP requests. */
    @Test
    fun lgKeysUsePointerSocketAndSsap() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.lg)
        StandIn.requests()
        driver.click("up_button").click("btn_vol_up").click("ib_mute").click("ib_next")
        // The mute request is matched inside its JSON text, where each / is escaped as \/.
        assertTvGot("LG pointer type:button name:UP", "LG request ssap://audio/volumeUp",
            "\"uri\":\"ssap:\\/\\/audio\\/setMute\",\"payload\":{\"mute\":true}", "LG request ssap://media.controls/fastForward")
    }

    @Test
    fun fireTvKeysMediaAndKeyboardText() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.fireTv)
        StandIn.requests()
        // ib_play_pause is pressed twice, and the first press is expected to send play and the
        // second pause; the typed text goes out only after OK.
        driver.click("up_button").click("ib_play_pause").click("ib_play_pause").click("ib_keyboard")
            .type("text_box", "hi").clickText("OK")
        assertTvGot("/v1/FireTV?action=dpad_up", "/v1/media?action=play", "/v1/media?action=pause",
            "/v1/FireTV/text (:8080) {\"text\":\"hi\"}")
    }

    /** Home is locked on all three: a free user gets the premium dialog and nothing is sent; premium sends it. */
    @Test
    fun lockedKeysNeedPremium() {
        val homes = listOf(StandIn.tv.androidTv to "Android TV key KEYCODE_HOME", StandIn.tv.lg to "LG pointer type:button name:HOME",
            StandIn.tv.fireTv to "Fire TV command /v1/FireTV?action=home")
        for ((brand, home) in homes) {
            // Reset on each round, because the round before ended with premium switched on.
            Prefs(app).premium = false
            val driver = StandIn.connect(AppDriver(), brand)
            StandIn.requests()
            driver.click("ib_home")
            // The premium dialog is told apart from other dialogs by its tv_watch_ads view.
            assertTrue(brand.name, ShadowDialog.getLatestDialog().run { isShowing && findViewById<android.view.View>(R.id.tv_watch_ads) != null })
            driver.back()
            Prefs(app).premium = true
            driver.click("ib_home")
            // Exactly one Home command since the log was emptied: none from the free press, one
            // from the premium press.
            assertEquals(brand.name, 1, tvGot(home).count { home in it })
        }
    }

    @Test
    fun withoutTvAKeyOpensWifiScreen() {
        CastManager.getInstance().disconnect()
        for (type in listOf(TVType.AndroidTV, TVType.LG, TVType.FireTV)) {
            // A stored open count of 1 lets MainActivity open at once, while StartFlowTest shows a
            // count of 2 bringing up the sale screen.
            Common.setCountOpenMain(app, 1)
            val driver = AppDriver().start(Intent(app, MainActivity::class.java).putExtra("tv_type", type))
            driver.click("ok_button")
            assertTrue(type, driver.activity is WifiActivity)
        }
    }

    /** A Fire TV paired once connects again with the stored token: no PIN, and its keys are accepted. */
    @Test
    fun fireTvSecondConnectionUsesStoredToken() {
        StandIn.connect(AppDriver(), StandIn.tv.fireTv)
        assertTrue(FireTVController.getToken(app).isNotEmpty())
        StandIn.requests()
        val driver = AppDriver().start(Intent(app, WifiActivity::class.java))
        driver.click("tv_continue").settle(2000).clickText(StandIn.tv.fireTv.ip)
        waitFor(driver) { driver.activity !is WifiActivity && driver.activity !is DevicePickerActivity }
        if (driver.activity is Sale1Activity || driver.activity is Sale2Activity) driver.back()
        assertTrue(driver.activity is MainActivity)
        driver.click("up_button")
        val got = tvGot("Fire TV command /v1/FireTV?action=dpad_up")
        // No request with pin/ since the log was emptied means the stored token was used instead
        // of a new PIN.
        assertTrue(got.toString(), got.contains("Fire TV command /v1/FireTV?action=dpad_up") && got.none { "pin/" in it })
    }

    /**
     * Checks up to 50 times, settling the app and sleeping 100 ms between checks, then returns
     * quietly, so the assertion after it reports a timeout.
     */
    private fun waitFor(driver: AppDriver, done: () -> Boolean) {
        for (i in 0 until 50) {
            if (done()) return
            driver.settle(500, 500)
            Thread.sleep(100)
        }
    }

    private fun assertTvGot(vararg expected: String) {
        val got = tvGot(*expected)
        for (e in expected) assertTrue("$e not in $got", got.any { e in it })
    }

    /** What the TV got since the last call, waiting up to 5 s until it holds every one of [expected]. */
    private fun tvGot(vararg expected: String): List<String> {
        val got = ArrayList<String>()
        // StandIn.requests() empties the log on each call, so got gathers entries across polls:
        // for expected "a", "b", a first poll holding a and a second holding b end the loop.
        for (i in 0 until 50) {
            got += StandIn.requests()
            if (expected.all { e -> got.any { e in it } }) break
            Thread.sleep(100)
        }
        return got
    }
}
