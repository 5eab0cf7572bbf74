/*
 * Drives the app with AppDriver under Robolectric from finding TVs in the device picker to
 * connecting each brand, saving TVs and reconnecting them. Each test that needs TVs to answer
 * reads the tv property first; in emptyStateThenRefreshListsTheTvs the picker stays empty until it
 * is read and refresh is pressed. listed reads picker rows by binding a fresh view holder per
 * position, and assertConnected checks the main screen's name label and remote fragment. TVs are
 * picked by clicking the row showing their IP, and brands with pairing then go through a PIN
 * dialog or PIN screen before the main screen.
 */
package com.jalbetro.allremotetv

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.jalbetro.allremotetv.activities.DevicePickerActivity
import com.jalbetro.allremotetv.activities.ListDeviceActivity
import com.jalbetro.allremotetv.activities.MainActivity
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.activities.sale.Sale1Activity
import com.jalbetro.allremotetv.activities.sale.Sale2Activity
import com.jalbetro.allremotetv.adapter.CastDeviceAdapter
import com.jalbetro.allremotetv.adapter.RvDeviceAdapter
import com.jalbetro.allremotetv.androidTv.RemoteAndroidTvFragment
import com.jalbetro.allremotetv.database.SavedTvs
import com.jalbetro.allremotetv.firetv.activities.PinActivity
import com.jalbetro.allremotetv.firetv.fragment.RemoteFireTVFragment
import com.jalbetro.allremotetv.lg.fragment.RemoteLGFragment
import com.jalbetro.allremotetv.model.Remote
import com.jalbetro.allremotetv.roku.fragment.RemoteRokuFragment
import com.jalbetro.allremotetv.samsung.fragment.RemoteSamSungFragment
import com.jalbetro.allremotetv.sony.activities.PinAuthenticateActivity
import com.jalbetro.allremotetv.sony.fragment.RemoteSonyFragment
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.TVType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.tv.StandInTv

/** Find a TV in the picker, connect it (with its brand's pairing), save it, reconnect it. */
@RunWith(RobolectricTestRunner::class)
class DeviceConnectTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Tests read this as a bare statement before any step that needs the TVs to be found.
     */
    private val tv get() = StandIn.tv

    /**
     * Starts at WifiActivity and presses continue, leaving the driver on the device picker. A
     * caller may pass its own driver to chain several connections in one session.
     */
    private fun openPicker(driver: AppDriver = AppDriver()): AppDriver =
        driver.start(Intent(app, WifiActivity::class.java)).click("tv_continue")

    /** The names the picker lists. */
    private fun listed(driver: AppDriver): List<String> {
        // The view is looked up by id name and cast, so a different view type there throws rather
        // than returning an empty list.
        val list = driver.view("rcv_devices") as RecyclerView
        val adapter = list.adapter as CastDeviceAdapter
        // Binding a new view holder for every position reads each row's name even when it is not
        // on screen or not laid out yet. Rows come back in adapter order; callers sort before
        // comparing, so discovery order is never asserted.
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.binding.tvFriendlyName.text.toString()
        }
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private fun text(driver: AppDriver, id: String) = (driver.view(id) as TextView).text.toString()

    /** The main screen (a sale screen that pops up over it is closed) shows the TV's name and remote. */
    private fun assertConnected(driver: AppDriver, name: String, remote: Class<out Fragment>) {
        // Only one sale screen is closed; both sale screens are checked because either may open
        // over the main screen.
        if (driver.activity is Sale1Activity || driver.activity is Sale2Activity) driver.back()
        val main = driver.activity as MainActivity
        assertEquals(name, text(driver, "tv_friendly_name"))
        // isInstance also accepts subclasses of the expected remote fragment.
        assertTrue(main.supportFragmentManager.fragments.any { remote.isInstance(it) })
    }

    /**
     * Returns a PIN that differs from the given one: "0000" gives "1111", and any other PIN, for
     * example "4821", gives "0000".
     */
    private fun wrong(pin: String) = if (pin == "0000") "1111" else "0000"

    /**
     * The model string fills both the model name and model number arguments. serviceId is set
     * after construction, and the default IP is host 20 on StandInTv.NET.
     */
    private fun device(name: String?, model: String?, serviceId: String?, ip: String = "${StandInTv.NET}.20") =
        ConnectableDevice(ip, name, model, model).apply { this.serviceId = serviceId }

    @Test
    fun findConnectSaveReconnectAndDisconnect() {
        tv
        val driver = openPicker()
        // Both sides are sorted, so this checks the set of six names and not their order.
        assertEquals(
            listOf("Roku Stand-in", "[TV] Samsung Stand-in", "Sony BRAVIA Stand-in", "[LG] webOS TV Stand-in",
                "Fire TV Stand-in", "Living Room Android TV").sorted(),
            listed(driver).sorted()
        )
        // The Roku needs no pairing step, so this click leads straight to the main screen.
        driver.clickText(tv.roku.ip)
        assertConnected(driver, "Roku Stand-in", RemoteRokuFragment::class.java)

        // Disconnect clears the name; the TV stays on a home card, which opens the search again.
        driver.click("tv_friendly_name").click("tv_disconnect")
        // Disconnecting may leave another screen on top; back returns to the main screen before
        // its labels are read.
        if (driver.activity !is MainActivity) driver.back()
        assertEquals(app.getString(R.string.device_not_connected), text(driver, "tv_friendly_name"))
        // The first home card keeps the disconnected TV's name.
        assertEquals("Roku Stand-in", text(driver, "tv_name1"))
        driver.click("cl_device1")
        assertTrue(driver.activity is WifiActivity)
        driver.back()

        // The saved-TV list from the drawer reconnects it.
        driver.clickText(app.getString(R.string.select_devices))
        assertTrue(driver.activity is ListDeviceActivity)
        // Position 0 of this list is the add row, so position 1 is the first saved TV.
        driver.item("rv_device", 1)
        assertConnected(driver, "Roku Stand-in", RemoteRokuFragment::class.java)
    }

    @Test
    fun emptyStateThenRefreshListsTheTvs() {
        DiscoveryManager.ssdpTarget = "${StandInTv.NET}.250" // no TV answers there
        // Waiting 5 s lets discovery run to the end with no answers before the empty state is
        // checked.
        val driver = openPicker().settle(5000)
        assertEquals(View.VISIBLE, driver.view("ln_empty").visibility)
        assertEquals(View.GONE, driver.view("rcv_devices").visibility)

        // Reading tv here, after the empty state, lets the refresh below find the TVs.
        tv
        driver.click("iv_refesh")
        assertEquals(View.GONE, driver.view("ln_empty").visibility)
        // Six rows, the same count as the names in findConnectSaveReconnectAndDisconnect.
        assertEquals(6, listed(driver).size)
    }

    @Test
    fun pickerHidesDialOnlyDevicesExceptFireTvAndAndroidTv() {
        // With no TV answering, only the devices added by hand below reach the list.
        DiscoveryManager.ssdpTarget = "${StandInTv.NET}.250"
        val driver = openPicker()
        val picker = driver.activity as DevicePickerActivity
        val devices = listOf(
            device("Chromecast", "Chromecast", "DIAL", "${StandInTv.NET}.21"),
            device("Den", "AFTMM", "DIAL", "${StandInTv.NET}.22"),
            device("SHIELD Android TV", "SHIELD Android TV", "DIAL", "${StandInTv.NET}.23"),
            device("Renderer", "MediaRenderer", "DLNA", "${StandInTv.NET}.24"),
            device("Unknown", "Unknown", null, "${StandInTv.NET}.25"),
        )
        // Calls the picker's listener directly, as discovery would, on the test thread.
        devices.forEach { picker.onDeviceAdded(DiscoveryManager.getInstance(), it) }
        driver.settle()
        // Of the DIAL devices only Den (model AFTMM, typed FireTV below) and SHIELD Android TV
        // stay. The DLNA Renderer stays, while Chromecast and the device with a null serviceId are
        // dropped.
        assertEquals(listOf("Den", "Renderer", "SHIELD Android TV"), listed(driver).sorted())

        // Discovery reports a TV that went away on its own thread.
        val failures = ArrayList<Throwable>()
        // runCatching records any failure in the list, and join waits for the thread to finish
        // before the check.
        Thread { runCatching { picker.onDeviceRemoved(DiscoveryManager.getInstance(), devices[1]) }.onFailure { failures.add(it) } }
            .apply { start(); join() }
        // Lets work posted to the main thread run before the list is read again.
        driver.settle()
        assertEquals(emptyList<Throwable>(), failures)
        assertEquals(listOf("Renderer", "SHIELD Android TV"), listed(driver).sorted())
    }

    @Test
    fun typeComesFromTheSavedFieldsInTheLogoOrder() {
        // Each case passes name, model and serviceId; the type follows from those fields alone.
        assertEquals(TVType.RokuTV, TVType.typeOf(device("Roku Stand-in", "Roku Ultra", "Roku")))
        assertEquals(TVType.FireTV, TVType.typeOf(device("Den", "AFTMM", "DIAL")))
        assertEquals(TVType.AndroidTV, TVType.typeOf(device("Living Room", "SHIELD Android TV", "DIAL")))
        assertEquals(TVType.SamsungTV, TVType.typeOf(device("[TV] Samsung 7 Series", "UE55", "DLNA")))
        assertEquals(TVType.LG, TVType.typeOf(device("Bedroom", "OLED55", "webOS TV")))
        assertEquals(TVType.SonyTV, TVType.typeOf(device("BRAVIA", "KD-55", "DLNA")))
        // Overlaps go to the first check: Roku, Fire TV, Samsung, LG, Android TV.
        assertEquals(TVType.RokuTV, TVType.typeOf(device("Samsung Roku TV", "Roku TV", "Roku")))
        assertEquals(TVType.FireTV, TVType.typeOf(device("Samsung Fire TV", "AFTT", "DIAL")))
        // A device matching no brand check gives null.
        assertNull(TVType.typeOf(device("Chromecast", "Chromecast", "DIAL")))
        // A null device is not a Roku.
        assertFalse(TVType.isRokuTV(null))
    }

    @Test
    fun wrongLgPinIsRefusedAndMayBeTriedAgain() {
        tv
        // The LG asks for its PIN in a dialog whose field has the id "input".
        val driver = openPicker().clickText(tv.lg.ip)
        driver.type("input", wrong(tv.lg.pin())).clickText("OK")
        // The refusal arrives as a single toast with the error text "500 Wrong PIN".
        assertEquals(listOf("500 Wrong PIN"), driver.newToasts())
        // After a refused PIN the user is back on the picker and can pick the TV again.
        assertTrue(driver.activity is DevicePickerActivity)

        driver.clickText(tv.lg.ip).type("input", tv.lg.pin()).clickText("OK")
        assertConnected(driver, "[LG] webOS TV Stand-in", RemoteLGFragment::class.java)
    }

    @Test
    fun eachBrandPairsItsOwnWay() {
        tv
        // One driver is shared, so each brand connects while the previous brand's remote is the
        // current screen.
        val driver = AppDriver()
        openPicker(driver).clickText(tv.roku.ip)
        assertConnected(driver, "Roku Stand-in", RemoteRokuFragment::class.java)
        openPicker(driver).clickText(tv.samsung.ip)
        assertConnected(driver, "[TV] Samsung Stand-in", RemoteSamSungFragment::class.java)

        // Fire TV and Sony refuse a wrong PIN on their PIN screens and show a new one.
        openPicker(driver).clickText(tv.fireTv.ip)
        assertTrue(driver.activity is PinActivity)
        // No OK is pressed on this screen; typing the PIN into lineField is enough to submit it.
        driver.type("lineField", wrong(tv.fireTv.pin()))
        assertEquals(View.VISIBLE, driver.view("tv_error").visibility)
        driver.type("lineField", tv.fireTv.pin())
        assertConnected(driver, "Fire TV Stand-in", RemoteFireTVFragment::class.java)

        // A phone with no device name set registers with the Sony under its model.
        tv.sony.forgetPhones()
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, null)
        // Drains the request log so the check below looks only at requests made after this point.
        StandIn.requests()
        openPicker(driver).clickText(tv.sony.ip)
        assertTrue(driver.activity is PinAuthenticateActivity)
        driver.type("lineField", wrong(tv.sony.pin()))
        assertEquals(listOf("Invalid code. Please try again!"), driver.newToasts())
        driver.type("lineField", tv.sony.pin())
        assertConnected(driver, "Sony BRAVIA Stand-in", RemoteSonyFragment::class.java)
        // With no device name set, the registered name ends with Build.MODEL.
        assertTrue(StandIn.requests().any { it.startsWith("Sony registered ") && it.endsWith(" as " + Build.MODEL) })
        // A name with an apostrophe reaches the TV whole.
        tv.sony.forgetPhones()
        // A name that holds both an apostrophe and double quotes.
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "Anna's \"phone\"")
        StandIn.connect(driver, tv.sony)
        assertTrue(StandIn.requests().any { it.startsWith("Sony registered ") && it.endsWith(" as Anna's \"phone\"") })

        // The Android TV asks for its PIN in the same dialog form as the LG.
        openPicker(driver).clickText(tv.androidTv.ip).type("input", tv.androidTv.pin()).clickText("OK")
        assertConnected(driver, "Living Room Android TV", RemoteAndroidTvFragment::class.java)
    }

    @Test
    fun savedOnceEachAndCardsTakeNewTvsInTurnButNotAnUnpairedOne() {
        tv
        // The Fire TV is opened but left at its PIN screen, so it is never paired.
        val driver = openPicker().clickText(tv.fireTv.ip)
        assertTrue(driver.activity is PinActivity)
        driver.back()
        // An unpaired TV fills no home card.
        assertNull(Common.getDevice1(app))

        val roku = device("Roku Stand-in", "Roku Ultra", "Roku", tv.roku.ip)
        val samsung = device("[TV] Samsung Stand-in", "UE55", "DLNA", tv.samsung.ip)
        val lg = device("[LG] webOS TV Stand-in", "OLED55", "webOS TV", tv.lg.ip)
        // The Roku is saved twice, then Samsung, then LG. The first card takes the newest (LG),
        // the second the one before it (Samsung), and the Roku is on neither card.
        listOf(roku, roku, samsung, lg).forEach { SavedTvs.save(app, it) }
        assertEquals(Remote("[LG] webOS TV Stand-in", TVType.LG), Common.getDevice1(app))
        assertEquals(Remote("[TV] Samsung Stand-in", TVType.SamsungTV), Common.getDevice2(app))
        // The saved list (newest first, after the add row) holds the same TV once.
        driver.start(Intent(app, ListDeviceActivity::class.java))
        val list = driver.view("rv_device") as RecyclerView
        val adapter = list.adapter as RvDeviceAdapter
        // Starts at 1 to skip the add row at position 0.
        val names = (1 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.mBinding.tvName.text.toString()
        }
        assertEquals(listOf(lg.friendlyName, samsung.friendlyName, roku.friendlyName), names.take(3))
        // Saving the Roku twice still leaves a single row for it.
        assertEquals(1, names.count { it == roku.friendlyName })
    }
}
