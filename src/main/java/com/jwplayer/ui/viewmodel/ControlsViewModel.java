/*
 * Holds the enabled and visible flags as Boolean LiveData, both starting at false, and updates
 * visibility from the player's controls events. setup can be called again: an earlier registration
 * is removed first, then the controls are disabled, the listener is registered and visibility is
 * set to true. The subclasses shown extend setup, removeListeners, destroy and setControlsEnabled,
 * and each calls these versions through super.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;
import com.longtailvideo.jwplayer.bridge.events.handlers.ControlsEventHandler;
import com.longtailvideo.jwplayer.bridge.events.types.ControlsEventType;

/**
 * Base view model that tracks whether the controls are enabled and visible.
 */
public abstract class ControlsViewModel implements VideoPlayerEvents.OnControlsListener, IBaseViewModel {
    public ControlsEventHandler player;
    /**
     * True between setup and removeListeners. It lets a repeated setup unregister first, so the
     * listener is never added twice.
     */
    public boolean attached;

    public final MutableLiveData controlsEnabled;
    public final MutableLiveData controlsVisible;

    public ControlsViewModel(ControlsEventHandler player) {
        this.player = player;
        Boolean b = false;
        this.controlsEnabled = new MutableLiveData(b);
        this.controlsVisible = new MutableLiveData(b);
    }

    public void setup(PlayerConfig config) {
        if (attached) {
            removeListeners();
        }

        setControlsEnabled(false);
        player.addListener(ControlsEventType.CONTROLS, this);
        setControlsVisible(true);
        attached = true;
    }

    public void removeListeners() {
        player.removeListener(ControlsEventType.CONTROLS, this);
        attached = false;
    }

    public void destroy() {
        removeListeners();
        // After this, player is null, so setup and removeListeners must not be called again.
        player = null;
    }

    public void setControlsEnabled(Boolean enabled) {
        // A null value counts as false but is always overwritten. Otherwise a value is written
        // only when it changes, so observers are not notified of repeats. Example: stored false
        // with enabled false writes nothing, and enabled true writes true.
        boolean b = controlsEnabled.getValue() != null ? (boolean) controlsEnabled.getValue() : false;
        if (b != enabled || controlsEnabled.getValue() == null) {
            controlsEnabled.setValue(enabled);
        }
    }

    @Override
    public final void onControls(ControlsEvent response) {
        // Controls events change only visibility. The enabled flag stays as it is.
        setControlsVisible(response.controls);
    }

    public void setControlsVisible(Boolean visible) {
        this.controlsVisible.setValue(visible);
    }
}
