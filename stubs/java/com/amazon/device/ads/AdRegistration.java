// Stand-in for Amazon Publisher Services (APS / TAM, com.amazon.android:aps-sdk, not served on Maven Central): the SDK registration. It records its settings only; nothing is sent.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static boolean useGeoLocation;
    private static String appKey;

    private AdRegistration() {}

    private static final AdRegistration INSTANCE = new AdRegistration();

    public static AdRegistration getInstance(String key, Context context) {
        appKey = key;
        return INSTANCE;
    }

    public static void useGeoLocation(boolean enabled) {
        useGeoLocation = enabled;
    }

    public static boolean isInitialized() {
        return appKey != null;
    }
}
