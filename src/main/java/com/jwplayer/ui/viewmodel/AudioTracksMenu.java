/*
 * Keeps the audio track menu's LiveData in step with the player. levels holds the track list,
 * selectedLevel the active track, and visible whether the menu shows. setup registers for track
 * list, track change and playlist item events on the injected handlers, and removeListeners
 * unregisters the same three, so the handlers must be assigned before setup. A new playlist item
 * clears all three values until the next track list arrives.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controllers.AudioTracksHelper;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.ui.viewmodels.AudiotracksMenuViewModel;
import com.jwplayer.ui.UiCallbacks;
import com.longtailvideo.jwplayer.bridge.events.handlers.AudioTrackEventHandler;
import com.longtailvideo.jwplayer.bridge.events.handlers.ControlsEventHandler;
import com.longtailvideo.jwplayer.bridge.events.handlers.PlaylistEventHandler;
import com.longtailvideo.jwplayer.bridge.events.types.AudioTrackEventType;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEventType;

import java.util.List;

public final class AudioTracksMenu extends UiGroupViewModel<AudioTrack> implements VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnAudioTracksListener, VideoPlayerEvents.OnPlaylistItemListener, AudiotracksMenuViewModel {
    
    /**
     * Assigned from outside, like the two handlers and visible below. The constructor only passes
     * its arguments to the superclass.
     */
    public AudioTracksHelper audioTracksHelper;

    public AudioTrackEventHandler eventManager;
    public PlaylistEventHandler playlistManager;

    public MutableLiveData visible;

    public AudioTracksMenu(ControlsEventHandler player, UiGroup target, UiCallbacks callbacks) {
        super(player, target, callbacks);
    }

    @Override
    public final void removeListeners() {
        super.removeListeners();
        eventManager.removeListener(AudioTrackEventType.AUDIO_TRACK_CHANGED, this);
        eventManager.removeListener(AudioTrackEventType.AUDIO_TRACKS, this);
        playlistManager.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.playlistManager = null;
        this.eventManager = null;
        this.audioTracksHelper = null;
    }

    @Override
    public final void setup(PlayerConfig config) {
        super.setup(config);

        eventManager.addListener(AudioTrackEventType.AUDIO_TRACKS, this);
        eventManager.addListener(AudioTrackEventType.AUDIO_TRACK_CHANGED, this);
        playlistManager.addListener(PlaylistEventType.PLAYLIST_ITEM, this);

        // Update audio track variables
        visible.setValue(false);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        levels.setValue(null);
        selectedLevel.setValue(null);
        visible.setValue(false);
    }

    @Override
    public final MutableLiveData getVisible() {
        return visible;
    }

    @Override
    public final void onAudioTrackChanged(AudioTrackChangedEvent event) {
        // currentTrack indexes the list published by the last onAudioTracks. If levels is null or
        // the index falls outside 0..size-1, the selection becomes null. Example: with levels [A,
        // B], currentTrack 1 selects B, while currentTrack 2 selects null and hides the menu.
        int audioTrackIndex = event.currentTrack;
        List audioTrackList = (List) levels.getValue();
        AudioTrack audioTrack = null;
        if (audioTrackList != null) {
            if (audioTrackIndex < audioTrackList.size() && audioTrackIndex >= 0) {
                audioTrack = (AudioTrack) audioTrackList.get(audioTrackIndex);
            }
        }

        // Showing the menu needs both a resolved track and at least two tracks. A single-track
        // list stays hidden even when its track is selected.
        visible.setValue(audioTrack != null && (levels.getValue() == null ? false : ((List) levels.getValue()).size() > 1));
        selectedLevel.setValue(audioTrack);
    }

    @Override
    public final void onAudioTracks(AudioTracksEvent event) {
        List audioTracks = event.audioTracks;
        int activeAudioTrackIndex = event.currentTrack;

        // The full list is published unfiltered, before the selection is resolved from it.
        levels.setValue(audioTracks);

        // Example: with three tracks, currentTrack 0 selects the first. currentTrack -1 clears the
        // selection, but the menu still shows because there are three tracks.
        if (activeAudioTrackIndex >= 0 && activeAudioTrackIndex < audioTracks.size()) {
            selectedLevel.setValue((AudioTrack) audioTracks.get(activeAudioTrackIndex));
        } else {
            selectedLevel.setValue(null);
        }

        // Here visibility depends only on the track count, unlike onAudioTrackChanged, which also
        // needs a resolved track.
        visible.setValue(levels.getValue() == null ? false : ((List) levels.getValue()).size() > 1);
    }
}
