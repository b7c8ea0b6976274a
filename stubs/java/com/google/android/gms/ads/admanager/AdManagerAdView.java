// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): the Ad Manager banner view (no fill; the slot stays empty).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    private AdSize[] adSizes = new AdSize[0];
    private AppEventListener appEventListener;
    private boolean manualImpressionsEnabled;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize[] getAdSizes() { return adSizes; }

    public void setAdSizes(AdSize... sizes) {
        adSizes = sizes;
        setAdSize(sizes.length > 0 ? sizes[0] : null);
    }

    public AppEventListener getAppEventListener() { return appEventListener; }

    public void setAppEventListener(AppEventListener listener) { appEventListener = listener; }

    public void setManualImpressionsEnabled(boolean enabled) { manualImpressionsEnabled = enabled; }

    /**
     * Does nothing in this stub; the SDK records an impression for the loaded ad when manual
     * impressions are enabled.
     */
    public void recordManualImpression() {}

    public void loadAd(AdManagerAdRequest request) {
        super.loadAd(request);
    }
}
