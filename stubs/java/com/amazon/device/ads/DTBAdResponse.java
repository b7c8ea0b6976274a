// Stand-in for Amazon Publisher Services (APS / TAM, com.amazon.android:aps-sdk, not served on Maven Central): a bid response (never produced here: every request ends in no fill).
package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DTBAdResponse {
    private final Map<String, List<String>> customParams;

    DTBAdResponse(Map<String, List<String>> customParams) {
        this.customParams = customParams;
    }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return customParams == null ? Collections.emptyMap() : customParams;
    }
}
