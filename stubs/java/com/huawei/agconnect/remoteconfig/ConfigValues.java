// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): AppGallery Connect Remote Configuration, fetched values.
package com.huawei.agconnect.remoteconfig;

import java.util.Collections;
import java.util.Map;

public final class ConfigValues {
    private final Map<String, Object> values;

    ConfigValues(Map<String, Object> values) {
        this.values = values;
    }

    Map<String, Object> values() { return Collections.unmodifiableMap(values); }

    public boolean containKey(String key) { return values.containsKey(key); }
}
