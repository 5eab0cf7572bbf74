/**
 * Stand-in for the jaku library's KeypressRequest: a Roku ECP key press, POST
 * {@code <url>/keypress/<key>} with an empty body, url being "http://<ip>:8060".
 */
package com.jaku.request;

public class KeypressRequest {
    private final String url;
    private final String key;

    public KeypressRequest(String url, String key) {
        this.url = url;
        this.key = key;
    }

    public String getEndpoint() {
        return url + "/keypress/" + key;
    }

    public String getMethod() {
        return "POST";
    }
}
