// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): HMS In-App Purchases, one purchase read from its JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final String productId;
    private final boolean subValid;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.productId = object.optString("productId");
        this.subValid = object.optBoolean("subIsvalid", false);
    }

    public String getProductId() { return productId; }

    public boolean isSubValid() { return subValid; }
}
