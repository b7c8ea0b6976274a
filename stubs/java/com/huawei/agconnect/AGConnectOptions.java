// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): AppGallery Connect core, the options read from agconnect-services.json (in the assets, if there).
package com.huawei.agconnect;

import org.json.JSONObject;

public final class AGConnectOptions {
    private final JSONObject json;

    AGConnectOptions(JSONObject json) {
        this.json = json;
    }

    /** A value by its path, such as "client/app_id"; null when it is not there. */
    public String getString(String path) {
        Object node = json;
        for (String part : path.split("/")) {
            if (!(node instanceof JSONObject)) return null;
            node = ((JSONObject) node).opt(part);
        }
        return node == null || node instanceof JSONObject ? null : node.toString();
    }
}
