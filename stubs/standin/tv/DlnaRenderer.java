/**
 * Part of the stand-in TV: the DLNA media renderer of a brand (UPnP AVTransport and
 * RenderingControl over SOAP, on the brand's description server). It fetches each media URL it
 * is told to play, prints what it played and every control request (play, pause, seek, stop,
 * volume), and reports a play position that runs with the clock. It does not decode media: video
 * and audio last MEDIA_MS.
 */
package standin.tv;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.tv.StandInTv.Request;
import standin.tv.StandInTv.Response;

class DlnaRenderer {
    static final String AV_TRANSPORT_PATH = "/upnp/control/AVTransport";
    static final String RENDERING_CONTROL_PATH = "/upnp/control/RenderingControl";
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";
    /**
     * Every non-image medium reports this fixed two-minute duration whatever its real length,
     * because nothing is decoded, while a real renderer reports the track's own duration.
     */
    static final long MEDIA_MS = 120_000;

    private final Brand brand;
    private String uri;
    private String mimeType = "";
    private boolean fetched;
    private String state = "NO_MEDIA_PRESENT";
    private long positionMs;
    private long playingSince;
    private int volume = 20;

    DlnaRenderer(Brand brand) {
        this.brand = brand;
    }

    /** The device description with the renderer's two services added. */
    static String withServices(String description) {
        return description.replace("</device>", "<serviceList>\n"
                + service(AV_TRANSPORT, "AVTransport", AV_TRANSPORT_PATH)
                + service(RENDERING_CONTROL, "RenderingControl", RENDERING_CONTROL_PATH)
                + "</serviceList>\n</device>");
    }

    private static String service(String type, String id, String controlPath) {
        // Event subscription URLs are advertised, yet this class sends no state-change events,
        // where a real renderer notifies subscribers.
        return "<service><serviceType>" + type + "</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:" + id + "</serviceId>"
                + "<SCPDURL>/upnp/" + id + ".xml</SCPDURL>"
                + "<controlURL>" + controlPath + "</controlURL>"
                + "<eventSubURL>/upnp/event/" + id + "</eventSubURL></service>\n";
    }

    /** Answers a SOAP action on one of the control paths; null for any other request. */
    synchronized Response handle(Request r) {
        if (!r.method.equals("POST")) return null;
        boolean av = r.path.equals(AV_TRANSPORT_PATH);
        if (!av && !r.path.equals(RENDERING_CONTROL_PATH)) return null;
        String soapAction = r.header("SOAPACTION");
        String action = soapAction == null ? "" : soapAction.replace("\"", "");
        action = action.substring(action.indexOf('#') + 1);
        String type = av ? AV_TRANSPORT : RENDERING_CONTROL;
        switch (action) {
            case "SetAVTransportURI": {
                uri = arg(r.body, "CurrentURI");
                String metadata = arg(r.body, "CurrentURIMetaData");
                Matcher m = Pattern.compile("protocolInfo=\"[^:]*:[^:]*:([^:\"]*)").matcher(metadata == null ? "" : metadata);
                mimeType = m.find() ? m.group(1) : "";
                fetched = false;
                state = "STOPPED";
                positionMs = 0;
                brand.log("media " + uri + " (" + mimeType + ")");
                return answer(type, action, "");
            }
            case "Play": {
                if (uri == null) return fault(701, "Transition not available");
                if (!fetched) {
                    try {
                        // The body is read once, only to count its bytes, and a later Play of the
                        // same URI, even after Stop, fetches nothing.
                        brand.log("played " + uri + ": " + fetch(uri));
                    } catch (Exception e) {
                        brand.log("cannot play " + uri + ": " + e);
                        return fault(716, "Resource not found");
                    }
                    fetched = true;
                }
                if (!state.equals("PLAYING")) {
                    playingSince = System.currentTimeMillis();
                    state = "PLAYING";
                }
                brand.log("play");
                return answer(type, action, "");
            }
            case "Pause":
                positionMs = position();
                state = "PAUSED_PLAYBACK";
                brand.log("pause at " + time(positionMs));
                return answer(type, action, "");
            case "Stop":
                state = "STOPPED";
                positionMs = 0;
                brand.log("stop");
                return answer(type, action, "");
            case "Seek":
                positionMs = Math.min(millis(arg(r.body, "Target")), duration());
                playingSince = System.currentTimeMillis();
                brand.log("seek to " + time(positionMs));
                return answer(type, action, "");
            case "GetPositionInfo": {
                long position = position();
                return answer(type, action, "<Track>1</Track><TrackDuration>" + time(duration()) + "</TrackDuration>"
                        + "<TrackURI>" + xml(uri == null ? "" : uri) + "</TrackURI>"
                        + "<RelTime>" + time(position) + "</RelTime><AbsTime>" + time(position) + "</AbsTime>");
            }
            case "GetTransportInfo":
                position();
                return answer(type, action, "<CurrentTransportState>" + state + "</CurrentTransportState>"
                        + "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>");
            case "GetVolume":
                return answer(type, action, "<CurrentVolume>" + volume + "</CurrentVolume>");
            case "SetVolume":
                try {
                    volume = Math.max(0, Math.min(100, Integer.parseInt(arg(r.body, "DesiredVolume").trim())));
                } catch (RuntimeException e) {
                    return fault(402, "Invalid Args");
                }
                brand.log("volume " + volume);
                return answer(type, action, "");
            default:
                brand.log("unknown action " + soapAction);
                return fault(401, "Invalid Action");
        }
    }

    private long duration() {
        return mimeType.startsWith("image/") ? 0 : MEDIA_MS;
    }

    /** The play position now; playing past the end finishes the media. */
    private long position() {
        if (!state.equals("PLAYING")) return positionMs;
        long position = positionMs + System.currentTimeMillis() - playingSince;
        // Playback ends only when something calls position(), such as Pause, GetPositionInfo or
        // GetTransportInfo, and no timer stops it, so the state stays PLAYING past the end until
        // one of these runs.
        if (duration() > 0 && position >= duration()) {
            state = "STOPPED";
            positionMs = 0;
            brand.log("finished " + uri);
            return duration();
        }
        return position;
    }

    /** GETs the URL as a TV would; says what came back. */
    static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code >= 400) throw new IllegalStateException("HTTP " + code);
            long bytes = 0;
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[65536];
                int n;
                while ((n = in.read(buffer)) > 0) bytes += n;
            }
            return "HTTP " + code + ", " + bytes + " bytes, " + connection.getContentType();
        } finally {
            connection.disconnect();
        }
    }

    private static Response answer(String type, String action, String values) {
        return Response.xml("<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + "Response xmlns:u=\"" + type + "\">" + values + "</u:" + action + "Response>"
                + "</s:Body></s:Envelope>");
    }

    private static Response fault(int code, String description) {
        return new Response(500, "text/xml; charset=utf-8", "<?xml version=\"1.0\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><s:Fault>"
                + "<faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode>"
                + "<errorDescription>" + description + "</errorDescription></UPnPError>"
                + "</detail></s:Fault></s:Body></s:Envelope>");
    }

    /** The text of an argument element in a SOAP body, unescaped. */
    private static String arg(String body, String name) {
        Matcher m = Pattern.compile("<(?:[\\w-]+:)?" + name + "(?:\\s[^>]*)?>([^<]*)<").matcher(body);
        if (!m.find()) return null;
        return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    private static long millis(String time) {
        if (time == null) return 0;
        String[] parts = time.trim().split(":");
        if (parts.length != 3) return 0;
        try {
            return Long.parseLong(parts[0]) * 3600_000 + Long.parseLong(parts[1]) * 60_000
                    + Math.round(Double.parseDouble(parts[2]) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
