// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): AppGallery Connect core, the options builder.
package com.huawei.agconnect;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class AGConnectOptionsBuilder {
    public AGConnectOptions build(Context context) {
        JSONObject json = new JSONObject();
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        return new AGConnectOptions(json);
    }
}
