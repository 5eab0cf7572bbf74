package com.jalbetro.allremotetv

import android.content.Intent
import com.connectsdk.discovery.DiscoveryManager
import android.widget.TextView
import com.jalbetro.allremotetv.activities.MainActivity
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.firetv.activities.PinActivity
import com.jalbetro.allremotetv.sony.activities.PinAuthenticateActivity
import com.jalbetro.allremotetv.activities.sale.Sale1Activity
import com.jalbetro.allremotetv.activities.sale.Sale2Activity
import com.jalbetro.allremotetv.utils.CastManager
import org.robolectric.RuntimeEnvironment
import standin.tv.Brand
import standin.tv.StandInTv

/**
 * The stand-in TV for tests: started once per test run, with the app's discovery and media server
 * pointed at it.
 */
object StandIn {
    private val started: StandInTv by lazy { StandInTv.start() }

    val tv: StandInTv
        get() {
            DiscoveryManager.ssdpTarget = StandInTv.SSDP_HOST
            CastManager.serverHost = "127.0.0.1"
            return started
        }

    /** Requests the TV got since the last call. */
    fun requests(): List<String> = synchronized(started.requests) {
        ArrayList(started.requests).also { started.requests.clear() }
    }

    /**
     * Connects [brand] as a user does: Wi-Fi screen, continue, tap the TV in the picker, and enter
     * the PIN or code the TV shows when it asks for one.
     */
    fun connect(driver: AppDriver, brand: Brand): AppDriver {
        tv
        driver.start(Intent(RuntimeEnvironment.getApplication(), WifiActivity::class.java))
        driver.click("tv_continue")
        driver.waitFor { AppDriver.find(driver.activity.window.decorView) { it is TextView && it.text == brand.ip } != null }
        driver.clickText(brand.ip)
        // A TV that knows this phone from an earlier pairing asks for no code.
        val asksCode = {
            brand.pin() != null && when (brand) {
                started.lg, started.androidTv -> runCatching { driver.view("input") }.isSuccess
                started.fireTv -> driver.activity is PinActivity
                started.sony -> driver.activity is PinAuthenticateActivity
                else -> false
            }
        }
        driver.waitFor { asksCode() || driver.activity is MainActivity || driver.activity is Sale1Activity || driver.activity is Sale2Activity }
        if (asksCode()) {
            if (brand == started.lg || brand == started.androidTv) driver.type("input", brand.pin()).clickText("OK")
            else driver.type("lineField", brand.pin())
        }
        // MainActivity shows a sale screen on some opens; the user closes it.
        if (driver.activity is Sale1Activity || driver.activity is Sale2Activity) driver.back()
        return driver
    }
}
