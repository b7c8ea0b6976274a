// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): the Ad Manager app-event listener.
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
