/**
 * Part of the stand-in TV: a Roku (External Control Protocol on HTTP port 8060). Its media player
 * channel fetches the photo, video or audio URL it is sent and prints what it played.
 */
package standin.tv;

import standin.tv.StandInTv.Request;
import standin.tv.StandInTv.Response;

public class RokuTv extends Brand {
    RokuTv(StandInTv tv) {
        super(tv, "Roku", StandInTv.NET + ".2");
    }

    @Override
    protected String searchTarget() {
        return "roku:ecp";
    }

    @Override
    protected String location() {
        return "http://" + ip + ":8060/";
    }

    @Override
    protected void open() throws Exception {
        tv.http(this, 8060, false, this::handle);
    }

    /** The installed channels, as GET /query/apps lists them. */
    static final String APPS = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>\n"
            + "<app id=\"12\" type=\"appl\" version=\"5.1\">Netflix</app>\n"
            + "<app id=\"837\" type=\"appl\" version=\"2.2\">YouTube</app>\n"
            + "<app id=\"2213\" type=\"appl\" version=\"5.3\">Roku Media Player</app>\n</apps>\n";

    Response handle(Request r) {
        // The channel tab: list, icons, launch.
        if (r.method.equals("GET") && r.path.equals("/query/apps")) return Response.xml(APPS);
        if (r.method.equals("GET") && r.path.startsWith("/query/icon/")) return Response.icon(r.path);
        if (r.method.equals("POST") && r.path.startsWith("/launch/")) {
            // The launch is only logged and no channel starts, unlike a real Roku.
            log("launch channel " + r.path.substring("/launch/".length()));
            return Response.ok();
        }
        if (r.method.equals("GET") && r.path.equals("/")) {
            return Response.xml(description("Roku Stand-in", "Roku", "Roku Ultra", "4800X", "urn:roku-com:device:player:1-0"));
        }
        if (r.method.equals("POST") && r.path.startsWith("/keypress/")) {
            log("key " + r.path.substring("/keypress/".length()));
            // Keys other than VolumeUp, VolumeDown, Play and Back change no state here, whereas a
            // real Roku acts on each key.
            mediaKey(r.path.substring("/keypress/".length()));
            return Response.ok();
        }
        if (r.method.equals("POST") && r.path.equals("/input/15985")) return playMedia(r);
        // Other ECP requests that a real Roku answers, such as /query/device-info, get 404 here.
        return null;
    }

    // ---- The media player channel: POST /input/15985?t=p|v|a&u=<media URL>; keys control it. ----

    private String media;
    private boolean paused;
    private int volume = 20;

    private synchronized Response playMedia(Request r) {
        String kind = param(r.query, "t");
        String url = param(r.query, "u");
        if (url == null) return Response.status(400);
        String what = "p".equals(kind) ? "photo" : "a".equals(kind) ? "audio" : "video";
        try {
            log("played " + what + " " + url + ": " + DlnaRenderer.fetch(url));
        } catch (Exception e) {
            log("cannot play " + what + " " + url + ": " + e);
            return Response.status(500);
        }
        media = url;
        paused = false;
        return Response.ok();
    }

    private synchronized void mediaKey(String key) {
        if (key.equals("VolumeUp") || key.equals("VolumeDown")) {
            volume = Math.max(0, Math.min(100, volume + (key.equals("VolumeUp") ? 1 : -1)));
            log("volume " + volume);
        } else if (media != null && key.equals("Play")) {
            paused = !paused;
            log((paused ? "pause " : "resume ") + media);
        } else if (media != null && key.equals("Back")) {
            log("stop " + media);
            media = null;
        }
    }

    private static String param(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return java.net.URLDecoder.decode(pair.substring(name.length() + 1), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
