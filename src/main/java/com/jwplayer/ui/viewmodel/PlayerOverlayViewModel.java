/*
 * Feeds the overlay's title, description and poster image from each playlist item and decides
 * through C0 when the overlay is enabled, reacting to playback, ad, setup, cast and fullscreen
 * events. y0 reads autostart and the fullscreen-toggle and settings flags from the config, blanks
 * the texts and registers the listeners. A0 unregisters them and B0 drops the references. k0, x0
 * and z, and onCast in most cases, enable the overlay when the u() result of player3.u.c is true
 * or a cast is active.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.OverlayViewModel;
import com.jwplayer.ui.viewmodel.c;

/**
 * A {@link com.jwplayer.pub.ui.viewmodels.OverlayViewModel} exposing the current item's title, description and poster image.
 */
public final class PlayerOverlayViewModel extends c implements AdvertisingEvents.OnBeforePlayListener, CastingEvents.OnCastListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnSetupErrorListener, OverlayViewModel {

	public com.longtailvideo.jwplayer.f.v player3;

	public com.longtailvideo.jwplayer.f.a.a.n_2 playbackEvents;
	public com.longtailvideo.jwplayer.f.a.a.o_2 playlistEvents;
	public com.longtailvideo.jwplayer.f.a.a.a_2 adEvents;
	public com.longtailvideo.jwplayer.f.a.a.j_2 setupEvents;
	public com.longtailvideo.jwplayer.f.a.a.r stateEvents;
	public com.longtailvideo.jwplayer.f.a.a.e configEvents;
	/**
	 * Copied from config.c in y0 and false when that is null; m enables the overlay only when this
	 * is false.
	 */
	public boolean autostart;
	/**
	 * Latest cast flag from onCast, ORed into the enable rule used by several handlers.
	 */
	public boolean castActive;

	public MutableLiveData title;
	public MutableLiveData description;
	public MutableLiveData posterImage;
	public MutableLiveData fullscreenToggleVisible;
	public MutableLiveData settingsVisible;
	public PlayerOverlayViewModel(com.longtailvideo.jwplayer.f.a.a.f eventsHost) {
		super(eventsHost);
	}

	@Override
	public void A0() {
		super.A0();
		playbackEvents.c(com.longtailvideo.jwplayer.f.a.b.k_2.PLAY, this);
		playlistEvents.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
		playlistEvents.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_COMPLETE, this);
		setupEvents.c(com.longtailvideo.jwplayer.f.a.b.g.READY, this);
		setupEvents.c(com.longtailvideo.jwplayer.f.a.b.g.SETUP_ERROR, this);
		adEvents.c(com.longtailvideo.jwplayer.f.a.b.a_2.BEFORE_PLAY, this);
		playbackEvents.c(com.longtailvideo.jwplayer.f.a.b.k_2.BUFFER, this);
		stateEvents.c(com.longtailvideo.jwplayer.f.a.b.o_2.d, this);
		configEvents.c(com.longtailvideo.jwplayer.f.a.b.e.d, this);
	}

	@Override
	public void B0() {
		super.B0();
		playbackEvents = null;
		playlistEvents = null;
		adEvents = null;
		setupEvents = null;
		stateEvents = null;
		configEvents = null;
		player3 = null;
	}

	@Override
	public void onPlaylistItem(PlaylistItemEvent event) {

		PlaylistItem item = event.c;
		String title = item.b;
		String desc = item.c;
		String posterImage = item.e;
		if (title == null) {
			title = "";
		}
		if (desc == null) {
			desc = "";
		}
		if (posterImage == null) {
			posterImage = "";
		}

		this.title.setValue(title);
		this.description.setValue(desc);
		// Prepend the https scheme to protocol-relative URLs
		this.posterImage.setValue(posterImage.startsWith("//") ? "https:" + posterImage : posterImage);
	}

	@Override
	public void Q() {
		C0(false);
	}

	@Override
	public void onSetupError(SetupErrorEvent setupErrorEvent) {
		C0(false);
	}

	@Override
	public void onFullscreen(FullscreenEvent fullscreenEvent) {
		fullscreenToggleVisible.setValue(!fullscreenEvent.b);
		settingsVisible.setValue(!fullscreenEvent.b);
	}

	@Override
	public void k0() {
		C0(((com.longtailvideo.jwplayer.f.b.c) player3.u.c).u() || castActive);
	}

	@Override
	public void m() {
		C0(!autostart);
	}

	@Override
	public void onCast(CastEvent event) {
		if (!castActive || event.b || player3.j.c != PlayerState.PAUSED) {
			castActive = event.b;
			C0(((com.longtailvideo.jwplayer.f.b.c) player3.u.c).u() || castActive);
			return;
		}
		castActive = event.b;
		C0(true);
	}

	@Override
	public void x0() {
		C0(((com.longtailvideo.jwplayer.f.b.c) player3.u.c).u() || castActive);
	}

	@Override
	public void y0(PlayerConfig config) {
		super.y0(config);

		Boolean configAutostart = config.c;
		autostart = configAutostart != null ? configAutostart : false;
		String empty = "";
		title.setValue(empty);
		description.setValue(empty);
		posterImage.setValue(empty);

		Boolean isExpandVisible = config.g;
		fullscreenToggleVisible.setValue(isExpandVisible != null ? isExpandVisible : true);

		Boolean isSettingsVisible = config.h;
		settingsVisible.setValue(isSettingsVisible != null ? isSettingsVisible : true);

		playlistEvents.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
		playlistEvents.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_COMPLETE, this);
		playbackEvents.a(com.longtailvideo.jwplayer.f.a.b.k_2.PLAY, this);
		playbackEvents.a(com.longtailvideo.jwplayer.f.a.b.k_2.BUFFER, this);
		setupEvents.a(com.longtailvideo.jwplayer.f.a.b.g.READY, this);
		setupEvents.a(com.longtailvideo.jwplayer.f.a.b.g.SETUP_ERROR, this);
		adEvents.a(com.longtailvideo.jwplayer.f.a.b.a_2.BEFORE_PLAY, this);
		stateEvents.a(com.longtailvideo.jwplayer.f.a.b.o_2.d, this);
		configEvents.a(com.longtailvideo.jwplayer.f.a.b.e.d, this);
	}

	@Override
	public void z() {
		C0(((com.longtailvideo.jwplayer.f.b.c) player3.u.c).u() || castActive);
	}

}
