// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): HMS instance ids. Without HMS Core no push token can be had: getToken fails as the SDK does.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public final class HmsInstanceId {
    /** CommonCode.ErrorCode.HMS_VERSION_CONFIGED: HMS Core is missing or too old. */
    private static final int HMS_NOT_AVAILABLE = 907135000;

    private HmsInstanceId() {}

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(new Status(HMS_NOT_AVAILABLE, "HMS Core is not available"));
    }
}
