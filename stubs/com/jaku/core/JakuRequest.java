/**
 * Stand-in for the jaku library's JakuRequest: sends a Roku ECP request and blocks until it is
 * answered. The parser is unused (the app reads no answer).
 */
package com.jaku.core;

import com.jaku.request.KeypressRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JakuRequest {
    private final KeypressRequest request;

    public JakuRequest(KeypressRequest request, Object parser) {
        this.request = request;
    }

    /** Sends the request with an empty body; returns the HTTP status code. */
    public int send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getEndpoint()).openConnection();
        try {
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestMethod(request.getMethod());
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(0);
            try (OutputStream out = connection.getOutputStream()) {
                out.flush();
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
