// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): information about an ad response.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getResponseId() { return null; }

    public String getMediationAdapterClassName() { return null; }
}
