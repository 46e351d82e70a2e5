package calculator.vaultkd.vaultapp;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The device admin behind the protection switch. When the admin is removed, from the settings
 * screen or the system's, protection is recorded as off.
 */
public class AdminReceiver extends DeviceAdminReceiver {
    @Override
    public void onDisabled(Context context, Intent intent) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("vProtection", false).commit();
    }
}
