// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): HMS In-App Purchases, an owned-purchases query.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;
    private String continuationToken;

    public int getPriceType() { return priceType; }

    public void setPriceType(int priceType) { this.priceType = priceType; }

    public String getContinuationToken() { return continuationToken; }

    public void setContinuationToken(String token) { this.continuationToken = token; }
}
