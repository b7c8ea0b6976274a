/*
 * Keeps the playback-rate submenu's option list, selected rate and visibility in step with the
 * player. y0 registers for rate-change, playlist-item and time events and builds the options from
 * the config passed in. Each new playlist item rebuilds them from player4's config. The menu is
 * visible only when more than one rate is offered and config.r.k is true. Time events hide it
 * while the reported position is -1.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel;
import com.jwplayer.ui.viewmodel.t;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A {@link com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel} for the playback rate settings submenu.
 */
public final class PlaybackRatesViewModel extends t<String> implements VideoPlayerEvents.OnPlaybackRateChangedListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnTimeListener, PlaybackRatesMenuViewModel {
	public com.longtailvideo.jwplayer.f.v player4;

	public final com.jwplayer.b.f listener;
	public com.longtailvideo.jwplayer.f.a.a.n_2 playbackRateEvents;
	public com.longtailvideo.jwplayer.f.a.a.s timeEvents;
	public com.longtailvideo.jwplayer.f.a.a.o_2 playlistEvents;
	/**
	 * Last TimeEvent c value, compared in onTime so visibility is only re-posted when the value
	 * changes.
	 */
	public double lastPosition = 0;
	/**
	 * Cached result of the last updateRates, reused by the rate-change and time handlers instead
	 * of recomputing it.
	 */
	public boolean hasMultipleRates = false;
	public final MutableLiveData visible = new MutableLiveData<>();

	public PlaybackRatesViewModel(com.longtailvideo.jwplayer.f.v playerController,
						   com.jwplayer.b.f listener,
						   com.longtailvideo.jwplayer.f.a.a.n_2 playbackRateEvents,
						   com.longtailvideo.jwplayer.f.a.a.o_2 playlistEvents,
						   com.longtailvideo.jwplayer.f.a.a.s timeEvents,
						   com.longtailvideo.jwplayer.f.a.a.f eventsHost,
						   com.jwplayer.ui.g uiGroupListener) {
		super(eventsHost, com.jwplayer.pub.api.UiGroup.SETTINGS_PLAYBACK_SUBMENU, uiGroupListener);
		player4 = playerController;
		this.listener = listener;
		this.playbackRateEvents = playbackRateEvents;
		this.timeEvents = timeEvents;
		this.playlistEvents = playlistEvents;
	}

	@Override
	public void A0() {
		super.A0();
		playbackRateEvents.c(com.longtailvideo.jwplayer.f.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
		timeEvents.c(com.longtailvideo.jwplayer.f.a.b.p.TIME, this);
		playlistEvents.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
	}

	@Override
	public void B0() {
		super.B0();
		playlistEvents = null;
		timeEvents = null;
		playbackRateEvents = null;
		player4 = null;
	}

	@Override
	public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
		visible.setValue(false);
		updateRates(player4.j.b);
	}

	/**
	 * Uses config.t, or PlayerConfig.w when that is null, and turns each rate into text with
	 * String.valueOf, so 1 becomes "1.0". The list goes to g and player4.j.o goes to h. Example:
	 * three rates with config.r.k true gives visible true, while a single rate hides the menu.
	 */
	public void updateRates(PlayerConfig config) {
		List<String> stringRates = new ArrayList<>();

		double[] rates = config.t != null ? config.t : PlayerConfig.w;
		Arrays.sort(rates);
		rates = config.t != null ? config.t : PlayerConfig.w;

		for (double rate : rates) {
			stringRates.add(String.valueOf(rate));
		}

		g.setValue(stringRates);
		h.setValue(String.valueOf(player4.j.o));
		hasMultipleRates = stringRates.size() > 1 && config.r.k;
		visible.setValue(hasMultipleRates);
	}

	@Override
	public void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
		h.setValue(String.valueOf(event.b));
		visible.setValue(hasMultipleRates);
	}

	@Override
	public MutableLiveData h() {
		return visible;
	}

	// Refresh visibility whenever the reported time changes; -1 hides the menu.
	@Override
	public void onTime(TimeEvent event) {
		// Because lastPosition starts at 0, a first event at position 0 is skipped too, leaving
		// the visibility that y0 or updateRates set.
		if (event.c == lastPosition) {
			return;
		}
		lastPosition = event.c;
		visible.setValue(lastPosition != -1 && hasMultipleRates);
	}

	@Override
	public void y0(PlayerConfig config) {
		super.y0(config);
		visible.setValue(false);
		playbackRateEvents.a(com.longtailvideo.jwplayer.f.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
		playlistEvents.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
		timeEvents.a(com.longtailvideo.jwplayer.f.a.b.p.TIME, this);
		updateRates(config);
	}
}
