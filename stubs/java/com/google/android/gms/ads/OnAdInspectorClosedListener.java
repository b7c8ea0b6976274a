// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): the ad inspector's close listener.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
