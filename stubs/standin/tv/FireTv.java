/**
 * Part of the stand-in TV: a Fire TV. DIAL on HTTP 8009 (description /dd.xml, POST
 * /apps/FireTVRemote starts the remote receiver); the receiver's API on HTTPS 8080 with a
 * self-signed certificate: pin/display shows a 4-digit PIN, pin/verify answers the client token
 * (or "" for a wrong PIN); every other /v1/ request needs x-client-token.
 */
package standin.tv;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.tv.StandInTv.Request;
import standin.tv.StandInTv.Response;

public class FireTv extends Brand {
    static final String API_KEY = "0987654321";
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    FireTv(StandInTv tv) {
        super(tv, "Fire TV", StandInTv.NET + ".6");
    }

    @Override
    protected String searchTarget() {
        return "urn:dial-multiscreen-org:service:dial:1";
    }

    @Override
    protected String location() {
        return "http://" + ip + ":8009/dd.xml";
    }

    @Override
    protected void open() throws Exception {
        tv.http(this, 8009, false, this::dial);
        tv.http(this, 8080, true, this::api);
    }

    Response dial(Request r) {
        // App icons of the apps list (plain HTTP, so the phone's image loader needs no TLS trust).
        if (r.method.equals("GET") && r.path.startsWith("/icons/")) return Response.icon(r.path);
        if (r.method.equals("GET") && r.path.equals("/dd.xml")) {
            return Response.xml(description("Fire TV Stand-in", "Amazon", "AFTMM", "AFTMM",
                    "urn:dial-multiscreen-org:device:dial:1"));
        }
        // Nothing is launched here: a DIAL server answers a started app with 201 and a LOCATION
        // header, while this one only logs and sends a bare 201.
        if (r.method.equals("POST") && r.path.equals("/apps/FireTVRemote")) {
            log("remote receiver started");
            return Response.status(201);
        }
        return null;
    }

    Response api(Request r) {
        if (!API_KEY.equals(r.header("x-api-key"))) return Response.status(403);
        if (r.method.equals("POST") && r.path.equals("/v1/FireTV/pin/display")) {
            showPin(4, "0123456789");
            return Response.json(200, "{\"description\":\"OK\"}");
        }
        if (r.method.equals("POST") && r.path.equals("/v1/FireTV/pin/verify")) {
            String pin = StandInTv.jsonString(r.body, "pin");
            if (pin != null && pin.equals(shownPin)) {
                shownPin = null;
                String token = token();
                tokens.add(token);
                log("paired, client token " + token);
                return Response.json(200, "{\"description\":\"" + token + "\"}");
            }
            log("wrong PIN " + pin);
            return Response.json(200, "{\"description\":\"\"}");
        }
        if (!tokens.contains(String.valueOf(r.header("x-client-token")))) return Response.status(401);
        if (r.method.equals("GET") && r.path.equals("/v1/FireTV/apps")) {
            StringBuilder apps = new StringBuilder("[");
            // The same three fixed apps come back every time, unlike a real Fire TV, which lists
            // what is installed.
            for (String[] app : new String[][]{{"com.netflix.ninja", "Netflix"},
                    {"com.amazon.firetv.youtube", "YouTube"}, {"com.amazon.avod", "Prime Video"}}) {
                if (apps.length() > 1) apps.append(',');
                apps.append("{\"appId\":\"").append(app[0]).append("\",\"name\":\"").append(app[1])
                        .append("\",\"iconArtSmallUri\":\"http://").append(ip).append(":8009/icons/")
                        .append(app[0]).append(".png\"}");
            }
            return Response.json(200, apps.append(']').toString());
        }
        // Any other /v1/ path with a known token is only logged and answered OK, even paths a real
        // Fire TV lacks, and no key or app action takes place.
        if (r.path.startsWith("/v1/")) {
            log("command " + r.path + (r.query == null ? "" : "?" + r.query));
            return Response.json(200, "{\"description\":\"OK\"}");
        }
        return null;
    }
}
