/*
 * Keeps at most one websocket to a Samsung TV and sends remote key clicks over it. connect drops
 * any old socket and opens the secure one, adding the token stored for that IP. The listener marks
 * the link usable only when the TV's connect event arrives, stores any token it carries, and falls
 * back once to the plain port if the secure connect fails. Each callback first checks that its
 * socket is still the current one, so a replaced socket cannot change isConnected.
 */
package com.jalbetro.allremotetv.samsung

import android.content.Context
import android.util.Base64
import android.util.Log
import com.jalbetro.allremotetv.R
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The Samsung (Tizen) remote-control channel: a websocket to wss://<ip>:8002 (ws://<ip>:8001 on
 * older models). The TV asks the user to allow the app once and then hands out a token, kept in
 * preferences per TV so the next connection is not asked again.
 */
object WebSocketUtils {
    private const val TAG = "WebSocketUtils"
    private const val PATH = "/api/v2/channels/samsung.remote.control"
    private const val PREFS = "samsung_tokens"

    /** True while the socket is open and the TV has accepted the app. */
    @Volatile
    var isConnected = false
        /**
         * Only this object changes the flag, and sendKey drops keys while it is false.
         */
        private set

    /**
     * Written by callers and read on the websocket library's threads inside the listener, hence
     * volatile.
     */
    @Volatile
    private var socket: WebSocket? = null

    fun connect(context: Context, ip: String) {
        disconnect()
        try {
            // The application context is what the listener and the preferences keep, so the socket
            // holds no activity. An exception while building the socket is only logged, and
            // isConnected stays false.
            open(context.applicationContext, ip, true)
        } catch (e: Exception) {
            Log.w(TAG, "no socket for $ip", e)
        }
    }

    fun disconnect() {
        // Clearing the flag and the field before closing makes late callbacks of the old socket
        // fail the identity checks, so they change nothing.
        isConnected = false
        socket?.disconnect()
        socket = null
    }

    fun sendKey(key: String) {
        if (!isConnected) return
        val params = JSONObject()
            .put("Cmd", "Click")
            .put("DataOfCmd", key)
            .put("Option", "false")
            .put("TypeOfRemote", "SendRemoteKey")
        // The frame sent is {"method":"ms.remote.control","params":{...}}, with Cmd Click and the
        // given key as DataOfCmd. The key names come from the caller.
        socket?.sendText(JSONObject().put("method", "ms.remote.control").put("params", params).toString())
    }

    private fun open(context: Context, ip: String, secure: Boolean) {
        // The app name goes out Base64-encoded and then URL-encoded, because Base64 output can
        // hold '+', '/' and '='.
        val name = Base64.encodeToString(context.getString(R.string.app_name).toByteArray(), Base64.NO_WRAP)
        var url = "$PATH?name=" + URLEncoder.encode(name, "UTF-8")
        val factory = WebSocketFactory().setConnectionTimeout(5000)
        if (secure) {
            url = "wss://$ip:8002$url"
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(ip, null)?.let {
                url += "&token=" + URLEncoder.encode(it, "UTF-8")
            }
            // The TV's certificate is self-signed.
            factory.setSSLContext(NaiveSSLContext.getInstance("TLS")).setVerifyHostname(false)
        } else {
            url = "ws://$ip:8001$url"
        }
        val ws = factory.createSocket(url)
        socket = ws
        ws.addListener(object : WebSocketAdapter() {
            override fun onTextMessage(websocket: WebSocket, text: String) {
                if (websocket !== socket) return
                val message = JSONObject(text)
                when (message.optString("event")) {
                    "ms.channel.connect" -> {
                        // Only a non-empty token replaces the one stored under this IP, so an
                        // event without a token keeps the earlier one.
                        message.optJSONObject("data")?.optString("token")?.takeIf { it.isNotEmpty() }?.let {
                            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(ip, it).apply()
                        }
                        isConnected = true
                    }
                    "ms.channel.unauthorized" -> disconnect()
                }
            }

            // Only the secure attempt falls back, so a failing plain socket ends the attempt with
            // isConnected false.
            override fun onConnectError(websocket: WebSocket, exception: WebSocketException) {
                if (websocket !== socket) return
                Log.w(TAG, "connect to $url failed", exception)
                isConnected = false
                // Older models only have the plain socket, without tokens.
                if (secure) open(context, ip, false)
            }

            override fun onDisconnected(
                websocket: WebSocket, serverCloseFrame: WebSocketFrame?,
                clientCloseFrame: WebSocketFrame?, closedByServer: Boolean
            ) {
                // A close event from a socket that has already been replaced leaves the new
                // socket's flag alone.
                if (websocket === socket) isConnected = false
            }
        })
        // Returns at once. Success, a token or failure arrive later through the listener above.
        ws.connectAsynchronously()
    }
}
