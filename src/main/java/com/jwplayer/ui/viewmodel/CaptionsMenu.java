/*
 * Builds the captions menu state from player events. onCaptionsList keeps the full track list in
 * allTracks but publishes to levels only tracks of kind CAPTIONS. onCaptionsChanged maps an index
 * into the full list back to one of those filtered tracks. hasMultipleLevels also serves as the
 * menu's visibility and is true only when there are two or more captions-kind tracks. setup adds
 * listeners for list, change and playlist item events, and removeListeners removes them and clears
 * levels and the selection.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controllers.CaptionsController;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.ui.viewmodels.CaptionsMenuViewModel;
import com.jwplayer.ui.UiCallbacks;
import com.longtailvideo.jwplayer.bridge.events.handlers.CaptionsEventHandler;
import com.longtailvideo.jwplayer.bridge.events.handlers.ControlsEventHandler;
import com.longtailvideo.jwplayer.bridge.events.handlers.PlaylistEventHandler;
import com.longtailvideo.jwplayer.bridge.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEventType;

import java.util.ArrayList;
import java.util.List;

public final class CaptionsMenu extends UiGroupViewModel<Caption> implements VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnPlaylistItemListener, CaptionsMenuViewModel {

    public PlaylistEventHandler playlistManager;
    public CaptionsEventHandler captionsEvents;
    public CaptionsController captionsController;

    /**
     * The unfiltered list from the last captions list event. It is kept because change events
     * count tracks of every kind. Neither removeListeners nor onPlaylistItem clears it.
     */
    private List allTracks;

    public CaptionsMenu(ControlsEventHandler player, UiGroup target, UiCallbacks callbacks) {
        super(player, target, callbacks);
    }

    @Override
    public final void removeListeners() {
        super.removeListeners();
        playlistManager.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        captionsEvents.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        captionsEvents.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
        // Clearing here means a menu that is set up again shows no tracks from before.
        this.levels.setValue(null);
        selectedLevel.setValue(null);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.playlistManager = null;
        this.captionsEvents = null;
        this.captionsController = null;
    }

    @Override
    public final void setup(PlayerConfig config) {
        super.setup(config);

        captionsEvents.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        captionsEvents.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        playlistManager.addListener(PlaylistEventType.PLAYLIST_ITEM, this);

        // Update captions variables
        hasMultipleLevels.setValue(false);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // After this, levels is null, so onCaptionsChanged ignores every change until a new list
        // arrives.
        levels.setValue(null);
        selectedLevel.setValue(null);
        hasMultipleLevels.setValue(false);
    }

    @Override
    public final MutableLiveData getVisible() {
        // The multiple-levels flag is handed out as the visibility LiveData, so one value drives
        // both.
        return hasMultipleLevels;
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent event) {
        List tracks = event.captions;
        int activeCaptionsIndex = event.currentTrack;
        allTracks = tracks;

        ArrayList<Caption> captions = new ArrayList<>();

        // Filtering keeps the original order. Example: tracks [X (other kind), A, B] give levels
        // [A, B] and hasMultipleLevels true.
        for (int i = 0; i < tracks.size(); i++) {
            Caption track = (Caption) tracks.get(i);
            if (track.getKind() == CaptionType.CAPTIONS) {
                captions.add(track);
            }
        }

        levels.setValue(captions);
        // One captions-kind track is not enough to show the menu: one track gives false, two give
        // true.
        hasMultipleLevels.setValue(captions.size() > 1);

        // currentTrack indexes the event's list. For tracks [X (other kind), A, B] and
        // currentTrack 1, A is selected. Out-of-range indices or other kinds clear the selection.
        Caption active = null;
        if (activeCaptionsIndex >= 0 && activeCaptionsIndex < tracks.size()) {
            Caption track = (Caption) tracks.get(activeCaptionsIndex);
            if (track.getKind() == CaptionType.CAPTIONS) {
                active = track;
            }
        }
        selectedLevel.setValue(active);
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent event) {
        int selected = event.currentTrack;
        List captionLevels = (List) levels.getValue();
        // The index refers to the list last received by onCaptionsList. An out-of-range index is
        // ignored and the previous selection stays. onCaptionsList clears it instead.
        if (captionLevels != null && allTracks != null && selected >= 0 && selected < allTracks.size()) {
            // The track is resolved from the full list and then checked against the filtered one.
            Caption track = (Caption) allTracks.get(selected);
            // A track of another kind is not in levels, so choosing it leaves the current
            // selection as it is.
            if (captionLevels.contains(track)) {
                selectedLevel.setValue(track);
            }
        }
    }
}
