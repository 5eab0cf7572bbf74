package com.jalbetro.allremotetv.lg

import android.content.Context
import android.util.Log
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.webos.WebOSTVMouseSocketConnection
import com.jalbetro.allremotetv.utils.CastManager
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * LG webOS remote over the connection paired in the device picker (the webOS service of
 * CastManager's device): SSAP requests for volume, channel, power, media and apps, and the pointer
 * input socket for the d-pad, home, back, exit and digit buttons. Nothing is sent without it.
 */
class LGTV(context: Context) {
    // One thread: buttons reach the TV in the order they were pressed.
    private val buttons = Executors.newSingleThreadExecutor()
    private var pointer: WebOSTVMouseSocketConnection? = null
    private var pointerService: WebOSTVService? = null
    private var muted = false

    private fun service(): WebOSTVService? =
        CastManager.getInstance().connectableDevice?.service as? WebOSTVService

    private fun request(uri: String, payload: JSONObject? = null) {
        service()?.sendRequest(uri, payload, null)
    }

    private fun button(name: String) {
        val service = service() ?: return
        buttons.execute {
            try {
                pointerSocket(service)?.button(name)
            } catch (e: Exception) {
                Log.w(TAG, "button $name not sent", e)
            }
        }
    }

    /** The open pointer socket of this service, asked for and opened when missing. */
    private fun pointerSocket(service: WebOSTVService): WebOSTVMouseSocketConnection? {
        pointer?.let { if (pointerService === service && it.isConnected) return it }
        pointer?.disconnect()
        pointer = null
        var socketPath: String? = null
        val answered = CountDownLatch(1)
        service.sendRequest(POINTER_SOCKET, null, object : ResponseListener<JSONObject> {
            override fun onSuccess(payload: JSONObject?) {
                socketPath = payload?.optString("socketPath")?.takeIf { it.isNotEmpty() }
                answered.countDown()
            }

            override fun onError(error: ServiceCommandError?) {
                Log.w(TAG, "no pointer socket: ${error?.message}")
                answered.countDown()
            }
        })
        answered.await(5, TimeUnit.SECONDS)
        val path = socketPath ?: return null
        return WebOSTVMouseSocketConnection(path).also {
            it.connect()
            pointer = it
            pointerService = service
        }
    }

    fun powerOff() = request("ssap://system/turnOff")

    fun home() = button("HOME")

    fun back() = button("BACK")

    fun exit() = button("EXIT")

    fun up() = button("UP")

    fun down() = button("DOWN")

    fun left() = button("LEFT")

    fun right() = button("RIGHT")

    fun ok() = button("ENTER")

    /** Digit 0-9. */
    fun number(digit: Int) = button(digit.toString())

    /** Toggles mute (the TV's own state is not read back). */
    fun mute() {
        muted = !muted
        request("ssap://audio/setMute", JSONObject().put("mute", muted))
    }

    fun volumeUp() = request("ssap://audio/volumeUp")

    fun volumeDown() = request("ssap://audio/volumeDown")

    fun channelUp() = request("ssap://tv/channelUp")

    fun channelDown() = request("ssap://tv/channelDown")

    fun play() = request("ssap://media.controls/play")

    fun pause() = request("ssap://media.controls/pause")

    fun stop() = request("ssap://media.controls/stop")

    fun rewind() = request("ssap://media.controls/rewind")

    fun fastForward() = request("ssap://media.controls/fastForward")

    /** Opens an app by its webOS id, e.g. [NETFLIX], [YOUTUBE] or [LIVE_TV]. */
    fun launchApp(appId: String) = request("ssap://system.launcher/launch", JSONObject().put("id", appId))

    companion object {
        private const val TAG = "LGTV"
        private const val POINTER_SOCKET = "ssap://com.webos.service.networkinput/getPointerInputSocket"
        const val NETFLIX = "netflix"
        const val YOUTUBE = "youtube.leanback.v4"
        const val LIVE_TV = "com.webos.app.livetv"
    }
}
