/**
 * Part of the stand-in TV: a Samsung Tizen TV. DLNA media renderer (description and control) on
 * 9197; remote control websocket /api/v2/channels/samsung.remote.control on 8001 (ws) and 8002
 * (wss), which "accepts" the Allow prompt at once and sends ms.channel.connect with a token.
 */
package standin.tv;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.tv.StandInTv.Request;
import standin.tv.StandInTv.Response;

public class SamsungTv extends Brand {
    static final String REMOTE_PATH = "/api/v2/channels/samsung.remote.control";
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final DlnaRenderer dlna = new DlnaRenderer(this);

    SamsungTv(StandInTv tv) {
        super(tv, "Samsung", StandInTv.NET + ".3");
    }

    @Override
    protected String searchTarget() {
        return "urn:schemas-upnp-org:device:MediaRenderer:1";
    }

    @Override
    protected String location() {
        return "http://" + ip + ":9197/dmr";
    }

    @Override
    protected void open() throws Exception {
        tv.http(this, 9197, false, this::handle);
        WebSocketServer.Handler remote = new WebSocketServer.Handler() {
            @Override
            public void onOpen(WebSocketServer.Connection c) throws IOException {
                onRemoteOpen(c);
            }

            @Override
            public void onText(WebSocketServer.Connection c, String text) {
                // Remote key commands are only logged and nothing on the TV changes, unlike a real
                // Tizen TV.
                log("ws " + text);
                String key = StandInTv.jsonString(text, "DataOfCmd");
                if (key != null) log("key " + key);
            }
        };
        tv.webSocket(this, 8001, false, remote);
        tv.webSocket(this, 8002, true, remote);
    }

    Response handle(Request r) {
        if (r.method.equals("GET") && r.path.equals("/dmr")) {
            return Response.xml(DlnaRenderer.withServices(description("[TV] Samsung Stand-in", "Samsung Electronics",
                    "UE55RU7400", "AllShare1.0", "urn:schemas-upnp-org:device:MediaRenderer:1")));
        }
        return dlna.handle(r);
    }

    private void onRemoteOpen(WebSocketServer.Connection c) throws IOException {
        log("ws open " + c.path);
        if (!c.path.startsWith(REMOTE_PATH)) return;
        String appName = param(c.path, "name");
        if (appName != null) {
            try {
                appName = new String(Base64.getDecoder().decode(appName), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
            }
        }
        String token = param(c.path, "token");
        if (token == null || !tokens.contains(token)) {
            token = token();
            tokens.add(token);
            log("Allow prompt for \"" + appName + "\": allowed, token " + token);
        }
        c.send("{\"event\":\"ms.channel.connect\",\"data\":{\"id\":\"" + token()
                + "\",\"clients\":[],\"token\":\"" + token + "\"}}");
    }

    private static String param(String path, String name) {
        int q = path.indexOf('?');
        if (q < 0) return null;
        for (String pair : path.substring(q + 1).split("&")) {
            if (pair.startsWith(name + "=")) {
                return java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
