package app.core;

import android.content.Context;
import android.os.Process;

/** Whether this process holds a permission: 0 when granted, -1 when not. */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static int checkSelf(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
