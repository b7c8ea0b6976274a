/*
 * Shows the player logo only when the player config carries a logo configuration. onPlayerConfig
 * stores that configuration, publishes whether one exists, enables the view to match and
 * subscribes to ad-break events. An ad-break start disables the logo, and the break's end enables
 * it again only if a configuration exists. show also requires the configuration's visible flag
 * before passing to the parent. adEvents is not set by the constructor and must be assigned before
 * onPlayerConfig.
 */
package com.jwplayer.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.LogoConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.ui.ControlsContainer;
import com.jwplayer.ui.UiGroupHost;
import com.jwplayer.ui.state.UiStateListener;
import com.longtailvideo.jwplayer.bridge.PlayerStateTracker;
import com.longtailvideo.jwplayer.core.events.handlers.AdEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.UiEventHandler;
import com.longtailvideo.jwplayer.core.events.types.AdEventType;

public final class LogoViewModel extends MenuViewModel implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener {

    @NonNull
    public AdEventHandler adEvents;
    public MutableLiveData logoConfigured;
    /**
     * Null when the player config has no logo; every enable decision in this class checks it.
     */
    public LogoConfig logoConfig;

    public LogoViewModel(@NonNull UiEventHandler player, @NonNull UiGroupHost uiGroupHost, @NonNull UiStateListener uiStateController, @NonNull ControlsContainer controlsContainer, PlayerStateTracker playerStateTracker) {
        super(player, uiGroupHost, uiStateController, controlsContainer, playerStateTracker);
    }

    @Override
    public final void removeListeners() {
        super.removeListeners();
        this.adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.adEvents = null;
    }

    @Override // com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdBreakStartListener
    public final void onAdBreakStart(@NonNull AdBreakStartEvent adBreakStartEvent) {
        setControlsEnabled(false);
    }

    @Override
    public final void show() {
        // Read once into a local so that the null check and the visible check use the same object.
        LogoConfig logoConfig = this.logoConfig;
        if (logoConfig != null && logoConfig.visible) {
            super.show();
        }
    }

    @Override // com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdBreakEndListener
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Uses the stored configuration, so a player without a logo stays disabled after ads end.
        setControlsEnabled(this.logoConfig != null);
    }

    @Override
    public final void onPlayerConfig(@NonNull PlayerConfig playerConfig) {
        super.onPlayerConfig(playerConfig);
        this.logoConfig = playerConfig.logoConfig;
        // logoConfigured and the enabled state both follow the same null check, so they always
        // agree right after configuration.
        this.logoConfigured.setValue(this.logoConfig != null);
        setControlsEnabled(this.logoConfig != null);
        this.adEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_END, this);
    }
}
