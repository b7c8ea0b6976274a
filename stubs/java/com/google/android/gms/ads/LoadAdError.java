// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): the error that a failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The stand-in never reaches an ad server, so a failed load carries no response. */
    public ResponseInfo getResponseInfo() { return null; }

    /** The error this stand-in gives every request: nothing to fill the slot with. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdRequest.ERROR_DOMAIN);
    }
}
