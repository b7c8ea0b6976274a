// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): HMS In-App Purchases, the result of a purchase request.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private final Status status;

    public PurchaseIntentResult(Status status) {
        this.status = status;
    }

    public Status getStatus() { return status; }
}
