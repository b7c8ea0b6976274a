/*
 * Decides when the next-up prompt shows and which item it names. onPlaylist stores the player's
 * item list, and onPlaylistUpdated can switch to a custom list; each new playlist item points
 * currentIndex at the following entry and publishes its title and description. Every TIME event
 * records the item length and the playhead, and updateNextUp then compares the playhead with a
 * configured offset to enable or disable the prompt, making no change while an ad plays. Ad
 * breaks, seeks, errors and reaching the end disable it. The constructor leaves the handler and
 * LiveData fields unset, so they must be assigned before onPlayerConfig subscribes.
 */
package com.jwplayer.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controls.PlayerControls;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.NextUpViewModel;
import com.jwplayer.ui.CurrentItemListener;
import com.longtailvideo.jwplayer.core.events.handlers.AdEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.PlayerEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.PlaylistEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.TimeEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.UiEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.ViewableEventHandler;
import com.longtailvideo.jwplayer.core.events.types.AdEventType;
import com.longtailvideo.jwplayer.core.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.TimeEventType;
import com.longtailvideo.jwplayer.core.events.types.ViewableEventType;
import com.longtailvideo.jwplayer.player.control.PlayerController;
import com.longtailvideo.jwplayer.related.RelatedController;
import com.longtailvideo.jwplayer.related.model.CurrentItemUpdate;
import com.longtailvideo.jwplayer.related.model.PlaylistUpdate;

import java.util.ArrayList;
import java.util.List;

public final class NextUpViewModelImpl extends ControlsViewModel implements NextUpViewModel, CurrentItemListener, RelatedController.RelatedPlaylistListener, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnViewableListener {
  public RelatedController eventDispatcher;
  public MutableLiveData nextUpTitle;
  public MutableLiveData nextUpDescription;
  public PlayerControls playerControls;
  public PlayerEventHandler errorEventSource;
  public PlaylistEventHandler playlistEvents;
  public TimeEventHandler timeEvents;
  public ViewableEventHandler viewableEvents;
  public AdEventHandler adBreakEvents;
  public PlayerController playerController;
  public MutableLiveData timeRemaining;
  /**
   * Holds the current playhead, taken from the time event's position.
   */
  public double duration;
  public boolean viewable;
  /**
   * While true, updateNextUp does nothing.
   */
  public boolean nextUpDisabled;
  public int remainingTime;
  public ArrayList playlistItems;
  public List playlist;
  /**
   * Holds the item's total length, taken from the time event's duration; a negative value keeps
   * the prompt hidden.
   */
  public double position;
  /**
   * Set while an ad plays; updateNextUp leaves the enabled state untouched during that time.
   */
  public boolean controlsDisabled;
  public PlaylistItem nextItem;
  /**
   * Index of the item after the current one, read from whichever list hasCustomPlaylist selects.
   */
  public int currentIndex;
  /**
   * True after onPlaylistUpdated and false again after onPlaylist or onPlayerConfig.
   */
  public boolean hasCustomPlaylist;
  /**
   * Seconds from the start when positive, otherwise seconds relative to the end; overwritten from
   * offsetPercent whenever that is nonzero.
   */
  public int offsetSeconds;
  public int offsetPercent;
  /**
   * Set by ad-break start and end; blocks enabling even when the offset is reached.
   */
  public boolean adBreakActive;

  public NextUpViewModelImpl(@NonNull UiEventHandler jwPlayer) {
    super(jwPlayer);
  }

  @Override
  public final void removeListeners() {
    super.removeListeners();
    this.eventDispatcher.listeners.remove(this);
    this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
    this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.timeEvents.removeListener(TimeEventType.SEEK, this);
    this.timeEvents.removeListener(TimeEventType.TIME, this);
    this.viewableEvents.removeListener(ViewableEventType.VIEWABLE, this);
    this.errorEventSource.removeListener(PlayerEventType.ERROR, this);
    this.adBreakEvents.removeListener(AdEventType.AD_BREAK_START, this);
    this.adBreakEvents.removeListener(AdEventType.AD_BREAK_END, this);
  }

  @Override
  public final void destroy() {
    super.destroy();
    this.playlistEvents = null;
    this.timeEvents = null;
    this.viewableEvents = null;
    this.adBreakEvents = null;
    this.eventDispatcher = null;
    this.playerControls = null;
    this.errorEventSource = null;
    this.playerController = null;
  }

  /**
   * Returns a one-item view at currentIndex, so currentIndex must be below the size of the chosen
   * list or subList throws.
   */
  public final List getNextItems() {
    if (this.hasCustomPlaylist) {
      return this.playlist.subList(this.currentIndex, this.currentIndex + 1);
    }

    return this.playlistItems.subList(this.currentIndex, this.currentIndex + 1);
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistItemListener
  @UiThread
  public final void onPlaylistItem(@NonNull PlaylistItemEvent playlistItemEvent) {
    // TIME is first subscribed here, once an item loads, not in onPlayerConfig; removing before
    // adding keeps a single registration across items.
    this.timeEvents.removeListener(TimeEventType.TIME, this);
    this.timeEvents.addListener(TimeEventType.TIME, this);
    setControlsEnabled(false);
    // Example: index 2 in a three-item list gives 3, which equals the size, so nextItem becomes
    // null and the custom list is tried at index 3. playlistItems must already be set by
    // onPlaylist.
    int i = playlistItemEvent.index + 1;
    this.currentIndex = i;
    String description = null;
    this.nextItem = i == this.playlistItems.size() ? null : (PlaylistItem) this.playlistItems.get(this.currentIndex);
    // The custom list is used only as a fallback when the player's list has no following item.
    if (this.nextItem == null && this.playlist != null && this.playlist.size() > 0) {
      this.nextItem = this.currentIndex >= this.playlist.size() ? null : (PlaylistItem) this.playlist.get(this.currentIndex);
    }
    MutableLiveData mutableLiveData = this.nextUpTitle;
    PlaylistItem playlistItem2 = this.nextItem;
    mutableLiveData.setValue(playlistItem2 == null ? null : playlistItem2.title);
    MutableLiveData mutableLiveData2 = this.nextUpDescription;
    PlaylistItem playlistItem3 = this.nextItem;
    if (playlistItem3 != null) {
      description = playlistItem3.description;
    }
    mutableLiveData2.setValue(description);
  }

  public final void updateNextUp(double timeSeconds) {
    // Example with a 200.7-second item: offsetPercent 25 gives (int)200.7 * 25 / 100 = 50, shown
    // from second 50; with the default offset -10 it shows from 190.7. The cast applies to the
    // length before the multiply, and the division is integer division.
    if (this.nextItem != null && !this.nextUpDisabled) {
      double position = this.position;
      boolean shouldShow = false;
      if (!(position < 0.0d)) {
        if (this.offsetPercent != 0) {
          this.offsetSeconds = (int) position * this.offsetPercent / 100;
        }
        // An offset of 0 falls into the end-relative branch and shows only once the playhead
        // reaches the full length.
        int offset = this.offsetSeconds;
        // A positive offset counts from the start, otherwise from the end
        shouldShow = offset > 0 ? timeSeconds >= offset : timeSeconds >= offset + position;
      }
      // Truncated, so anything under one second left counts as 0 and blocks enabling.
      this.remainingTime = (int) (position - timeSeconds);
      // The state changes only when shouldShow differs from the current enabled value, so repeated
      // TIME events do not re-send the feed event.
      if (!this.controlsDisabled && shouldShow != ((Boolean) this.controlsEnabled.getValue()).booleanValue()) {
        setControlsEnabled(shouldShow && this.remainingTime != 0 && !this.adBreakActive);
        if (shouldShow && this.hasCustomPlaylist) {
          // The feed event is sent only for a custom playlist and only when the prompt turns on.
          this.eventDispatcher.sendFeedShown("time", "nextup", this.currentIndex, getNextItems(), this.viewable, this.remainingTime);
        }
      }
    }
  }

  @Override
  public final void onPlaylistUpdated(@NonNull PlaylistUpdate update) {
    // An empty update still switches to the custom list but keeps the previous currentIndex and
    // nextItem.
    this.hasCustomPlaylist = true;
    List updateList = update.playlist;
    this.playlist = updateList;
    if (updateList.size() > 0) {
      this.currentIndex = 0;
      this.nextItem = (PlaylistItem) this.playlist.get(0);
    }
  }

  @Override
  public final void onCurrentItemChanged(@NonNull CurrentItemUpdate update) {
    // Title and description come straight from the update; a null item clears both.
    PlaylistItem currentItem = update.item;
    String str = null;
    this.nextUpTitle.setValue(currentItem == null ? null : currentItem.title);
    MutableLiveData mutableLiveData = this.nextUpDescription;
    if (currentItem != null) {
      str = currentItem.description;
    }
    mutableLiveData.setValue(str);
  }

  @Override // com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdBreakStartListener
  public final void onAdBreakStart(@NonNull AdBreakStartEvent adBreakStartEvent) {
    this.adBreakActive = true;
    setControlsEnabled(false);
  }

  @Override
  public final void onAdPlayingChanged(boolean adPlaying) {
    this.controlsDisabled = adPlaying;
    if (adPlaying) {
      setControlsEnabled(false);
    } else {
      // When the ad stops, the last recorded playhead is re-checked so the prompt can return
      // without waiting for the next TIME event.
      updateNextUp(this.duration);
    }
  }

  @Override // com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdBreakEndListener
  public final void onAdBreakEnd(@NonNull AdBreakEndEvent adBreakEndEvent) {
    this.adBreakActive = false;
    // The decision is rebuilt from the last playhead once the break ends.
    updateNextUp(this.duration);
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnErrorListener
  public final void onError(@NonNull ErrorEvent errorEvent) {
    // Disables only if currently enabled, which avoids a redundant update.
    if (((Boolean) this.controlsEnabled.getValue()).booleanValue()) {
      setControlsEnabled(false);
    }
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnSeekListener
  public final void onSeek(@NonNull SeekEvent seekEvent) {
    // The next TIME event re-evaluates the position after the seek, since enabled is now false.
    setControlsEnabled(false);
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistListener
  public final void onPlaylist(@NonNull PlaylistEvent playlistEvent) {
    this.hasCustomPlaylist = false;
    this.playlistItems = playlistEvent.playlist;
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnViewableListener
  public final void onViewable(@NonNull ViewableEvent viewableEvent) {
    this.viewable = viewableEvent.viewable;
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnTimeListener
  public final void onTime(@NonNull TimeEvent timeEvent) {
    this.position = timeEvent.duration;
    this.duration = timeEvent.position;
    updateNextUp(timeEvent.position);
    // Example: length 200, playhead 199.5 gives (int)0.5 = 0, so the prompt is disabled at the
    // end.
    int remainingTime = (int) (this.position - this.duration);
    this.timeRemaining.setValue(remainingTime);
    if (remainingTime == 0) {
      setControlsEnabled(false);
    }
  }

  @Override
  public final void onPlayerConfig(@NonNull PlayerConfig playerConfig) {
    super.onPlayerConfig(playerConfig);
    this.hasCustomPlaylist = false;
    RelatedController relatedController = this.eventDispatcher;
    relatedController.listeners.add(this);
    Integer num = playerConfig.nextUpOffset;
    // Default -10 means ten seconds before the end.
    this.offsetSeconds = num != null ? num.intValue() : -10;
    Integer num2 = playerConfig.nextUpOffsetPercentage;
    // 0 means no percentage, so offsetSeconds is used as configured.
    this.offsetPercent = num2 != null ? num2.intValue() : 0;
    this.playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
    this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.errorEventSource.addListener(PlayerEventType.ERROR, this);
    this.timeEvents.addListener(TimeEventType.SEEK, this);
    this.viewableEvents.addListener(ViewableEventType.VIEWABLE, this);
    this.adBreakEvents.addListener(AdEventType.AD_BREAK_START, this);
    this.adBreakEvents.addListener(AdEventType.AD_BREAK_END, this);
  }
}
