package org.norvevik.g.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Chooses between Google (GMS) and Huawei (HMS) services for the org.norvevik.g wrappers. HMS is used
 * only where HMS Core is installed and GMS has not been chosen with useGms(); everywhere else the
 * Google side is taken.
 */
public final class GlobalEnvSetting {
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private static volatile boolean hmsAvailable;
    private static volatile boolean gmsChosen;

    private GlobalEnvSetting() {}

    /** Looks for HMS Core on the device. The second argument (a preferred side) is not used. */
    public static void init(Context context, String preference) {
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        hmsAvailable = installed;
    }

    /** Takes the Google side from now on. */
    public static void useGms() {
        gmsChosen = true;
    }

    public static boolean isHms() {
        return hmsAvailable && !gmsChosen;
    }
}
