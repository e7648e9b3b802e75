// Replacement for the game SDK host's request runner: logs each request and runs it off the calling thread.
package com.jiuwan.sdk.net;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestManager {
    private static final String TAG = "RequestManager";
    private static final RequestManager instance = new RequestManager();
    private final AtomicInteger lastId = new AtomicInteger();

    public static RequestManager getInstance() {
        return instance;
    }

    public void excute(HttpClient client, RequestBase request, Response<String> response) {
        int requestId = lastId.incrementAndGet();
        Log.i(TAG, request.getMethod() + " " + request.getUrlString() + "?" + request.getParams());
        new Thread(() -> {
            String body;
            try {
                body = client.request(request);
            } catch (IOException e) {
                if (request.isReportFailed())
                    Log.w(TAG, "request " + requestId + " failed: " + request.getUrlString(), e);
                response.onFailure(-1, String.valueOf(e));
                return;
            }
            response.onSuccess(requestId, "ok", body);
        }).start();
    }
}
