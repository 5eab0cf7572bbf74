/**
 * Stand-in for ConnectSDK's webOS TV service: LG's SSAP over ws://<ip>:3000. connect() sends a
 * "register" request (with the client key saved from an earlier pairing, if any); when the TV
 * asks for its PIN, listeners get onPairingRequired(PIN_CODE) and sendPairingKey() answers with
 * ssap://pairing/setPin. "registered" brings the client key (saved per IP) and onDeviceReady.
 */
package com.connectsdk.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WebOSTVService extends DeviceService {
    public static final String ID = "webOS TV";
    public static final int PORT = 3000;
    private static final String TAG = "WebOSTVService";
    private static final String REGISTER_ID = "register_0";
    private static final String[] PERMISSIONS = {
            "LAUNCH", "CONTROL_AUDIO", "CONTROL_POWER", "CONTROL_INPUT_MEDIA_PLAYBACK",
            "CONTROL_INPUT_TV", "CONTROL_INPUT_JOYSTICK", "READ_TV_CHANNEL_LIST",
            "READ_INSTALLED_APPS", "READ_RUNNING_APPS", "CONTROL_MOUSE_AND_KEYBOARD"};

    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<String, ResponseListener<JSONObject>> responseListeners = new ConcurrentHashMap<>();
    private WebSocket socket;

    public WebOSTVService(ConnectableDevice device) {
        super(device);
    }

    @Override
    public synchronized void connect() {
        if (socket != null) socket.disconnect();
        try {
            socket = new WebSocketFactory().setConnectionTimeout(5000)
                    .createSocket("ws://" + device.getIpAddress() + ":" + PORT);
        } catch (Exception e) {
            device.onConnectionFailed(new ServiceCommandError(e.getMessage(), e));
            return;
        }
        socket.addListener(new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket ws, Map<String, List<String>> headers) throws Exception {
                ws.sendText(registerMessage().toString());
            }

            @Override
            public void onConnectError(WebSocket ws, WebSocketException e) {
                device.onConnectionFailed(new ServiceCommandError(e.getMessage(), e));
            }

            @Override
            public void onTextMessage(WebSocket ws, String text) {
                handleMessage(ws, text);
            }

            @Override
            public void onDisconnected(WebSocket ws, WebSocketFrame serverFrame, WebSocketFrame clientFrame,
                                       boolean closedByServer) {
                if (ws == socket && connected) {
                    connected = false;
                    device.onServiceDisconnected();
                }
            }
        });
        socket.connectAsynchronously();
    }

    private JSONObject registerMessage() throws JSONException {
        // The manifest sent here carries no signed block or signatures, which ConnectSDK's
        // register message for webOS includes.
        JSONObject manifest = new JSONObject()
                .put("manifestVersion", 1)
                .put("appVersion", "1.1")
                .put("permissions", new JSONArray(PERMISSIONS));
        JSONObject payload = new JSONObject()
                .put("forcePairing", false)
                .put("pairingType", pairingType == PairingType.PIN_CODE ? "PIN" : "PROMPT")
                .put("manifest", manifest);
        // ConnectSDK keeps the client key in the service's WebOSTVServiceConfig; here it is kept
        // in SharedPreferences under the TV's IP, so a TV that changes IP is asked to pair again,
        // and no key is read or saved while DiscoveryManager has no context.
        String key = clientKeys() == null ? null : clientKeys().getString(device.getIpAddress(), null);
        if (key != null) payload.put("client-key", key);
        return new JSONObject().put("type", "register").put("id", REGISTER_ID).put("payload", payload);
    }

    private void handleMessage(WebSocket ws, String text) {
        try {
            JSONObject message = new JSONObject(text);
            String type = message.optString("type");
            JSONObject payload = message.optJSONObject("payload");
            // ConnectSDK also supports subscriptions that answer many times under one id; here a
            // listener is removed at the first message carrying its id, so any later message with
            // that id falls through to the type checks below.
            ResponseListener<JSONObject> listener = responseListeners.remove(message.optString("id"));
            if (listener != null) {
                if ("error".equals(type)) listener.onError(new ServiceCommandError(message.optString("error", "webOS error")));
                else listener.onSuccess(payload);
                return;
            }
            if ("registered".equals(type)) {
                String key = payload == null ? null : payload.optString("client-key", null);
                if (key != null && clientKeys() != null) {
                    clientKeys().edit().putString(device.getIpAddress(), key).apply();
                }
                connected = true;
                device.onServiceReady();
            } else if ("error".equals(type)) {
                String error = message.optString("error", "webOS error");
                if (!connected) {
                    ws.disconnect();
                    device.onConnectionFailed(new ServiceCommandError(error));
                } else {
                    Log.w(TAG, error);
                }
            } else if ("response".equals(type) && REGISTER_ID.equals(message.optString("id"))
                    && payload != null && "PIN".equals(payload.optString("pairingType"))) {
                device.onPairingRequired(PairingType.PIN_CODE);
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad message " + text, e);
        }
    }

    @Override
    public void sendPairingKey(String pairingKey) {
        WebSocket ws = socket;
        if (ws == null) return;
        try {
            ws.sendText(request("ssap://pairing/setPin", new JSONObject().put("pin", pairingKey)).toString());
        } catch (JSONException ignored) {
        }
    }

    /** An SSAP request message with a fresh id. */
    public JSONObject request(String uri, JSONObject payload) throws JSONException {
        JSONObject message = new JSONObject().put("type", "request")
                .put("id", "req_" + nextId.getAndIncrement()).put("uri", uri);
        if (payload != null) message.put("payload", payload);
        return message;
    }

    /** Sends an SSAP request of the paired TV; listener (may be null) gets the answer's payload. */
    public void sendRequest(String uri, JSONObject payload, ResponseListener<JSONObject> listener) {
        WebSocket ws = socket;
        if (ws == null || !connected) {
            if (listener != null) listener.onError(new ServiceCommandError("not connected"));
            return;
        }
        try {
            JSONObject message = request(uri, payload);
            if (listener != null) responseListeners.put(message.getString("id"), listener);
            ws.sendText(message.toString());
        } catch (JSONException e) {
            if (listener != null) listener.onError(new ServiceCommandError(e.getMessage(), e));
        }
    }

    @Override
    public synchronized void disconnect() {
        if (socket != null) socket.disconnect();
        socket = null;
        super.disconnect();
    }

    private static SharedPreferences clientKeys() {
        Context context = DiscoveryManager.getContext();
        return context == null ? null : context.getSharedPreferences("webos_client_keys", Context.MODE_PRIVATE);
    }
}
