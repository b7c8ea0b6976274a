// Stand-in for Microsoft Clarity's entry point (com.microsoft.clarity:clarity, not served on Maven Central).
// It records nothing and sends nothing; the calls only answer as the SDK would when it is not running.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private Clarity() {}

    public static boolean initialize(Context context, ClarityConfig config) {
        return false;
    }

    public static boolean sendCustomEvent(String value) {
        return false;
    }

    public static boolean setCurrentScreenName(String screenName) {
        return false;
    }

    public static boolean setCustomUserId(String customUserId) {
        return false;
    }
}
