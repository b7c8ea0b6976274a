// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): the initialisation status.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
