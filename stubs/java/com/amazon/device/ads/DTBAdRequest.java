// Stand-in for Amazon Publisher Services (APS / TAM, com.amazon.android:aps-sdk, not served on Maven Central): a bid request. It reaches no server: loadAd answers no fill on the main thread.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DTBAdRequest {
    private final DTBAdNetworkInfo networkInfo;
    private final List<DTBAdSize> adSizes = new ArrayList<>();

    public DTBAdRequest() {
        this(new DTBAdNetworkInfo(DTBAdNetwork.OTHER));
    }

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setSizes(DTBAdSize... sizes) {
        if (sizes == null || sizes.length == 0) throw new IllegalArgumentException("At least one size is needed");
        adSizes.clear();
        adSizes.addAll(Arrays.asList(sizes));
    }

    public List<DTBAdSize> getAdSizes() {
        return adSizes;
    }

    public void loadAd(DTBAdCallback callback) {
        if (adSizes.isEmpty()) throw new IllegalArgumentException("Ad size is not set");
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No fill")));
    }
}
