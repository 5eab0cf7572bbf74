/** Stand-in for vimeoextractor: a video's title, streams (quality such as "720p" to URL) and thumbnails (size key to URL). */
package vimeoextractor;

import java.util.Map;

public class VimeoVideo {
    private final String title;
    private final Map<String, String> streams;
    private final Map<String, String> thumbs;

    VimeoVideo(String title, Map<String, String> streams, Map<String, String> thumbs) {
        this.title = title;
        this.streams = streams;
        this.thumbs = thumbs;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getStreams() {
        return streams;
    }

    public Map<String, String> getThumbs() {
        return thumbs;
    }
}
