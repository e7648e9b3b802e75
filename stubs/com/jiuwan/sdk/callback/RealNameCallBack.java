// Stand-in for the game SDK host's real-name callback, which the plug-in takes and leaves unused.
package com.jiuwan.sdk.callback;

public interface RealNameCallBack {
}
