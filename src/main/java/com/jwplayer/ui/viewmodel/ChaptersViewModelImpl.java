/*
 * Drives the chapter list UI on top of the shared controls view model. It hands out the chapter,
 * title and time LiveData held by the ChaptersSource, mirrors fullscreen into chaptersVisible, and
 * keeps chaptersEnabled true only while the controls are both visible and enabled. setup registers
 * it for fullscreen events and removeListeners unregisters it. destroy then drops the event source
 * and the thumbnail loader, so removeListeners has to run before it. A chapters click enables the
 * controls before asking the EventBus to open the chapter list.
 */
package com.jwplayer.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.events.EventBus;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;
import com.jwplayer.thumbnails2.ThumbnailPreviewLoader;
import com.jwplayer.ui.models.chapters.ChaptersSource;
import com.longtailvideo.jwplayer.bridge.events.sources.ControlsEventSource;
import com.longtailvideo.jwplayer.bridge.events.sources.FullscreenEventSource;
import com.longtailvideo.jwplayer.bridge.events.types.FullscreenEventType;

/**
 * Public implementation of the {@link ChaptersViewModel} interface.
 */
public final class ChaptersViewModelImpl extends ControlsViewModel implements VideoPlayerEvents.OnFullscreenListener,
                                                                             ChaptersViewModel {

  /**
   * Follows the fullscreen flag of each fullscreen event and starts false.
   */
  @NonNull
  public final MutableLiveData<Boolean> chaptersVisible;
  /**
   * Recomputed in both setters below from the controls' visible and enabled flags; starts false.
   */
  @NonNull
  public final MutableLiveData<Boolean> chaptersEnabled;
  @NonNull
  public final ChaptersSource chapterSource;
  @Nullable
  public ThumbnailPreviewLoader chapterApi;
  public FullscreenEventSource fullscreenEvents;
  public final EventBus controller;

  public ChaptersViewModelImpl(@NonNull ControlsEventSource controlsEventSource, @NonNull
      FullscreenEventSource fullscreenEvents, @NonNull ChaptersSource chapterSource,
                               @Nullable ThumbnailPreviewLoader chapterApi, @NonNull EventBus controller) {
    super(controlsEventSource);
    chaptersVisible = new MutableLiveData<>(false);
    chaptersEnabled = new MutableLiveData<>(false);
    this.fullscreenEvents = fullscreenEvents;
    this.chapterSource = chapterSource;
    this.chapterApi = chapterApi;
    this.controller = controller;
  }

  @Override
  public final void removeListeners() {
    super.removeListeners();
    fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
  }

  @Override
  public final void destroy() {
    super.destroy();
    fullscreenEvents = null;
    chapterApi = null;
  }

  @NonNull
  @Override
  public final LiveData getChapters() {
    return chapterSource.chapters;
  }

  @Override
  public final void onFullscreen(@NonNull FullscreenEvent event) {
    chaptersVisible.setValue(event.fullscreen);
  }

  @NonNull
  @Override
  public final LiveData getChapterTitles() {
    return chapterSource.chapterTitles;
  }

  @NonNull
  @Override
  public final LiveData getChapterTimes() {
    return chapterSource.chapterTimes;
  }

  @Override
  public final void onChaptersClick() {
    // Enabling first lets chaptersEnabled turn true, if the controls are visible, before the
    // chapter list opens.
    setControlsEnabled(true);
    controller.openChapters();
  }

  @Override
  public final void setup(@NonNull PlayerConfig playerConfig) {
    super.setup(playerConfig);
    fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
  }

  @Override
  public final void setControlsEnabled(Boolean enabled) {
    boolean isEnabled = enabled;
    Boolean controlsVisibleValue = controlsVisible.getValue();

    // A controls visibility with no value yet counts as visible, so only an explicit false forces
    // chaptersEnabled off; e.g. visible false and enabled true give false.
    if (!(controlsVisibleValue != null ? controlsVisibleValue : true)) {
      chaptersEnabled.setValue(false);
    } else {
      chaptersEnabled.setValue(isEnabled);
    }

    // chaptersEnabled is written before the base update, from the visibility value read at call
    // time.
    super.setControlsEnabled(enabled);
  }

  @Override
  public final void setControlsVisible(Boolean visible) {
    Boolean controlsEnabledValue = controlsEnabled.getValue();

    if (!visible) {
      chaptersEnabled.setValue(false);
    } else {
      // Here an unset enabled value counts as disabled, the opposite default to
      // setControlsEnabled, so visible true with no enabled value gives false.
      chaptersEnabled.setValue(controlsEnabledValue != null ? controlsEnabledValue : false);
    }

    super.setControlsVisible(visible);
  }
}
