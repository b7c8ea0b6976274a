/*
 * Checks once, at class load, whether the platform has TelephonyManager.CellInfoCallback, and
 * reads the mobile country code from an operator string. getMcc returns an empty string in
 * airplane mode, when no TelephonyManager is available, or when there is no operator string of at
 * least three characters.
 */
package com.huawei.location.crowdsourcing.common.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogConsole;

public class TelephonyUtil {
    public static final boolean callbackSupported;

    static {
        Class<?> cls;
        try {
            // Looked up by name so that a missing class raises ClassNotFoundException here instead
            // of failing to link.
            cls = Class.forName("android.telephony.TelephonyManager$CellInfoCallback");
        } catch (ClassNotFoundException e) {
            LogConsole.w("ReflectionUtils",
                    "className not found:".concat("android.telephony.TelephonyManager$CellInfoCallback"));
            cls = null;
        }
        boolean supported = false;
        if (cls != null) {
            LogConsole.i("TelephonyService", "support CallBack");
            supported = true;
        } else {
            LogConsole.e("TelephonyService", "not support CallBack");
        }
        callbackSupported = supported;
    }

    public static String getMcc(Context context) {
        TelephonyManager telephonyManager;
        String simOperator = null;
        boolean airplaneModeOn;
        // Reads the global airplane-mode setting through the application context, not the context
        // passed in; a missing setting defaults to 0, meaning off.
        if (Settings.Global.getInt(ContextUtil.getContext().getApplicationContext().getContentResolver(), "airplane_mode_on", 0) != 0) {
            airplaneModeOn = true;
        } else {
            airplaneModeOn = false;
        }
        if (airplaneModeOn) {
            return "";
        }
        Object systemService = context.getSystemService("phone");
        if (!(systemService instanceof TelephonyManager)) {
            telephonyManager = null;
        } else {
            telephonyManager = (TelephonyManager) systemService;
        }
        if (telephonyManager == null) {
            return "";
        }
        // CDMA phones: use the SIM operator only when the SIM is ready and not roaming
        if (telephonyManager.getPhoneType() == 2) {
            if (telephonyManager.getSimState() == 5 && !telephonyManager.isNetworkRoaming()) {
                simOperator = telephonyManager.getSimOperator();
            }
        } else {
            simOperator = telephonyManager.getNetworkOperator();
        }
        // Guards the substring: a null value or a string such as "31" is too short to hold a
        // three-digit MCC.
        if (simOperator == null || simOperator.length() < 3) {
            LogConsole.w("TelephonyService", "mcc is Empty");
            return "";
        }
        // The operator string starts with the MCC, so "31026" yields "310".
        return simOperator.substring(0, 3);
    }
}
