// Replacement for the game SDK host's request callback.
package com.jiuwan.sdk.net;

public interface Response<T> {
    void onSuccess(int requestId, String message, T data);

    void onFailure(int errorNo, String errorMessage);
}
