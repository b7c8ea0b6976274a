/*
 * Handles a successful remote-config fetch: it applies the fetched values, then hands the callback
 * a map of every merged key to its value, rendered as a string and passed through
 * formatBooleanValue.
 */
package app.remoteconfig;

import com.huawei.agconnect.remoteconfig.AGConnectConfig;
import com.huawei.agconnect.remoteconfig.ConfigValues;
import com.huawei.hmf.tasks.OnSuccessListener;

import es.zenritec.remoteconfig.RemoteConfigCallback;
import es.zenritec.remoteconfig.helper.FixBooleanValueKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RemoteConfigUpdateListener implements OnSuccessListener {
    public final RemoteConfigCallback callback;
    public final AGConnectConfig config;

    public RemoteConfigUpdateListener(AGConnectConfig config, RemoteConfigCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        ConfigValues values = (ConfigValues) result;
        // Applying first makes the merged view read below include the values just fetched.
        this.config.apply(values);
        // Keys and converted values come from two separate getMergedAll calls and are zipped by
        // position, so the map is right only if both iterations give entries in the same order;
        // zip also stops at the shorter list.
        Iterable<String> keySet = this.config.getMergedAll().keySet();
        Iterable<Map.Entry<String, Object>> entrySet = this.config.getMergedAll().entrySet();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entrySet, 10));
        for (Map.Entry<String, Object> entry : entrySet) {
            arrayList.add(FixBooleanValueKt.formatBooleanValue(new Pair(entry.getKey(), entry.getValue().toString())));
        }
        this.callback.onSuccess(MapsKt.toMap(CollectionsKt.zip(keySet, arrayList)));
    }
}
