// Replacement for the game SDK host's HTTP client: one real HttpURLConnection request.
package com.jiuwan.sdk.net;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {
    /** Returns the body of a 2xx answer. GET sends the params as the query string, other methods as the body. */
    public String request(RequestBase request) throws IOException {
        boolean get = "GET".equals(request.getMethod());
        String params = request.getParams();
        String url = request.getUrlString();
        if (get && !TextUtils.isEmpty(params))
            url += "?" + params;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(request.getMethod());
            connection.setConnectTimeout(request.getTimeOut());
            connection.setReadTimeout(request.getTimeOut());
            if (!get && params != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2)
                throw new IOException("HTTP " + code + " from " + request.getUrlString());
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
