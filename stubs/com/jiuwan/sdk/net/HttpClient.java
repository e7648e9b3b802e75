// Replacement for the game SDK host's HTTP client: one real HttpURLConnection request.
package com.jiuwan.sdk.net;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {
    /** Returns the body of a 2xx answer. The params go as the query string, as the reports' GET needs. */
    public String request(RequestBase request) throws IOException {
        String url = request.getUrlString();
        if (!TextUtils.isEmpty(request.getParams()))
            url += "?" + request.getParams();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(request.getMethod());
            connection.setConnectTimeout(request.getTimeOut());
            connection.setReadTimeout(request.getTimeOut());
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
