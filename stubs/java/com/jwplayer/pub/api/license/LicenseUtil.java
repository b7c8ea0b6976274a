// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the licence key store. The key is only kept; nothing checks it.
package com.jwplayer.pub.api.license;

import android.content.Context;

public final class LicenseUtil {
    public void setLicenseKey(Context context, String licenseKey) {
        context.getSharedPreferences("jwplayer_license", Context.MODE_PRIVATE).edit().putString("key", licenseKey).apply();
    }
}
