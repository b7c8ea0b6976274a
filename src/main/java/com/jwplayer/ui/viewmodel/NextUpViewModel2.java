/*
 * Drives the playlist overlay and the next-up countdown from player events. y0 loads the next-up
 * strings, resets the LiveData fields and registers with the playlist, state, overlay and play
 * event sources and with relatedModel.p. A0 undoes those registrations, and B0 drops every
 * collaborator and stops the ticker. The related-feed callbacks K, a and R fill playlistItems and
 * titleText. Q reads the related mode and either starts countdownTicker on the main-thread
 * handler, advances at once, or just opens the overlay. Advancing goes through reportAutoAdvance
 * and playOrSelect, which either calls playlistController.a or hands the related item to
 * viewCallbacks.I.
 */
package com.jwplayer.ui.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.clima.weatherapp.R;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.PlaylistViewModel;
import com.jwplayer.ui.viewmodel.c;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link PlaylistViewModel} for the playlist overlay and the next-up countdown.
 */
public final class NextUpViewModel2 extends c implements VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnViewableListener, PlaylistViewModel, com.longtailvideo.jwplayer.n.d_2.a_2 {
	public com.longtailvideo.jwplayer.player.b.a_2 playlistController;

	/**
	 * Raw LiveData that y0 fills from config.l (or sets to null) and onPlaylist fills from
	 * event.b; C0 treats a null value as having nothing to show.
	 */
	public final MutableLiveData playlist;
	public final MutableLiveData<List<PlaylistItem>> playlistItems;
	public final MutableLiveData<Integer> currentIndex;
	/**
	 * Countdown start value taken from config.a(): Q sets it to that value, or 0 when autoplay is
	 * off, and K copies it whenever a related config exists.
	 */
	public int offset;
	public final MutableLiveData<Boolean> playlistLoaded;
	public final MutableLiveData<Boolean> fullscreen;
	public final MutableLiveData<Boolean> nextUpVisible;
	public final MutableLiveData<Boolean> nextUpDisplayed;
	public final MutableLiveData<String> titleText;
	public final MutableLiveData<String> countdownText;
	/**
	 * Player state captured when C0 enables the view, so C0 can tell on disable whether playback
	 * stopped while the view was open.
	 */
	public PlayerState lastState;
	public com.longtailvideo.jwplayer.f.a.a.o_2 playlistEvents;
	public com.longtailvideo.jwplayer.f.a.a.t stateEvents;
	public com.longtailvideo.jwplayer.f.a.a.n_2 playEvents;
	public com.longtailvideo.jwplayer.f.a.a.r overlayEvents;
	public com.longtailvideo.jwplayer.o.a.b playerContext;

	/**
	 * Passed to com.jwplayer.ui.e.a together with the enabled flag each time C0 runs.
	 */
	public final ArrayList adapterItems;
	/**
	 * Bound to the main looper, so countdownTicker and its LiveData setValue calls always run on
	 * the UI thread, as setValue requires.
	 */
	public final Handler handler;
	public String nextUpTitle;
	public String countdownFormat;
	/**
	 * Seconds left before auto-advance; countdownTicker decrements it once per second, and it is
	 * also reported to relatedModel.c and viewCallbacks.I.
	 */
	public int countdownSeconds = 0;
	/**
	 * Latest ViewableEvent flag, forwarded with every overlay and play report to relatedModel.
	 */
	public boolean isViewable = false;
    public final com.jwplayer.b.f viewCallbacks;
	public com.longtailvideo.jwplayer.n.d_2 relatedModel;
	public com.longtailvideo.jwplayer.f.k_2 playerStateProvider;
	public com.longtailvideo.jwplayer.f.v player5;
	/**
	 * Stays null until Q picks a mode; once set, a true value makes C0 disable the adapter items
	 * even while the view is enabled.
	 */
	public Boolean autoPlayEnabled = null;
	/**
	 * y0 replaces it with a fresh empty list; it is passed as-is to relatedModel.c and
	 * relatedModel.a.
	 */
	public ArrayList<PlaylistItem> relatedItems = new ArrayList<>();

	public NextUpViewModel2(com.longtailvideo.jwplayer.o.a.b playerContext, com.longtailvideo.jwplayer.f.a.a.f eventsHost,
					 com.longtailvideo.jwplayer.f.a.a.o_2 playlistEvents,
					 com.longtailvideo.jwplayer.f.a.a.t stateEvents,
					 com.longtailvideo.jwplayer.f.a.a.n_2 playEvents,
					 com.longtailvideo.jwplayer.f.a.a.r overlayEvents,
					 com.longtailvideo.jwplayer.f.v player5,
					 com.longtailvideo.jwplayer.player.b.a_2 playlistController,
					 com.longtailvideo.jwplayer.f.k_2 playerStateProvider,
					 ArrayList adapterItems,
					 com.longtailvideo.jwplayer.n.d_2 relatedModel,
					 com.jwplayer.b.f viewCallbacks) {

		super(eventsHost);
		this.playlist = new MutableLiveData();
		currentIndex = new MutableLiveData();
		offset = 0;
		playlistLoaded = new MutableLiveData();
		fullscreen = new MutableLiveData();
		nextUpVisible = new MutableLiveData();
		countdownText = new MutableLiveData();
		titleText = new MutableLiveData();
		this.playerContext = playerContext;
		this.playlistEvents = playlistEvents;
		this.stateEvents = stateEvents;
		this.playEvents = playEvents;
		this.overlayEvents = overlayEvents;
		this.player5 = player5;
		this.playlistController = playlistController;
		this.playerStateProvider = playerStateProvider;
		this.adapterItems = adapterItems;
		this.relatedModel = relatedModel;
		handler = new Handler(Looper.getMainLooper());
		nextUpDisplayed = new MutableLiveData<>(false);
		this.playlistItems = new MutableLiveData<>();
		this.viewCallbacks = viewCallbacks;
	}

	/**
	 * Makes the matching c calls for each registration done in y0. It clears the current
	 * playlistItems list in place without posting a new value, so LiveData observers are not
	 * notified.
	 */
	@Override
	public void A0() {
		super.A0();
		this.relatedModel.p.remove(this);
		playlistEvents.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
		playlistEvents.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST, this);
		playlistEvents.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_COMPLETE, this);
		stateEvents.c(com.longtailvideo.jwplayer.f.a.b.q.d, this);
		overlayEvents.c(com.longtailvideo.jwplayer.f.a.b.o_2.d, this);
		playEvents.c(com.longtailvideo.jwplayer.f.a.b.k_2.PLAY, this);
		List<PlaylistItem> items = playlistItems.getValue();

		if (items != null) {
			items.clear();
		}
	}

	/**
	 * Removing pending ticker posts here stops a scheduled tick from reaching its else branch,
	 * which reads relatedModel after it has been set to null.
	 */
	@Override
	public void B0() {
		super.B0();
		playlistEvents = null;
		stateEvents = null;
		playEvents = null;
		overlayEvents = null;
		player5 = null;
		relatedModel = null;
		playlistController = null;
		playerStateProvider = null;
		playerContext = null;
		handler.removeCallbacks(countdownTicker);
	}

	/**
	 * With no playlist, forces super.C0(false) and disables the adapter items whatever the
	 * argument is. Otherwise the flag is passed through unchanged. On enable, C0 records the
	 * player state and calls viewCallbacks.K. On disable, viewCallbacks.a runs only if playback
	 * was PLAYING when the view opened and is not PLAYING now. Example: opened while PLAYING, then
	 * paused, then closed, so a() fires; opened while PAUSED, so it does not.
	 */
	@Override
	public void C0(Boolean isEnabled) {
		if (playlist.getValue() == null) {
			super.C0(false);
			com.jwplayer.ui.e.a(adapterItems, false);
		} else {
			boolean enabled = isEnabled;
			super.C0(enabled);
			boolean itemsEnabled = enabled;
			// While autoPlayEnabled is still null, the items simply follow the enabled flag.
			if (autoPlayEnabled != null) {
				itemsEnabled = !autoPlayEnabled && enabled;
			}
			com.jwplayer.ui.e.a(adapterItems, itemsEnabled);

			if (enabled) {
				lastState = playerStateProvider.a();
				viewCallbacks.K();
			} else if (lastState == PlayerState.PLAYING && playerStateProvider.a() != PlayerState.PLAYING) {
				viewCallbacks.a();
			}
		}
	}

	/**
	 * C0(true) runs only when b_4 holds false, so an overlay that is already open is not enabled
	 * twice; relatedModel is notified either way.
	 */
	public void showOverlay(String mode, String interactionType) {
		if (!(Boolean) b_4.getValue()) {
			C0(true);
		}
		relatedModel.h(true, mode);
		relatedModel.c(interactionType, "overlay", 0, relatedItems, isViewable, countdownSeconds);
	}

	/**
	 * Does nothing unless b_4 holds true, so repeated hides do not report to relatedModel.h again.
	 */
	public void hideOverlay(String mode) {
		if ((Boolean) b_4.getValue()) {
			C0(Boolean.valueOf(false));
			relatedModel.h(false, mode);
		}
	}

	@Override
	public void onPlaylistItem(PlaylistItemEvent event) {
		currentIndex.setValue(event.b);
		C0(false);
		countdownText.setValue(nextUpTitle); // sets a default countdown text
		cancelCountdown();
	}

	@Override
	public void onPlaylist(PlaylistEvent event) {
		playlistLoaded.setValue(false);
		titleText.setValue("");
		playlist.setValue(event.b);
	}

	@Override
	public void k0() {
		hideOverlay("interaction");
	}

	/**
	 * Acts only when a related config exists and playlistItems is non-empty. A null mode counts as
	 * "none". The modes "autoplay" and "none" display next-up, and "autoplay" and "show" set
	 * autoPlayEnabled. Example: "autoplay" with config.a() = 10 counts down from 10 and opens the
	 * overlay. "none" with 10 sets offset to 0, so the first tick advances at once. "show" only
	 * opens the overlay.
	 */
	@Override
	public void Q() {
		RelatedConfig config = relatedModel.o;
		boolean hasPlaylist = this.playlistItems.getValue() != null && this.playlistItems.getValue().size() > 0;
		if (config != null && hasPlaylist) {

			playlistLoaded.setValue(true);
			// Marking the items as loaded before any advance makes playOrSelect below take the
			// playItem path.
			currentIndex.setValue(0);

			String mode = config.c;
			if (mode == null) {
				mode = "none";
			}
			boolean isNextUpDisplayed = mode.equals("autoplay") || mode.equals("none");
			nextUpDisplayed.setValue(isNextUpDisplayed);
			autoPlayEnabled = mode.equals("autoplay") || mode.equals("show");
			if (isNextUpDisplayed) {
				if (config.a() > 0) {
					offset = autoPlayEnabled ? config.a() : 0;
					countdownSeconds = offset;
					nextUpVisible.setValue(countdownSeconds > 0);
					// start the countdown immediately
					countdownText.setValue(countdownSeconds > 0 ? String.format(countdownFormat, countdownSeconds) : countdownFormat);
					// Clearing earlier posts first keeps a second Q call from running two tickers,
					// which would count down twice per second.
					handler.removeCallbacks(countdownTicker);
					// The first tick runs synchronously; each later tick is posted one second
					// after the one before.
					countdownTicker.run();
				} else {
					// no countdown configured
					autoPlayEnabled = false;
					// Here config.a() is zero or negative, so the report is tagged "nextup" only
					// when it is exactly zero.
					reportAutoAdvance(config.a());
					playOrSelect(0);
				}
			}
			// Checked after the block above, so the no-countdown path, which clears
			// autoPlayEnabled, never opens the overlay; "show" and timed "autoplay" do.
			if (autoPlayEnabled) {
				showOverlay("complete", "complete");
			}
		}
	}

	/**
	 * The text goes back to the next-up title only while a related config exists; otherwise it
	 * keeps its last value.
	 */
	public void cancelCountdown() {
		nextUpVisible.setValue(false);
		handler.removeCallbacks(countdownTicker);
		if (relatedModel.o != null) {
			countdownText.setValue(nextUpTitle);
		}
	}

	public void selectItem(int itemIndex) {
		// A null list or an index past its end is ignored. When the items are not marked as
		// loaded, relatedModel.j is first called with relatedModel.f.
		if (this.playlistItems.getValue() != null && itemIndex < this.playlistItems.getValue().size()) {
			if (!this.playlistLoaded.getValue()) {
				this.relatedModel.j(this.relatedModel.f);
			}
			playItem(itemIndex);
		}
	}

	/**
	 * Needs a non-null playlistItems and an index in range. It reports the pick to relatedModel.a,
	 * closes the overlay, then passes the item, its index and the remaining seconds to
	 * viewCallbacks.I.
	 */
	public void playItem(int index) {
		PlaylistItem playlistItem = (PlaylistItem) this.playlistItems.getValue().get(index);
		this.relatedModel.a("overlay", 0, this.relatedItems, playlistItem, this.isViewable);
		hideOverlay("play");
		viewCallbacks.I(playlistItem, index, this.countdownSeconds);
	}

	/**
	 * Only the playItem branch reads playlistItems; the other branch lets playlistController.a
	 * resolve the index.
	 */
	public void playOrSelect(int itemIndex) {
		if (!this.playlistLoaded.getValue()) {
			playlistController.a(itemIndex);
			hideOverlay("play");
		} else {
			playItem(itemIndex);
		}
	}

	/**
	 * While seconds remain, each run shows the formatted count, decrements it and reposts itself
	 * 1000 ms later. At zero it reports the advance, plays item 0 and cancels. Example: starting
	 * at 3, the text shows 3, 2 and 1 one second apart, and the advance happens on the fourth run,
	 * three seconds after the first.
	 */
	public final Runnable countdownTicker = new Runnable() {
		@Override
		public void run() {
			if (countdownSeconds > 0) {
				String text = countdownFormat;
				if (countdownSeconds > 0) {
					text = String.format(text, countdownSeconds);
				}
				countdownText.setValue(text);
				countdownSeconds--;
				handler.postDelayed(this, 1000);
			} else {
				// relatedModel.o is non-null here when the ticker was started from Q, which checks
				// it first.
				reportAutoAdvance(relatedModel.o.a());
				playOrSelect(0);
				cancelCountdown();
			}
		}
	};

	/**
	 * Builds a JSON payload from relatedModel's fields: mode, feedData, feedShownId, the
	 * serialized itemsShown, the ui tag and, when present, the serialized target. It sends the
	 * payload as "feedAutoAdvance" through related.n. An argument of 0 tags ui as "nextup", and
	 * any other value tags it as "overlay". A JSONException is only printed, so the event still
	 * fires with whatever keys were added before it.
	 */
	public void reportAutoAdvance(int offset) {
		String interactionType = offset == 0 ? "nextup" : "overlay";
		com.longtailvideo.jwplayer.n.d_2 related = this.relatedModel;
		com.longtailvideo.jwplayer.n.a_2 feedEvents = related.n;
		String mode = related.l;
		List shownItems = related.f;
		PlaylistItem target = related.g;
		JSONObject feedData = related.i;
		String feedKey = related.k;
		String feedShownId = related.h;
		JSONObject payload = new JSONObject();
		com.jwplayer.api.b.a.t serializer = com.jwplayer.api.b.a.u_2.a();
		try {
			payload.put("mode", mode);
			payload.put("feedData", feedData);
			payload.put("feedShownId", feedShownId);
			payload.put("itemsShown", serializer.d(shownItems));
			payload.put("ui", interactionType);
			if (target != null) {
				payload.put("target", serializer.c(target));
			}
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
		feedEvents.a.a("feedAutoAdvance", com.longtailvideo.jwplayer.n.a_2.a(feedKey, payload));
	}

	@Override
	public void K(com.longtailvideo.jwplayer.n.a.b event) {
		playlistLoaded.setValue(true);
		nextUpDisplayed.setValue(true);
		List<PlaylistItem> items = event.a;
		if (items != null) {
			this.playlistItems.setValue(items);
			this.currentIndex.setValue(0);
		}
		if (this.relatedModel.o != null) {
			this.offset = this.relatedModel.o.a();
		}
	}

	@Override
	public void R(com.longtailvideo.jwplayer.n.a.a_2 event) {
		titleText.setValue(event.a.b);
	}

	@Override
	public void a(com.longtailvideo.jwplayer.n.a.b event) {
		this.playlistItems.setValue(event.a);
	}

	@Override
	public void onFullscreen(FullscreenEvent event) {
		fullscreen.setValue(event.b);
	}

	@Override
	public void onViewable(ViewableEvent viewableEvent) {
		this.isViewable = viewableEvent.b;
	}

	@Override
	public void y0(PlayerConfig config) {
		super.y0(config);

		nextUpTitle = this.playerContext.a.getString(R.string.jwplayer_next_up);
		countdownFormat = this.playerContext.a.getString(R.string.jwplayer_next_up_countdown);

		lastState = PlayerState.IDLE;
		playlistLoaded.setValue(false);
		nextUpVisible.setValue(false);

		relatedModel.p.add(this);

		playlistEvents.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
		playlistEvents.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_COMPLETE, this);
		playlistEvents.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST, this);
		stateEvents.a(com.longtailvideo.jwplayer.f.a.b.q.d, this);
		overlayEvents.a(com.longtailvideo.jwplayer.f.a.b.o_2.d, this);
		playEvents.a(com.longtailvideo.jwplayer.f.a.b.k_2.PLAY, this);

		List<PlaylistItem> configPlaylist = config.l;
		// With a config playlist the index is its start value, defaulting to 0; without one it is
		// -1 and playlist is null, which keeps C0 from enabling the view.
		int itemIndex = -1;
		if (configPlaylist != null && configPlaylist.size() > 0) {
			this.playlist.setValue(configPlaylist);
			Integer configStart = config.n;
			itemIndex = configStart != null ? configStart : 0;
		} else {
			this.playlist.setValue(null);
		}

		this.currentIndex.setValue(itemIndex);

		this.relatedItems = new ArrayList<>();
		this.titleText.setValue("");
		this.nextUpDisplayed.setValue(false);
	}
}
