// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served on Maven Central): the SDK
// entry point. It reaches no server. The purposes are Didomi's ids of the IAB TCF purposes, with the
// custom purposes and the vendors named in the app's local configuration file (in the assets, if there).
// The user's answer (agree or disagree to all) is kept in SharedPreferences; setupUI and showNotice show
// a plain consent dialog while no answer is stored, showPreferences shows it always.
package io.didomi.sdk;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.models.CurrentUserStatus;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Didomi {
    private static final String PREFERENCES = "didomi_consent";
    private static final String KEY_AGREED = "agreed_to_all";
    private static final String KEY_USER_ID = "user_id";
    private static final String NOTICE_KEY = "notice.content.notice";
    private static final String DEFAULT_NOTICE = "We and our partners store and access information on your device"
            + " to measure and improve the app and to show ads. You can agree or disagree.";

    /** Didomi's ids of the IAB TCF purposes and special features. */
    private static final List<String> STANDARD_PURPOSES = Arrays.asList(
            "cookies", "select_basic_ads", "create_ads_profile", "select_personalized_ads",
            "create_content_profile", "select_personalized_content", "measure_ad_performance",
            "measure_content_performance", "market_research", "improve_products",
            "use_limited_data_to_select_content", "geolocation_data", "device_characteristics");

    private static final Didomi INSTANCE = new Didomi();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<DidomiCallable> readyCallbacks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<String> purposeIds = new ArrayList<>(STANDARD_PURPOSES);
    private final List<String> vendorIds = new ArrayList<>();
    private final Map<String, String> texts = new HashMap<>();
    private volatile SharedPreferences preferences;
    private volatile boolean ready;

    private Didomi() {}

    public static Didomi getInstance() {
        return INSTANCE;
    }

    public void initialize(Application application, DidomiInitializeParameters parameters) {
        preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String path = parameters.getLocalConfigurationPath();
        readLocalConfiguration(application, path != null ? path : "didomi_config.json");
        ready = true;
        mainHandler.post(() -> {
            for (DidomiCallable callable : readyCallbacks) run(callable);
            readyCallbacks.clear();
            for (EventListener listener : listeners) listener.ready();
        });
    }

    private void readLocalConfiguration(Context context, String path) {
        JSONObject json;
        try (InputStream in = context.getAssets().open(path)) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return;
        }
        JSONObject app = json.optJSONObject("app");
        if (app != null) {
            JSONArray custom = app.optJSONArray("customPurposes");
            for (int i = 0; custom != null && i < custom.length(); i++) {
                JSONObject purpose = custom.optJSONObject(i);
                if (purpose != null && !purpose.optString("id").isEmpty()) purposeIds.add(purpose.optString("id"));
            }
            JSONObject vendors = app.optJSONObject("vendors");
            if (vendors != null) {
                JSONObject iab = vendors.optJSONObject("iab");
                JSONArray include = iab == null ? null : iab.optJSONArray("include");
                for (int i = 0; include != null && i < include.length(); i++) vendorIds.add(include.opt(i).toString());
                JSONArray customVendors = vendors.optJSONArray("custom");
                for (int i = 0; customVendors != null && i < customVendors.length(); i++) {
                    JSONObject vendor = customVendors.optJSONObject(i);
                    if (vendor != null && !vendor.optString("id").isEmpty()) vendorIds.add(vendor.optString("id"));
                }
            }
        }
        JSONObject notice = json.optJSONObject("notice");
        JSONObject content = notice == null ? null : notice.optJSONObject("content");
        if (content != null && !content.optString("notice").isEmpty()) texts.put(NOTICE_KEY, content.optString("notice"));
    }

    private static void run(DidomiCallable callable) {
        try {
            callable.call();
        } catch (Exception ignored) {
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void onReady(DidomiCallable callable) {
        if (ready) mainHandler.post(() -> run(callable));
        else readyCallbacks.add(callable);
    }

    /**
     * The callable is dropped and never run in this stub, so an error callback never fires. That
     * holds even when the configuration file is missing or unreadable: readLocalConfiguration then
     * returns silently and the SDK still becomes ready. The Didomi SDK runs its onError callbacks
     * when initialization fails.
     */
    public void onError(DidomiCallable callable) {}

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    private Boolean answer() {
        SharedPreferences prefs = preferences;
        if (prefs == null || !prefs.contains(KEY_AGREED)) return null;
        return prefs.getBoolean(KEY_AGREED, false);
    }

    public CurrentUserStatus getCurrentUserStatus() {
        boolean agreed = Boolean.TRUE.equals(answer());
        Map<String, CurrentUserStatus.PurposeStatus> purposes = new LinkedHashMap<>();
        for (String id : purposeIds) purposes.put(id, new CurrentUserStatus.PurposeStatus(id, agreed));
        Map<String, CurrentUserStatus.VendorStatus> vendors = new LinkedHashMap<>();
        for (String id : vendorIds) vendors.put(id, new CurrentUserStatus.VendorStatus(id, agreed));
        return new CurrentUserStatus(purposes, vendors, userId());
    }

    private String userId() {
        SharedPreferences prefs = preferences;
        if (prefs == null) return "";
        String id = prefs.getString(KEY_USER_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_USER_ID, id).apply();
        }
        return id;
    }

    public boolean shouldUserStatusBeCollected() {
        return answer() == null;
    }

    public boolean setUserAgreeToAll() throws DidomiNotReadyException {
        return store(true);
    }

    public boolean setUserDisagreeToAll() throws DidomiNotReadyException {
        return store(false);
    }

    private boolean store(boolean agreed) throws DidomiNotReadyException {
        SharedPreferences prefs = preferences;
        if (prefs == null) throw new DidomiNotReadyException();
        boolean changed = !Boolean.valueOf(agreed).equals(answer());
        prefs.edit().putBoolean(KEY_AGREED, agreed).apply();
        if (changed) for (EventListener listener : listeners) listener.consentChanged(new ConsentChangedEvent());
        return changed;
    }

    public void reset() {
        SharedPreferences prefs = preferences;
        if (prefs != null) prefs.edit().remove(KEY_AGREED).apply();
    }

    public String getTranslatedText(String key) {
        String text = texts.get(key);
        if (text != null) return text;
        return NOTICE_KEY.equals(key) ? DEFAULT_NOTICE : key;
    }

    public int getTotalVendorCount() {
        return vendorIds.size();
    }

    /** Script for a web view: it exposes the stored answer as window.didomiConsent. */
    public String getJavaScriptForWebView() {
        Boolean agreed = answer();
        return "window.didomiConsent = " + (agreed == null ? "null" : agreed.toString()) + ";";
    }

    public void setupUI(FragmentActivity activity) {
        if (ready && shouldUserStatusBeCollected()) showDialog(activity);
    }

    public void showNotice(FragmentActivity activity) {
        if (shouldUserStatusBeCollected()) showDialog(activity);
    }

    public void showPreferences(FragmentActivity activity) {
        showDialog(activity);
    }

    private void showDialog(FragmentActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(getTranslatedText(NOTICE_KEY))
                .setPositiveButton("Agree", (dialog, which) -> storeQuietly(true))
                .setNegativeButton("Disagree", (dialog, which) -> storeQuietly(false))
                .show();
    }

    private void storeQuietly(boolean agreed) {
        try {
            store(agreed);
        } catch (DidomiNotReadyException ignored) {
        }
    }
}
