// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): AppGallery Connect Remote Configuration. There is no server: a fetch returns no values, so the
// merged values are the defaults read from the XML resource given to applyDefault.
package com.huawei.agconnect.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class AGConnectConfig {
    private static AGConnectConfig instance;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Map<String, Object> applied = new LinkedHashMap<>();

    private AGConnectConfig() {}

    public static synchronized AGConnectConfig getInstance() {
        if (instance == null) instance = new AGConnectConfig();
        return instance;
    }

    public void applyDefault(Map<String, Object> values) {
        if (values != null) defaults.putAll(values);
    }

    /** Reads a defaults file: entries of &lt;key&gt; and &lt;value&gt; elements. */
    public void applyDefault(int resId) {
        AGConnectInstance agc = AGConnectInstance.getInstance();
        if (agc == null) return;
        Context context = agc.getContext();
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText();
                    else if (tag.equals("value") && key != null) defaults.put(key, parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) key = null;
                    tag = null;
                }
            }
        } catch (Exception ignored) {
        }
    }

    public Task<ConfigValues> fetch() {
        return Tasks.fromResult(new ConfigValues(new HashMap<>()));
    }

    /**
     * The interval is ignored here; the SDK uses it to decide whether cached values may be
     * returned instead of fetching anew.
     */
    public Task<ConfigValues> fetch(long intervalSeconds) {
        return fetch();
    }

    public void apply(ConfigValues values) {
        if (values != null) applied.putAll(values.values());
    }

    public Map<String, Object> getMergedAll() {
        Map<String, Object> merged = new LinkedHashMap<>(defaults);
        merged.putAll(applied);
        return merged;
    }

    public String getValueAsString(String key) {
        Object value = getMergedAll().get(key);
        return value == null ? "" : value.toString();
    }
}
