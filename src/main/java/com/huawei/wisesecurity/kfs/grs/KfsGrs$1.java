/*
 * Implements the GRS URL query callback. The success and the failure handler each throw a
 * NullPointerException, because `throw null` does so.
 */
package com.huawei.wisesecurity.kfs.grs;

import com.huawei.hms.framework.network.grs.IQueryUrlCallBack;

public final class KfsGrs$1 implements IQueryUrlCallBack {
    @Override
    public final void onCallBackFail(int errorCode) {
        throw null;
    }

    @Override
    public final void onCallBackSuccess(String grsUrl) {
        throw null;
    }
}
