// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): an ad request and its builder.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_APP_ID_MISSING = 8;
    public static final int ERROR_CODE_REQUEST_ID_MISMATCH = 10;
    public static final int ERROR_CODE_INVALID_AD_STRING = 11;
    public static final int ERROR_CODE_MEDIATION_NO_FILL = 9;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    protected final Map<Class<?>, Bundle> networkExtras;
    protected final String contentUrl;
    protected final List<String> keywords;
    protected final Bundle customTargeting;
    protected final String publisherProvidedId;
    protected final int httpTimeoutMillis;

    protected AdRequest(AbstractAdRequestBuilder<?> builder) {
        this.networkExtras = builder.networkExtras;
        this.contentUrl = builder.contentUrl;
        this.keywords = builder.keywords;
        this.customTargeting = builder.customTargeting;
        this.publisherProvidedId = builder.publisherProvidedId;
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public String getContentUrl() { return contentUrl; }

    /**
     * In this stub the keywords are kept in a list, so a keyword added twice is returned twice,
     * whereas the public SDK's getKeywords returns a Set.
     */
    public List<String> getKeywords() { return keywords; }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return networkExtras.get(adapterClass); }

    public Bundle getCustomTargeting() { return customTargeting; }

    public String getPublisherProvidedId() { return publisherProvidedId; }

    public int getHttpTimeoutMillis() { return httpTimeoutMillis; }

    public static class Builder extends AbstractAdRequestBuilder<Builder> {
        @Override
        protected Builder self() { return this; }

        public AdRequest build() { return new AdRequest(this); }
    }

    public abstract static class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        final List<String> keywords = new ArrayList<>();
        final Bundle customTargeting = new Bundle();
        String contentUrl;
        protected String publisherProvidedId;
        int httpTimeoutMillis = 60000;

        protected abstract T self();

        public T addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return self();
        }

        public T addKeyword(String keyword) {
            keywords.add(keyword);
            return self();
        }

        public T setContentUrl(String url) {
            contentUrl = url;
            return self();
        }

        public T setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return self();
        }

        public T addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return self();
        }

        public T addCustomTargeting(String key, List<String> values) {
            if (values != null) customTargeting.putString(key, String.join(",", values));
            return self();
        }
    }
}
