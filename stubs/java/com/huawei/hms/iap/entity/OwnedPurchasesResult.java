// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): HMS In-App Purchases, the purchases owned (none here).
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class OwnedPurchasesResult {
    private final List<String> inAppPurchaseDataList = new ArrayList<>();

    public List<String> getInAppPurchaseDataList() { return inAppPurchaseDataList; }

    public int getReturnCode() { return 0; }
}
