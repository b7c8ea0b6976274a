/*
 * Builds GRS base info, sets its service country and creates a GrsClient from it. It then starts
 * an asynchronous URL query that reports to a new GrsUtil$1 callback. The app name is set only
 * when the checked value is non-empty, and TextUtils.isEmpty treats null as empty.
 */
package com.huawei.wisesecurity.kfs.grs;

import android.text.TextUtils;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.wisesecurity.kfs.util.GrsUtil$1;

public final class KfsGrs$3 implements Runnable {
    @Override
    public final void run() {
        GrsBaseInfo grsBaseInfo = new GrsBaseInfo();
        if (!TextUtils.isEmpty(null)) {
            grsBaseInfo.setAppName(null);
        }
        grsBaseInfo.setSerCountry(null);
        GrsClient grsClient = new GrsClient(null, grsBaseInfo);
        grsClient.ayncGetGrsUrl(null, null, new GrsUtil$1());
    }
}
