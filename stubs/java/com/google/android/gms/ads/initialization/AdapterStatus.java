// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): one mediation adapter's status.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    State getInitializationState();

    String getDescription();

    int getLatency();

    enum State { NOT_READY, READY }
}
