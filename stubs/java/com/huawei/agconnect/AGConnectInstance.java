// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): AppGallery Connect core, the instance.
package com.huawei.agconnect;

import android.content.Context;

public final class AGConnectInstance {
    private static AGConnectInstance instance;
    private final Context context;

    private AGConnectInstance(Context context) {
        this.context = context;
    }

    public static AGConnectInstance getInstance() { return instance; }

    public static synchronized void initialize(Context context) {
        if (instance == null) instance = new AGConnectInstance(context.getApplicationContext());
    }

    public Context getContext() { return context; }
}
