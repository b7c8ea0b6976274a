// Stand-in for AppsFlyer's optional licence-verification library (com.appsflyer.lvl, not served on Maven
// Central). The AppsFlyer SDK (served) links against it; without it the JVM cannot load the SDK's class
// that calls it. No licence service is reachable on this host, so every check reports a failure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {}

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no licence verification service"));
    }
}
