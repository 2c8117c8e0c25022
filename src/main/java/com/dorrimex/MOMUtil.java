package com.dorrimex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Helpers that read through the application context kept by MOMApplication.
 */
public class MOMUtil {
    /**
     * Set by MOMApplication.onCreate; null until then.
     */
    static Context mContext;

    /**
     * True when the package is installed as a system app, as on a preinstalled build.
     */
    public static boolean checkPreinstallApp(String packageName) {
        try {
            ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(packageName, 0);
            // An updated system app still carries FLAG_SYSTEM; a package that is not installed
            // lands in the catch as false.
            return (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
