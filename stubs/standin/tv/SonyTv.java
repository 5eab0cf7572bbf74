/**
 * Part of the stand-in TV: a Sony BRAVIA on port 80. /sony/accessControl registers the app by PIN
 * (Basic ":0" makes the TV show a PIN and answer 401, unless the client is registered already;
 * the right PIN gives 200 and an auth cookie); /sony/IRCC takes X_SendIRCC key codes with that
 * cookie. The DLNA description is at /dmr.xml, its media renderer at /upnp/control/*.
 */
package standin.tv;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.tv.StandInTv.Request;
import standin.tv.StandInTv.Response;

public class SonyTv extends Brand {
    static final String SOAP_ACTION = "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"";
    private final Set<String> clients = ConcurrentHashMap.newKeySet();
    private final Set<String> cookies = ConcurrentHashMap.newKeySet();
    private final DlnaRenderer dlna = new DlnaRenderer(this);

    SonyTv(StandInTv tv) {
        super(tv, "Sony", StandInTv.NET + ".4");
    }

    /** Forgets the phones registered so far, as after a reset of the TV. */
    public void forgetPhones() {
        clients.clear();
    }

    @Override
    protected String searchTarget() {
        return "urn:schemas-upnp-org:device:MediaRenderer:1";
    }

    @Override
    protected String location() {
        return "http://" + ip + "/dmr.xml";
    }

    @Override
    protected void open() throws Exception {
        tv.http(this, 80, false, this::handle);
    }

    Response handle(Request r) {
        if (r.method.equals("GET") && r.path.equals("/dmr.xml")) {
            return Response.xml(DlnaRenderer.withServices(description("Sony BRAVIA Stand-in", "Sony Corporation",
                    "KD-55X85J", "X85J", "urn:schemas-upnp-org:device:MediaRenderer:1")));
        }
        if (r.method.equals("POST") && r.path.equals("/sony/accessControl")) return accessControl(r);
        if (r.method.equals("POST") && r.path.equals("/sony/IRCC")) return ircc(r);
        if (r.method.equals("POST") && r.path.equals("/sony/appControl")) return appControl(r);
        if (r.method.equals("GET") && r.path.startsWith("/sony/icon/")) return Response.icon(r.path);
        return dlna.handle(r);
    }

    private Response accessControl(Request r) {
        String clientId = StandInTv.jsonString(r.body, "clientid");
        String nickname = StandInTv.jsonString(r.body, "nickname");
        String pin = basicPassword(r.header("Authorization"));
        String shown = shownPin;
        if (shown != null && shown.equals(pin)) {
            shownPin = null;
            clients.add(String.valueOf(clientId));
            return registered(clientId, nickname);
        }
        if ("0".equals(pin) && clients.contains(String.valueOf(clientId))) return registered(clientId, nickname);
        if ("0".equals(pin)) showPin(4, "0123456789");
        else log("wrong PIN " + pin);
        return Response.json(401, "{\"error\":[401,\"Unauthorized\"],\"id\":1002}");
    }

    private Response registered(String clientId, String nickname) {
        String cookie = "auth=" + token();
        cookies.add(cookie);
        log("registered " + clientId + " as " + nickname);
        return Response.json(200, "{\"result\":[],\"id\":1002}")
                .header("Set-Cookie", cookie + "; Path=/sony/; Max-Age=1209600");
    }

    /** getApplicationList lists the apps, setActiveApp opens one; both need the auth cookie. */
    private Response appControl(Request r) {
        String cookie = r.header("Cookie");
        // Only the first name=value pair of the Cookie header is compared with the issued cookies,
        // so an auth cookie sent after another cookie is refused, while a real BRAVIA reads the
        // whole header.
        String auth = cookie == null ? null : cookie.split(";")[0].trim();
        if (auth == null || !cookies.contains(auth)) {
            log("appControl refused (Cookie " + cookie + ")");
            return Response.status(403);
        }
        String method = StandInTv.jsonString(r.body, "method");
        if ("setActiveApp".equals(method)) {
            log("open app " + StandInTv.jsonString(r.body, "uri"));
            // The URI is only logged and no app opens, unlike a real BRAVIA; the ids in these
            // answers are fixed rather than echoed from the request.
            return Response.json(200, "{\"result\":[],\"id\":601}");
        }
        if (!"getApplicationList".equals(method)) return Response.json(200, "{\"error\":[12,\"No Such Method\"],\"id\":60}");
        StringBuilder apps = new StringBuilder();
        // The same two fixed apps come back every time, unlike a real BRAVIA, which lists its
        // installed apps.
        for (String[] app : new String[][]{{"Netflix", "com.sony.dtv.com.netflix.ninja.com.netflix.ninja.MainActivity"},
                {"YouTube", "com.sony.dtv.com.google.android.youtube.tv.com.google.android.apps.youtube.tv.activity.ShellActivity"}}) {
            if (apps.length() > 0) apps.append(',');
            apps.append("{\"title\":\"").append(app[0]).append("\",\"uri\":\"").append(app[1])
                    .append("\",\"icon\":\"http://").append(ip).append("/sony/icon/").append(app[0]).append(".png\"}");
        }
        return Response.json(200, "{\"result\":[[" + apps + "]],\"id\":60}");
    }

    private Response ircc(Request r) {
        String cookie = r.header("Cookie");
        String auth = cookie == null ? null : cookie.split(";")[0].trim();
        if (!SOAP_ACTION.equals(r.header("SOAPACTION")) || auth == null || !cookies.contains(auth)) {
            log("IRCC refused (SOAPACTION " + r.header("SOAPACTION") + ", Cookie " + cookie + ")");
            return Response.status(403);
        }
        Matcher m = Pattern.compile("<IRCCCode>(.*?)</IRCCCode>").matcher(r.body);
        // The IRCC code is only logged and no key takes effect, unlike a real BRAVIA.
        log("key " + (m.find() ? m.group(1) : "?"));
        return Response.xml("<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:X_SendIRCCResponse xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"/></s:Body></s:Envelope>");
    }

    private static String basicPassword(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return null;
        try {
            String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            return colon < 0 ? null : pair.substring(colon + 1);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
