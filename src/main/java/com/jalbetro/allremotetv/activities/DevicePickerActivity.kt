/*
 * Lists the TVs found on the local network, connects to the one the user picks, and then opens
 * MainActivity. DiscoveryManager callbacks fill castDeviceSet, which CastDeviceAdapter displays,
 * and a main-thread timer switches the screen from the searching view to either the list or the
 * empty view. A tap stores the device in CastManager, connects it and attaches
 * connectableDeviceListener. That listener's onDeviceReady then picks a path by TVType: a
 * PIN-authentication screen, a separate remote session, HTTP calls, direct saving, or rejection.
 * Every path that succeeds saves the TV with SavedTvs, runs an InterAds break and starts
 * MainActivity on a cleared task.
 */
package com.jalbetro.allremotetv.activities

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArraySet
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.adapter.CastDeviceAdapter
import com.jalbetro.allremotetv.ads.BannerCollapsibleAds
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.androidTv.AndroidTvManager
import com.jalbetro.allremotetv.api.Device
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.database.SavedTvs
import com.jalbetro.allremotetv.databinding.ActivityDevicePickerBinding
import com.jalbetro.allremotetv.firetv.utils.FireTVController
import com.jalbetro.allremotetv.fragment.HowToConnectFragment
import com.jalbetro.allremotetv.samsung.WebSocketUtils
import com.jalbetro.allremotetv.sony.activities.PinAuthenticateActivity
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.TVType
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.logEvent
import com.jalbetro.allremotetv.utils.visible
import com.github.kunal52.AndroidTvListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DevicePickerActivity : BaseActivity(), DiscoveryManagerListener {
    /**
     * Reports only whether the Wi-Fi radio is switched on, read through the application context's
     * WifiManager. A true result does not mean the phone has joined any network.
     */
    fun checkWifiSwitch(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    private lateinit var binding: ActivityDevicePickerBinding
    /**
     * This same set instance is passed to CastDeviceAdapter, so every add, remove or clear here
     * must be followed by notifyDataSetChanged for the list to match. Being an ArraySet, it keeps
     * only one entry for devices that compare equal.
     */
    private var castDeviceSet = ArraySet<ConnectableDevice>()
    /**
     * Null until onCreate builds it; later callers use ?. so they do nothing before that point.
     */
    private var adapter: CastDeviceAdapter? = null
    /**
     * Set to true when a scan window ends with no device and reset by refresh. Nothing in this
     * class reads it.
     */
    private var isEmpty = false
    /**
     * Runs on the main looper, so its delayed scan-window checks may touch views directly. onStop
     * removes everything it has pending.
     */
    private var handler: Handler? = null
    /**
     * Keeps the last PIN dialog built for a device connected through ConnectableDevice pairing.
     */
    private var pairingCodeDialog: AlertDialog? = null
    /**
     * Keeps the last code dialog built for the AndroidTvManager pairing flow.
     */
    private var pairingCodeDialogAndroidTV: AlertDialog? = null
    /**
     * The non-cancelable "Connecting..." dialog shown while AndroidTvManager connects. It is
     * dismissed on connection, on error or when a secret is requested.
     */
    private var pbLoading: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DiscoveryManager is initialised before any CastManager discovery call in onResume or
        // refresh can use it.
        DiscoveryManager.init(applicationContext)
        binding = ActivityDevicePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerCollapsibleAds.loadBannerAds(this, "device_picker")
        logEvent("scr_device")
        binding.ivHowToConnect.setOnClickListener {
            val sendPinDialog = HowToConnectFragment()
            sendPinDialog.show(supportFragmentManager, sendPinDialog.tag)
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.rcvDevices.layoutManager = LinearLayoutManager(this)
        // The click handler shared by list taps and the saved-TV intent below. It always acts on
        // CastManager's single held device, not on a local copy.
        adapter = CastDeviceAdapter({ connectableDevice ->
            if (CastManager.getInstance().connectableDevice != null) {
                // The previous device is disconnected before the new one replaces it, so at most
                // one connection is open; this screen's callbacks are taken back from it too.
                CastManager.getInstance().connectableDevice.removeListener(connectableDeviceListener)
                CastManager.getInstance().connectableDevice.disconnect()
            }
            CastManager.getInstance().connectableDevice = connectableDevice
            // For devices where TVType.isLGTV holds, the pairing type is set before connect(), so
            // a pairing request arrives as PIN_CODE and onPairingRequired opens showPinDialog.
            if (TVType.isLGTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().connectableDevice.setPairingType(DeviceService.PairingType.PIN_CODE)
            }
            CastManager.getInstance().connectableDevice.connect()
            CastManager.getInstance().connectableDevice.addListener(connectableDeviceListener)
        }, castDeviceSet)
        binding.rcvDevices.adapter = adapter
        // A TV picked in the saved-TV list is connected as if it were tapped here.
        intent.getStringExtra("ipAddress")?.let { ip ->
            val saved = ConnectableDevice(
                ip, intent.getStringExtra("friendlyName"),
                intent.getStringExtra("modelName"), intent.getStringExtra("modelNumber")
            )
            // Only ipAddress decides whether this runs. Missing name or model extras come back as
            // null from getStringExtra and are passed on unchanged.
            saved.serviceId = intent.getStringExtra("serviceId")
            adapter?.onClick(saved)
        }
        handler = Handler(Looper.getMainLooper())
        // After the initial scan window, show either the found devices or the empty state
        handler?.postDelayed({
            // For example, if no onDeviceAdded call has landed within 4000 ms, the empty view and
            // refresh icon appear. If one has, the list stays and only the searching view is
            // hidden.
            if (castDeviceSet.isEmpty()) {
                isEmpty = true
                binding.rcvDevices.gone()
                binding.lnEmpty.visible()
                binding.ivRefesh.visible()
                binding.lnSearch.gone()
            } else {
                binding.lnEmpty.gone()
                binding.lnSearch.gone()
                binding.rcvDevices.visible()
                binding.ivRefesh.visible()
            }
        }, 4000)
        // Refresh empties the list, restarts discovery and shows the searching view again, then
        // posts a shorter 3500 ms check with the same outcome rules as the first one.
        binding.ivRefesh.setOnClickListener {
            isEmpty = false
            castDeviceSet.clear()
            adapter?.notifyDataSetChanged()
            // Discovery is stopped before it is set up again, and the listener is registered
            // afterwards, so the new scan reports to this screen.
            CastManager.getInstance().stopDiscoveryManager()
            CastManager.getInstance().setDiscoveryManager()
            CastManager.getInstance().setDiscoveryManagerListener(this)
            binding.rcvDevices.gone()
            binding.lnEmpty.gone()
            binding.ivRefesh.gone()
            binding.lnSearch.visible()
            handler?.postDelayed({
                if (castDeviceSet.isEmpty()) {
                    isEmpty = true
                    binding.rcvDevices.gone()
                    binding.lnEmpty.visible()
                    binding.ivRefesh.visible()
                    binding.lnSearch.gone()
                } else {
                    binding.lnEmpty.gone()
                    binding.lnSearch.gone()
                    binding.rcvDevices.visible()
                    binding.ivRefesh.visible()
                }
            }, 3500)
        }
    }

    /**
     * Leaving the screen waits for the ad break. super.onBackPressed runs only when InterAds
     * invokes the callback.
     */
    override fun onBackPressed() {
        InterAds.showAdsBreak(this, "back_device_picker_screen") {
            super.onBackPressed()
        }
    }

    /**
     * Attached to each device the user picks, and removed again on switch and in onDestroy. Its
     * callbacks may arrive off the main thread, which is why onDeviceReady hops onto it.
     */
    private val connectableDeviceListener: ConnectableDeviceListener =
        object : ConnectableDeviceListener {
            override fun onDeviceReady(device: ConnectableDevice) {
                runOnUiThread {
                    // Marks the cast menu as connected before any type-specific path runs,
                    // including the unsupported branch that disconnects again.
                    CastManager.getInstance().castMenuListener.value = true
                    // This check reads CastManager's held device, while the later branches read
                    // the callback's device. Both normally refer to the same connection.
                    if (TVType.isFireTV(CastManager.getInstance().connectableDevice)) {
                        connectFireTv()
                    } else if (TVType.isNewAndroidTV(device)) {
                        connectNewAndroidTV()
                    } else if (TVType.isSonyTV(device)) {
                        // A Sony TV registers the app by the PIN it shows.
                        logEvent("connect_success_scr_device","tv_type","Sony")
                        val pinIntent = Intent(this@DevicePickerActivity, PinAuthenticateActivity::class.java)
                        pinIntent.putExtra("deviceIp", device.ipAddress)
                        pinIntent.putExtra("deviceName", device.friendlyName)
                        startActivity(pinIntent)
                    } else {
                        // A ready device matching none of the known TVType checks is disconnected
                        // through CastManager and reported with a toast. It is never saved.
                        if (!TVType.isLGTV(device) && !TVType.isRokuTV(device) && !TVType.isSamsungTV(
                                device
                            )
                        ) {
                            CastManager.getInstance().disconnect()
                            Toast.makeText(
                                this@DevicePickerActivity,
                                "Your device is not supported",
                                Toast.LENGTH_SHORT
                            ).show()
                            logEvent("device_is_not_supported")
                        } else {
                            if (TVType.isLGTV(device)) {
                                logEvent("connect_success_scr_device","tv_type","Lg")
                            }
                            if (TVType.isRokuTV(device)) {
                                logEvent("connect_success_scr_device","tv_type","Roku")
                            }
                            if (TVType.isSamsungTV(device)) {
                                logEvent("connect_success_scr_device","tv_type","Samsung")
                                // Samsung keys go over the TV's own remote socket.
                                WebSocketUtils.connect(this@DevicePickerActivity, device.ipAddress)
                            }
                            // Saving happens before the ad break, so the TV is stored even if the
                            // remote screen opens late.
                            SavedTvs.save(this@DevicePickerActivity, device)
                            InterAds.showAdsBreak(this@DevicePickerActivity,"connect_device") {
                                val remoteIntent = Intent(this@DevicePickerActivity, MainActivity::class.java)
                                // Clearing the task drops this picker from the back stack, so Back
                                // in MainActivity does not return here.
                                remoteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(remoteIntent)
                            }
                        }
                    }
                }
            }

            override fun onDeviceDisconnected(device: ConnectableDevice) {}
            override fun onPairingRequired(
                device: ConnectableDevice,
                service: DeviceService,
                pairingType: DeviceService.PairingType
            ) {
                // Only PIN_CODE pairing opens a dialog. Any other pairing type is ignored here.
                if (pairingType == DeviceService.PairingType.PIN_CODE) {
                    showPinDialog()
                }
            }

            override fun onConnectionFailed(
                device: ConnectableDevice,
                error: ServiceCommandError?
            ) {
                // Only the reference is dropped. When error is null, the toast shows the text
                // "null", because toString is applied to the null message.
                pairingCodeDialog = null
                Toast.makeText(
                    this@DevicePickerActivity,
                    error?.message.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                logEvent("connect_fail")
            }

            override fun onCapabilityUpdated(
                device: ConnectableDevice,
                added: List<String>,
                removed: List<String>
            ) {
            }
        }

    /**
     * Uses a separate remote session instead of ConnectableDevice services. It shows a progress
     * dialog and then reacts to AndroidTvListener callbacks. If the activity is finishing, no
     * dialog is created, and the ?. calls below simply skip dismissal.
     */
    private fun connectNewAndroidTV() {
        if (!isFinishing) {
            pbLoading = ProgressDialog(this@DevicePickerActivity, R.style.Progress)
            pbLoading!!.setMessage("Connecting...")
            pbLoading!!.setCancelable(false)
            pbLoading!!.show()
        }
        // The remote must be initialised first. If androidRemoteTv is still null afterwards, ?.
        // skips connect and no callback ever fires.
        AndroidTvManager.initAndroidRemote(this)
        AndroidTvManager.androidRemoteTv
            ?.connect(CastManager.getInstance().connectableDevice.ipAddress,
                object : AndroidTvListener {
                    override fun onConnectingToRemote() {}

                    // The progress dialog stays visible through the ad break and is dismissed only
                    // just before MainActivity starts.
                    override fun onConnected() {
                        runOnUiThread {
                            logEvent("connect_success_scr_device","tv_type","AndroidTv")
                            SavedTvs.save(this@DevicePickerActivity, CastManager.getInstance().connectableDevice)
                            InterAds.showAdsBreak(this@DevicePickerActivity,"connect_device") {
                                if (!isFinishing) {
                                    pbLoading?.dismiss()
                                    val remoteIntent = Intent(this@DevicePickerActivity, MainActivity::class.java)
                                    remoteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(remoteIntent)
                                }
                            }
                        }
                    }

                    // An error only removes the progress dialog; the message itself is not shown
                    // to the user.
                    override fun onError(error: String?) {
                        runOnUiThread {
                            if (!isFinishing) {
                                pbLoading?.dismiss()
                            }
                        }
                    }

                    override fun onDisconnect() {
                    }

                    override fun onSessionCreated() {
                    }

                    // The progress dialog is dismissed before the code dialog opens, so the user
                    // can type into it.
                    override fun onSecretRequested() {
                        runOnUiThread {
                            if (!isFinishing) {
                                pbLoading?.dismiss()
                            }
                            showPinDialogAndroidTV()
                        }
                    }

                    override fun onPaired() {}
                })
    }

    /**
     * Builds the code dialog for the AndroidTvManager flow. OK upper-cases the typed text before
     * sendSecret, so "ab12" is sent as "AB12".
     */
    private fun showPinDialogAndroidTV() {
        val view = View.inflate(this@DevicePickerActivity, R.layout.input_pin_android_tv_dialog, null)
        val input = view.findViewById<EditText>(R.id.input)!!
        input.maxLines = 1
        val imm = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        pairingCodeDialogAndroidTV = AlertDialog.Builder(this@DevicePickerActivity)
            .setTitle("Enter the code you see on TV")
            .setView(view)
            .setPositiveButton(android.R.string.ok) { dialog: DialogInterface?, which: Int ->
                AndroidTvManager.androidRemoteTv?.sendSecret(input.text.toString().toUpperCase())
            }
            .setNegativeButton(android.R.string.cancel) { dialog: DialogInterface?, which: Int ->
                imm.hideSoftInputFromWindow(input.windowToken, 0)
                AndroidTvManager.androidRemoteTv?.sendSecret("123456")
            }
            .create()
        if (!isFinishing) {
            pairingCodeDialogAndroidTV?.show()
        }
    }

    /**
     * Builds the PIN dialog for ConnectableDevice pairing. OK sends the trimmed text through
     * sendPairingKey only while CastManager still holds a device.
     */
    private fun showPinDialog() {
        val view = View.inflate(this@DevicePickerActivity, R.layout.input_code_dialog, null)
        val input = view.findViewById<EditText>(R.id.input)!!
        input.maxLines = 1
        val imm = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        pairingCodeDialog = AlertDialog.Builder(this@DevicePickerActivity)
            .setTitle("Enter the code you see on TV")
            .setView(view)
            .setPositiveButton(android.R.string.ok) { dialog: DialogInterface?, which: Int ->
                if (CastManager.getInstance().connectableDevice != null) {
                    // Trimming removes stray spaces, so " 1234 " is sent as "1234".
                    CastManager.getInstance().connectableDevice.sendPairingKey(input.text.toString().trim())
                    imm.hideSoftInputFromWindow(input.windowToken, 0)
                }
            }
            .setNegativeButton(android.R.string.cancel) { dialog: DialogInterface?, which: Int -> imm.hideSoftInputFromWindow(input.windowToken, 0) }
            .create()
        if (!isFinishing) {
            pairingCodeDialog?.show()
        }
    }

    /**
     * Takes one of two paths depending on whether FireTVController already has a stored token.
     * With a token, a single openTv request over the DIAL client decides success. Without one, the
     * request to display a PIN is prepared and handed to FireTvCallback together with openTv.
     */
    private fun connectFireTv() {
        val token = FireTVController.getToken(this)
        val openTvCall: Call<ResponseBody>?
        if (token.isNotEmpty()) {
            // Each connection builds the DIAL client for the current device's IP before getDialApi
            // is called. If getDialApi returns null, nothing is enqueued and no feedback is shown.
            FireTVController.buildDialRetrofit(CastManager.getInstance().connectableDevice.ipAddress)
            val call = FireTVController.getDialApi()?.openTv()
            call?.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // The remote client is built for this device's IP only after openTv answers,
                    // and before the remote screen opens.
                    FireTVController.buildRetrofit(CastManager.getInstance().connectableDevice.ipAddress)
                    runOnUiThread {
                        logEvent("connect_success_scr_device","tv_type","FireTV")
                        SavedTvs.save(this@DevicePickerActivity, CastManager.getInstance().connectableDevice)
                        InterAds.showAdsBreak(this@DevicePickerActivity,"connect_device") {
                            val remoteIntent = Intent(this@DevicePickerActivity, MainActivity::class.java)
                            remoteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(remoteIntent)
                        }
                    }
                }

                // Reached only when the request itself fails, such as no reply or an I/O error.
                // Any HTTP reply, even an error status, goes to onResponse and is treated as
                // success.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Toast.makeText(
                            this@DevicePickerActivity,
                            getString(R.string.please_select_device_as_fire_TV),
                            Toast.LENGTH_LONG
                        )
                        .show()
                }
            })
        } else {
            // The remote client is built first, and pinDisplayCall is only created here, not sent.
            // The DIAL client is built afterwards for openTv, whose FireTvCallback receives the
            // prepared PIN call.
            FireTVController.buildRetrofit(CastManager.getInstance().connectableDevice.ipAddress)
            val pinDisplayCall = FireTVController.getApi()
                ?.pinDisplay(FireTVController.API_KEY, Device(CastManager.getInstance().connectableDevice.friendlyName))

            FireTVController.buildDialRetrofit(CastManager.getInstance().connectableDevice.ipAddress)
            openTvCall = FireTVController.getDialApi()?.openTv()
            openTvCall?.enqueue(FireTvCallback(pinDisplayCall, this))
        }
    }

    /**
     * Every return to the screen starts with an empty list. CastManager sets discovery up again
     * and this activity is re-registered as its listener before super.onResume.
     */
    override fun onResume() {
        castDeviceSet.clear()
        adapter?.notifyDataSetChanged()
        CastManager.getInstance().setDiscoveryManager()
        CastManager.getInstance().setDiscoveryManagerListener(this)
        super.onResume()
    }

    override fun onDestroy() {
        // The held device outlives this screen, so its connection callbacks are taken back.
        CastManager.getInstance().connectableDevice?.removeListener(connectableDeviceListener)
        super.onDestroy()
    }

    /**
     * Removing pending callbacks keeps the scan-window checks from touching views after the screen
     * is hidden. The set is emptied so the list is filled afresh by onResume's discovery.
     */
    override fun onStop() {
        castDeviceSet.clear()
        handler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * Devices where TVType.isFireTV or isNewAndroidTV holds are always listed. Any other device is
     * listed only if its serviceId is non-null and lacks "DIAL". For example, a serviceId of
     * exactly "DIAL" is skipped. The test is case-sensitive, so lowercase "dial" would pass.
     */
    override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
        if (TVType.isFireTV(device) || TVType.isNewAndroidTV(device) || (device != null && device.serviceId != null && !device.serviceId.contains("DIAL"))) {
            runOnUiThread {
                binding.lnEmpty.gone()
                binding.rcvDevices.visible()
                binding.lnSearch.gone()
                // The searching and empty views are hidden as soon as the first device arrives,
                // before the scan-window timer fires.
                castDeviceSet.add(device)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Updates are ignored, so a listed entry keeps the details it had when it was added.
     */
    override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {}
    override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {
        // Like onDeviceAdded, the set and the list change on the UI thread.
        runOnUiThread {
            castDeviceSet.remove(device)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A discovery failure is only logged. The screen still shows the empty view once the
     * scan-window timer fires with no devices.
     */
    override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError?) {
        Log.e("Discovery Failed", error.toString())
    }
}
