// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): HMS Push Kit, the messaging client. There is no push server: topic calls succeed locally.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

public final class HmsMessaging {
    private static HmsMessaging instance;
    private boolean autoInitEnabled;

    private HmsMessaging() {}

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) instance = new HmsMessaging();
        return instance;
    }

    public boolean isAutoInitEnabled() { return autoInitEnabled; }

    public void setAutoInitEnabled(boolean enabled) { autoInitEnabled = enabled; }

    public Task<Void> subscribe(String topic) { return Tasks.fromResult(null); }

    public Task<Void> unsubscribe(String topic) { return Tasks.fromResult(null); }

    public Task<Void> turnOnPush() { return Tasks.fromResult(null); }

    public Task<Void> turnOffPush() { return Tasks.fromResult(null); }
}
