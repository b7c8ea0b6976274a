/*
 * Drives the related-videos feature. Playlist events record which items have played and trigger
 * one feed request per playlist, sent through a shared Volley queue. When
 * RelatedFeedResponseHandler has parsed a response, it calls onFeedParsed. At the last item that
 * feed, minus already-played entries, becomes the related playlist; before that, it is stored and
 * offered to feed listeners. onPlaylist must run before onPlaylistItem, because it sets
 * playlistItems and resets the per-playlist state. The sendFeed methods build JSON payloads from
 * the shared feed fields and pass them to the plugin trigger.
 */
package com.longtailvideo.jwplayer.related;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jwplayer.api.json.serializers.FeedSerializer;
import com.jwplayer.api.json.serializers.FeedSerializerFactory;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.setup.RequestQueueHolder;
import com.longtailvideo.jwplayer.bridge.events.dispatch.EventBus;
import com.longtailvideo.jwplayer.bridge.events.dispatch.PlaylistRegistry;
import com.longtailvideo.jwplayer.bridge.events.errors.ErrorReporter;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.bridge.events.types.ReportLevel;
import com.longtailvideo.jwplayer.related.data.RelatedItemData;
import com.longtailvideo.jwplayer.related.data.RelatedListData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedController implements VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaylistListener, RelatedObserver {

    public final Context context;
    public final EventBus eventBus;
    public final PlaylistRegistry playlistRegistry;
    /**
     * Receivers of item and playlist changes; the list is empty after construction and is filled
     * from outside.
     */
    public final ArrayList<RelatedPlaylistListener> listeners;
    public final RelatedContext requestContext;
    public final RelatedClickData clickHandler;

    /**
     * Set by the response handler: the whole JSON response, or {"feed_data": [...]} built from an
     * XML feed. It is included in every payload.
     */
    public JSONObject feedData;
    /**
     * feedReason is stored by sendFeedShown so that later clicks report it. feedShownId starts
     * empty, gets a new id on each shown event and is cleared when the feed closes.
     */
    public String feedReason, feedUrl, feedShownId;
    public RelatedConfig relatedConfig;
    /**
     * Latest feed items with already-played entries removed; emptied by onPlaylist.
     */
    public List<PlaylistItem> items = new ArrayList<>();
    public ArrayList<PlaylistItem> playlistItems;
    public PlaylistItem currentItem;
    /**
     * Reports playlist while the next item comes from the current playlist, and discovery once a
     * related item has been chosen.
     */
    public String listType = "playlist", relatedFileUri;
    /**
     * Holds the mediaId of each played item, or its file when there is no mediaId; filterSeenItems
     * matches with the same key.
     */
    public final HashSet<String> seenMediaIds;
    public boolean atEnd = false;
    /**
     * Becomes true in loadFeed and is only reset by onPlaylist in this class, so each playlist
     * gets at most one feed request.
     */
    public boolean requestPending = false;

    public RelatedController(final Context context, EventBus eventBus,
                             PlaylistRegistry playlistRegistry,
                             final ErrorReporter errorReporter,
                             final RelatedClickData clickHandler) {
        feedShownId = "";
        seenMediaIds = new HashSet<>();
        this.context = context;
        this.eventBus = eventBus;
        this.playlistRegistry = playlistRegistry;
        this.clickHandler = clickHandler;
        listeners = new ArrayList<>();
        requestContext = new RelatedContext();
        // The back reference lets response handlers call onFeedParsed and set feedData on this
        // controller.
        requestContext.controller = this;
        requestContext.errorReporter = errorReporter;
    }
    // region Observer

    @Override
    public void onPlaylistItem(final PlaylistItemEvent event) {
        PlaylistItem currentItem = event.playlistItem;
        seenMediaIds.add(currentItem.mediaId != null ? currentItem.mediaId : currentItem.file);

        String feedUrl = event.playlistItem.relatedFeedUrl;
        if (feedUrl == null && relatedConfig == null) {
            //if page has not specified a feed and the config is blank return
            return;
        }
        if (feedUrl == null) {
            feedUrl = relatedConfig.file;
        }

        // Fills in the current item's id; for example feeds/MEDIAID.json with mediaId abc becomes
        // feeds/abc.json. Without a mediaId the placeholder is left as it is.
        if (feedUrl != null && feedUrl.contains("MEDIAID") && currentItem.mediaId != null) {
            feedUrl = feedUrl.replace("MEDIAID", currentItem.mediaId);
        }

        // playlistItems is set by onPlaylist, which must run first. On the last item, a feed that
        // has already arrived is shown now. Otherwise atEnd makes onFeedParsed show it when it
        // arrives.
        if (event.index == this.playlistItems.size() - 1) {
            if (requestPending && !items.isEmpty()) {
                showRelatedPlaylist(items);
            } else {
                atEnd = true;
            }
        } else {
            // Any exception while announcing the next item is swallowed, so listeners are simply
            // not told about that step.
            try {
                // Announce the next item of the current playlist
                this.currentItem = this.playlistItems.get(event.index + 1);
                listType = "playlist";
                RelatedItemData changedData = new RelatedItemData(this.currentItem);
                for (RelatedPlaylistListener playlistListener : listeners) {
                    playlistListener.onItemChanged(changedData);
                }
            } catch (Exception e) {
            }
        }

        // Once a request is pending, later items reuse its result instead of fetching again.
        if (!requestPending) {
            // With no feed URL from the item or the config, relatedFileUri is tried next; if that
            // is empty as well, a warning with code -1 is sent instead of a request.
            if (feedUrl == null || feedUrl.isEmpty() ) {
                if(relatedFileUri == null || relatedFileUri.isEmpty()){
                    ErrorReporter errorReporter = requestContext.errorReporter;
                    WarningEvent warningEvent = new WarningEvent(null, "Related file URI unavailable", -1);
                    errorReporter.dispatchEvent(ReportLevel.WARNING, warningEvent);
                    return;
                }
                loadFeed(relatedFileUri.startsWith("//") ? "https:" + relatedFileUri : relatedFileUri);
                return;
            }

            loadFeed(feedUrl.startsWith("//") ? "https:" + feedUrl : feedUrl);
        }

    }

    @Override
    public void onPlaylist(PlaylistEvent event) {
        // A new playlist starts clean: the seen ids, the stored feed, the pending flag and the end
        // flag are all reset.
        playlistItems = event.playlist;
        seenMediaIds.clear();
        items.clear();
        requestPending = false;
        atEnd = false;
    }

    @Override
    public void onError(ErrorEvent event) {
        // After a player error this controller is detached from error and playlist events, so no
        // further feeds are loaded until it is registered again.
        eventBus.removeListener(ReportLevel.ERROR, this);
        playlistRegistry.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistRegistry.removeListener(PlaylistEventType.PLAYLIST, this);
    }

    //endregion

    //region Requests

    public void loadFeed(String url) {
        feedUrl = url;
        requestPending = true;
        // The queue is created once and kept in a static holder, so every controller shares it.
        if (RequestQueueHolder.queue == null) {
            RequestQueueHolder.queue = Volley.newRequestQueue(context);
        }
        String extension;
        // The extension is everything from the last dot on. For example, feed.xml?v=1 gives
        // .xml?v=1 and is sent as a string request for the XML parser, while feed.json, or a URL
        // with no dot, is sent as a JSON request.
        if (url.contains(".")) {
            extension = url.substring(url.lastIndexOf("."));
        } else {
            extension = null;
        }
        RequestQueue queue = RequestQueueHolder.queue;
        if (url.contains(".") && extension.contains(".xml")) {
            // Handler type 0 parses XML text, 1 parses JSON, and 2 is the error listener.
            StringRequest req = new StringRequest(url, new RelatedFeedResponseHandler(requestContext, 0),
                    new RelatedFeedResponseHandler(requestContext, 2));
            req.l = true;
            queue.add(req);
        } else {
            JsonObjectRequest req = new JsonObjectRequest(url, null, new RelatedFeedResponseHandler(requestContext, 1),
                    new RelatedFeedResponseHandler(requestContext, 2));
            req.l = true;
            queue.add(req);
        }
    }

    public void onFeedParsed(ArrayList<PlaylistItem> items) {
        // If the last item was reached before the feed arrived, the feed is shown as the related
        // playlist right away.
        if (atEnd) {
            showRelatedPlaylist(items);
        } else {
            if (this.items != null) {
                this.items.clear();
            }
            this.items.addAll(items);
            // this.items ends up as the filtered result; when nothing was filtered out, this can
            // be the argument list itself.
            this.items = filterSeenItems(items);
            RelatedListData newListData = new RelatedListData(this.items);
            for (RelatedPlaylistListener playlistListener : listeners) {
                // Only listeners that also implement RelatedFeedListener are told about an updated
                // feed.
                if (playlistListener instanceof RelatedFeedListener) {
                    ((RelatedFeedListener) playlistListener).onFeedUpdated(newListData);
                }
            }
        }
    }

    public List<PlaylistItem> filterSeenItems(List<PlaylistItem> items) {
        // With nothing played yet, the list is returned unchanged.
        if (items == null || seenMediaIds.isEmpty()) {
            return items;
        }

        List<PlaylistItem> newItems = new ArrayList<>();
        for (PlaylistItem item : items) {
            if ((item.mediaId != null && !seenMediaIds.contains(item.mediaId)) || (item.mediaId == null && !seenMediaIds.contains(item.file))) {
                newItems.add(item);
            }
        }
        // If every item has been played, the seen set is reset and the full list is returned. For
        // example, with seen {a,b}, a feed [a,b,c] gives [c], while a feed [a,b] gives [a,b] and
        // empties the set.
        if (newItems.isEmpty()) {
            // We seen all items from this playlist.
            seenMediaIds.clear();
            return items;
        }
        return newItems;
    }
    //endregion

    //region Plugin event methods
    public void sendFeedClick(String visState, int page, List<PlaylistItem> items, PlaylistItem target, boolean headerInteraction) {
        String reason = feedReason;
        String mode = listType;
        JSONObject data = feedData;
        String payloadUrl = feedUrl;
        String uuid = feedShownId;
        JSONObject jsonObject = new JSONObject();
        FeedSerializer serializer = FeedSerializerFactory.create();
        try {
            jsonObject.put("mode", mode);
            jsonObject.put("feedData", data);
            jsonObject.put("feedShownId", uuid);
            jsonObject.put("itemsShown", serializer.serializeList(items));
            jsonObject.put("page", page);
            jsonObject.put("reason", reason);
            jsonObject.put("ui", visState);
            jsonObject.put("viewable", headerInteraction);
            jsonObject.put("target", serializer.serializeItem(target));
            // The index is 1-based: a target at position 2 gives 3, and a target not in the list
            // gives 0.
            jsonObject.put("index", items.indexOf(target) + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String payload = RelatedClickData.withClickPayload(payloadUrl, jsonObject);
        clickHandler.relatedPayload.triggerRelated("feedClick", payload);
    }

    public void sendFeedShown(String reason, String visState, int page, List<PlaylistItem> items, boolean headerInteraction, int autoTimer) {
        feedReason = reason;
        // The shown id is the first 12 hex characters of a random UUID with its dashes removed.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 12);
        feedShownId = uuid;
        String mode = listType;
        JSONObject data = feedData;
        String payloadUrl = feedUrl;
        JSONObject jsonObject = new JSONObject();
        FeedSerializer serializer = FeedSerializerFactory.create();
        try {
            jsonObject.put("mode", mode);
            jsonObject.put("feedData", data);
            jsonObject.put("feedShownId", uuid);
            jsonObject.put("itemsShown", serializer.serializeList(items));
            jsonObject.put("page", page);
            jsonObject.put("reason", feedReason);
            jsonObject.put("autoTimer", autoTimer);
            jsonObject.put("ui", visState);
            jsonObject.put("viewable", headerInteraction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String payload = RelatedClickData.withClickPayload(payloadUrl, jsonObject);
        clickHandler.relatedPayload.triggerRelated("feedShown", payload);
    }

    public void sendFeedVisibility(final boolean open, String method) {
        // Autoplay is true only when a config exists and its autoplayMode is exactly autoplay; a
        // missing mode gives false.
        boolean autoplay = false;
        if (relatedConfig != null) {
            if (relatedConfig.autoplayMode != null) {
                autoplay = relatedConfig.autoplayMode.equals("autoplay");
            } else {
                autoplay = "none".equals("autoplay");
            }
        }

        // Closing clears the shown id, so a click after that carries an empty feedShownId.
        if (!open) feedShownId = "";

        List<PlaylistItem> shownItems = items;
        JSONObject data = feedData;
        String payloadUrl = feedUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("visible", open);
            jsonObject.put("method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only an open event carries the feed URL, the items, autoplay and feedData; a close event
        // sends just visible and method.
        if (open) {
            FeedSerializer serializer = FeedSerializerFactory.create();
            try {
                jsonObject.put("feed", payloadUrl);
                jsonObject.put("items", serializer.serializeList(shownItems));
                jsonObject.put("autoplay", autoplay);
                jsonObject.put("feedData", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String payload = RelatedClickData.withClickPayload(payloadUrl, jsonObject);
        // The event name follows the direction: open or close.
        clickHandler.relatedPayload.triggerRelated(open ? "open" : "close", payload);
    }

    public void showRelatedPlaylist(List<PlaylistItem> items) {
        // The same seen-item filtering is used here, so a feed made up only of played items is
        // still shown in full.
        this.items= filterSeenItems(items);
        if (this.items != null && this.items.size() > 0) {
            this.currentItem = this.items.get(0);
            // The first remaining item becomes current, and the mode switches to discovery for
            // later payloads.
            listType = "discovery";
            RelatedItemData changedData = new RelatedItemData(this.currentItem);
            RelatedListData newListData = new RelatedListData(this.items);
            JSONObject jsonObject = new JSONObject();
            FeedSerializer serializer = FeedSerializerFactory.create();
            try {
                jsonObject.put("playlist", serializer.serializeList(this.items));
                jsonObject.put("feedData", feedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // No relatedFile is passed, so this payload gets only the onclick field added to the
            // playlist and feedData.
            clickHandler.relatedPayload.triggerRelated("playlist", RelatedClickData.withClickPayload(null, jsonObject));
            // Each listener gets the new list before the changed item.
            for (RelatedPlaylistListener playlistListener : listeners) {
                playlistListener.onPlaylistUpdated(newListData);
                playlistListener.onItemChanged(changedData);
            }
        } else {
            // A null or empty result reports 302602 and leaves currentItem and listType unchanged.
            requestContext.errorReporter.reportError("Error code: 302602 Related playlist returned is empty", 302602);
        }
    }

    //endregion

    // region Listener Interfaces

    public interface RelatedPlaylistListener {
        void onPlaylistUpdated(RelatedListData data);

        void onItemChanged(RelatedItemData data);
    }

    /**
     * Only listeners of this subtype get onFeedUpdated; plain playlist listeners hear about a feed
     * only once it is shown.
     */
    public interface RelatedFeedListener extends RelatedPlaylistListener {
        void onFeedUpdated(RelatedListData data);
    }

    //endregion
}
