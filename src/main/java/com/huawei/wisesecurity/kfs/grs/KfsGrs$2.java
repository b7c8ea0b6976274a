/*
 * Implements the account callback interface for service-token results and declares no members of
 * its own.
 */
package com.huawei.wisesecurity.kfs.grs;

import com.huawei.hms.hwid.inner.CloudAccountInnerCallback;
import com.huawei.hms.hwid.inner.entity.GetServiceTokenResult;

public final class KfsGrs$2 implements CloudAccountInnerCallback<GetServiceTokenResult> {
}
