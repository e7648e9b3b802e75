// Stand-in for the channel SDK's hot-fix dispatcher: lets an installed patch take a call.
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxy {
    public static class Result {
        /** True only when the installed redirect supported the call and handled it. */
        public boolean a;
    }

    public static Result a(Object[] args, Object receiver, ChangeQuickRedirect redirect, boolean isStatic,
                           int methodNumber, Class[] paramTypes, Class returnType) {
        Result result = new Result();
        if (redirect != null && redirect.isSupported(methodNumber, args)) {
            redirect.accessDispatch(methodNumber, args);
            result.a = true;
        }
        return result;
    }
}
