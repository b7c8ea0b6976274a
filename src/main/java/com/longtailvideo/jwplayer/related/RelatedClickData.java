/*
 * Holds the plugin trigger that related-feed events are sent through, and turns an event's JSON
 * object into its final payload string.
 */
package com.longtailvideo.jwplayer.related;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedClickData {
    public RelatedPluginTrigger relatedPayload;

    /**
     * Adds relatedFile only when one is given, then sets onclick to play; a JSONException is
     * printed and the object is returned in whatever state it reached.
     */
    public static String withClickPayload(String relatedFile, JSONObject jsonObject) {
        try {
            if (relatedFile != null) {
                jsonObject.put("relatedFile", relatedFile);
            }
            jsonObject.put("onclick", "play");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
