/**
 * Part of the stand-in TV: an LG webOS TV speaking SSAP on ws://127.0.0.5:3000. "register" with a
 * known client-key is accepted at once; with pairingType PIN the TV shows a PIN and waits for
 * ssap://pairing/setPin (right PIN: "registered" with a new client-key; wrong: an error). Other
 * requests of a registered client are answered with returnValue true; the pointer input socket is
 * served at /pointer on the same port. The device description is a plain GET of "/".
 */
package standin.tv;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LgTv extends Brand {
    private final Set<String> clientKeys = ConcurrentHashMap.newKeySet();
    /** The register request id of each connection waiting for its PIN, and registered ones. */
    private final Map<WebSocketServer.Connection, String> pending = new ConcurrentHashMap<>();
    private final Set<WebSocketServer.Connection> registered = ConcurrentHashMap.newKeySet();

    LgTv(StandInTv tv) {
        super(tv, "LG", StandInTv.NET + ".5");
    }

    @Override
    protected String searchTarget() {
        return "urn:lge-com:service:webos-second-screen:1";
    }

    @Override
    protected String location() {
        return "http://" + ip + ":3000/";
    }

    @Override
    protected void open() throws Exception {
        tv.webSocket(this, 3000, false, new WebSocketServer.Handler() {
            @Override
            public void onOpen(WebSocketServer.Connection c) {
                log("ws open " + c.path);
            }

            @Override
            public void onText(WebSocketServer.Connection c, String text) throws IOException {
                if (c.path.startsWith("/pointer")) {
                    log("pointer " + text.replace("\n", " ").trim());
                } else {
                    log("ws " + text);
                    handle(c, text);
                }
            }

            @Override
            public String httpGet(String path) {
                log("GET " + path + " (:3000)");
                return path.equals("/") ? description("[LG] webOS TV Stand-in", "LG Electronics", "OLED55C1PUB",
                        "OLED55C1", "urn:schemas-upnp-org:device:Basic:1") : null;
            }
        });
    }

    private void handle(WebSocketServer.Connection c, String text) throws IOException {
        String type = StandInTv.jsonString(text, "type");
        String id = StandInTv.jsonString(text, "id");
        if ("register".equals(type)) {
            String key = StandInTv.jsonString(text, "client-key");
            if (key != null && clientKeys.contains(key)) {
                register(c, id, key);
            } else if ("PIN".equals(StandInTv.jsonString(text, "pairingType"))) {
                pending.put(c, id);
                showPin(8, "0123456789");
                c.send("{\"type\":\"response\",\"id\":\"" + id + "\",\"payload\":{\"pairingType\":\"PIN\",\"returnValue\":true}}");
            } else {
                log("prompt accepted");
                register(c, id, token());
            }
            return;
        }
        if (!"request".equals(type)) return;
        String uri = StandInTv.jsonString(text, "uri");
        if ("ssap://pairing/setPin".equals(uri)) {
            String registerId = pending.get(c);
            String pin = StandInTv.jsonString(text, "pin");
            if (registerId != null && pin != null && pin.equals(shownPin)) {
                shownPin = null;
                pending.remove(c);
                c.send(response(id, ""));
                register(c, registerId, token());
            } else {
                log("wrong PIN " + pin);
                c.send("{\"type\":\"error\",\"id\":\"" + id + "\",\"error\":\"500 Wrong PIN\",\"payload\":{}}");
            }
        } else if (!registered.contains(c)) {
            c.send("{\"type\":\"error\",\"id\":\"" + id + "\",\"error\":\"401 insufficient permissions (not registered)\",\"payload\":{}}");
        } else if ("ssap://com.webos.service.networkinput/getPointerInputSocket".equals(uri)) {
            c.send(response(id, ",\"socketPath\":\"ws://" + ip + ":3000/pointer\""));
        } else {
            log("request " + uri);
            c.send(response(id, ""));
        }
    }

    private void register(WebSocketServer.Connection c, String id, String key) throws IOException {
        clientKeys.add(key);
        registered.add(c);
        log("registered, client-key " + key);
        c.send("{\"type\":\"registered\",\"id\":\"" + id + "\",\"payload\":{\"client-key\":\"" + key + "\"}}");
    }

    private static String response(String id, String extra) {
        return "{\"type\":\"response\",\"id\":\"" + id + "\",\"payload\":{\"returnValue\":true" + extra + "}}";
    }
}
