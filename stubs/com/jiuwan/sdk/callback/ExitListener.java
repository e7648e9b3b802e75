// Stand-in for the game SDK host's exit callback: the game's answer to an exit request.
package com.jiuwan.sdk.callback;

public interface ExitListener {
    void onConfirm();

    void onCancel();
}
