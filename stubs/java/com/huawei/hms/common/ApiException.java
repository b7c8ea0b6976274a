// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): the exception of a failed HMS call.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.mStatus = status;
    }

    public int getStatusCode() { return mStatus.getStatusCode(); }

    public Status getStatus() { return mStatus; }
}
