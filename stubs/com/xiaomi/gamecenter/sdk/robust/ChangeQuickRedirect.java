// Stand-in for the channel SDK's hot-fix hook: an installed patch that may take over numbered methods.
package com.xiaomi.gamecenter.sdk.robust;

public interface ChangeQuickRedirect {
    boolean isSupported(int methodNumber, Object[] args);

    void accessDispatch(int methodNumber, Object[] args);
}
