/**
 * Stand-in for vimeoextractor: reads a Vimeo video's player config JSON (progressive files, title,
 * thumbnails) on a background thread. The config address is a setting, so runs can point it at a
 * server on this machine.
 */
package vimeoextractor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VimeoExtractor {
    /** The config of video {@code <id>} is read from {@code baseUrl + <id> + "/config"}. */
    public static String baseUrl = "https://player.vimeo.com/video/";
    private static final Pattern VIDEO_ID = Pattern.compile("vimeo\\.com/(?:.*/)?(\\d+)(?=$|[/?#])");
    private static final VimeoExtractor instance = new VimeoExtractor();

    public static VimeoExtractor getInstance() {
        return instance;
    }

    public void fetchVideoWithURL(String url, String referrer, OnVimeoExtractionListener listener) {
        new Thread(() -> {
            VimeoVideo video;
            try {
                video = fetch(url, referrer);
            } catch (Exception e) {
                listener.onFailure(e);
                return;
            }
            listener.onSuccess(video);
        }).start();
    }

    private static VimeoVideo fetch(String url, String referrer) throws IOException {
        Matcher matcher = VIDEO_ID.matcher(url);
        if (!matcher.find()) {
            throw new IOException("No Vimeo video id in " + url);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + matcher.group(1) + "/config").openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (referrer != null) {
            connection.setRequestProperty("Referer", referrer);
        }
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + connection.getURL());
            }
            JsonObject config;
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                config = JsonParser.parseReader(reader).getAsJsonObject();
            }
            Map<String, String> streams = new LinkedHashMap<>();
            for (JsonElement file : config.getAsJsonObject("request").getAsJsonObject("files").getAsJsonArray("progressive")) {
                streams.put(file.getAsJsonObject().get("quality").getAsString(), file.getAsJsonObject().get("url").getAsString());
            }
            JsonObject videoJson = config.getAsJsonObject("video");
            Map<String, String> thumbs = new LinkedHashMap<>();
            if (videoJson.has("thumbs")) {
                for (Map.Entry<String, JsonElement> thumb : videoJson.getAsJsonObject("thumbs").entrySet()) {
                    thumbs.put(thumb.getKey(), thumb.getValue().getAsString());
                }
            }
            return new VimeoVideo(videoJson.get("title").getAsString(), streams, thumbs);
        } finally {
            connection.disconnect();
        }
    }
}
