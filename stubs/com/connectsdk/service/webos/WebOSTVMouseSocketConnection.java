/**
 * Stand-in for ConnectSDK's webOS pointer input socket: the websocket a webOS TV names in its
 * answer to ssap://com.webos.service.networkinput/getPointerInputSocket. Remote buttons go over it
 * as "type:button\nname:NAME\n\n" frames.
 */
package com.connectsdk.service.webos;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;

import java.io.IOException;

public class WebOSTVMouseSocketConnection {
    private final WebSocket socket;

    public WebOSTVMouseSocketConnection(String socketPath) throws IOException {
        socket = new WebSocketFactory().setConnectionTimeout(5000).createSocket(socketPath);
    }

    /** Opens the socket; blocks until it is open or failed. */
    public void connect() throws WebSocketException {
        socket.connect();
    }

    public boolean isConnected() {
        return socket.isOpen();
    }

    /** Presses a button by its webOS name, e.g. UP, ENTER, BACK, HOME, EXIT or a digit. */
    public void button(String name) {
        socket.sendText("type:button\nname:" + name + "\n\n");
    }

    public void disconnect() {
        socket.disconnect();
    }
}
