/*
 * A base for menus that register with a UiHost as view listeners. Their controls are enabled when
 * the host reports the menu shown and disabled when it is hidden. A disabled flag, set through
 * setUserActive, blocks enabling: while it is true, every setControlsEnabled call passes false.
 * The host registration is added in setup and removed in removeListeners.
 */
package com.jwplayer.ui.viewmodel;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.UiCallbacks;
import com.jwplayer.ui.UiHost;
import com.jwplayer.ui.UserActivityCallback;
import com.jwplayer.ui.state.UiStateListener;
import com.longtailvideo.jwplayer.bridge.PlayerStateTracker;
import com.longtailvideo.jwplayer.bridge.events.handlers.ControlsEventHandler;

public abstract class MenuViewModel extends ControlBarViewModel implements UiHost.ViewListener, UserActivityCallback {

    public final PlayerStateTracker playerConfig;
    public UiHost menuHolder;
    public boolean disabled;

    public MenuViewModel(ControlsEventHandler player, UiCallbacks callbacks, UiStateListener uiStateListener, UiHost menuHolder, PlayerStateTracker playerConfig) {
        super(player, callbacks);
        this.controlBar = uiStateListener;
        this.disabled = false;
        this.menuHolder = menuHolder;
        this.playerConfig = playerConfig;
    }

    @Override
    public void removeListeners() {
        super.removeListeners();
        menuHolder.viewListeners.remove(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The host reference is dropped only when the tracker is not persistent. A persistent
        // player keeps it after destroy.
        if (!playerConfig.persistent) {
            this.menuHolder = null;
        }
    }

    @Override
    public final void setControlsEnabled(Boolean enabled) {
        // Example: enabled true with disabled true passes false. Only enabled true with disabled
        // false passes true.
        super.setControlsEnabled(enabled && !this.disabled);
    }

    @Override
    public void setup(PlayerConfig config) {
        super.setup(config);
        menuHolder.viewListeners.add(this);
    }

    @Override
    public void setUserActive(boolean active) {
        // The value is stored as given. It changes nothing now and only affects the next
        // setControlsEnabled call.
        this.disabled = active;
    }

    @Override
    public final void onMenuShown() {
        setControlsEnabled(true);
    }

    @Override
    public void onMenuHidden() {
        setControlsEnabled(false);
    }
}
