/*
 * Drives the cast menu from Android MediaRouter and Cast SessionManager callbacks, exposing known
 * routes, the selected route, the connection state and a casting-ready flag as LiveData. The route
 * and session callbacks and the route selector are built only when the Chromecast module indicator
 * class can be found. Session and route events update the connection state, and on end,
 * suspension, failure or unselect they close the menu. Opening the menu starts an active route
 * scan and may pause local playback. Closing it stops the scan and resumes playback that was
 * running when it opened.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.CastingMenuViewModel;
import com.jwplayer.ui.UiHost;
import com.jwplayer.ui.UiUtils;
import com.jwplayer.ui.state.ConnectionState;
import com.longtailvideo.jwplayer.bridge.CastingHelper;
import com.longtailvideo.jwplayer.bridge.PlayerStateProvider;
import com.longtailvideo.jwplayer.bridge.events.handlers.ControlsEventHandler;
import com.longtailvideo.jwplayer.bridge.events.handlers.PlaybackEventHandler;
import com.longtailvideo.jwplayer.bridge.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.modules.PlayerModule;
import com.longtailvideo.jwplayer.modules.ReflectionUtils;

import java.util.ArrayList;

public final class CastingMenu extends ControlsViewModel implements VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnPlayListener, CastingMenuViewModel {
    public MediaRouter mediaRouter;
    public SessionManager sessionManager;
    public MediaRouteSelector routeSelector;
    public MediaRouter.Callback routeCallback;
    public SessionManagerListener sessionListener;

    public PlaybackEventHandler playerEvents;
    public PlayerStateProvider stateProvider;
    public final PlaybackController playbackController;
    public final CastingHelper castingHelper;
    /**
     * Enabled and disabled together with the controls through UiUtils.setEnabled. The list is
     * cleared on destroy.
     */
    public ArrayList menuItems;
    public UiHost menuView;

    /**
     * Set to true on each play event, and only when both a router and a session manager exist.
     */
    public final MutableLiveData castingReady;
    public final MutableLiveData castDevices;
    public final MutableLiveData selectedRoute;
    public final MutableLiveData connectionState;

    /**
     * The player state captured when the menu opens. Closing resumes playback only when this is
     * PLAYING, and it is reset to null once that happens.
     */
    public PlayerState savedPlayerState;

    public CastingMenu(ControlsEventHandler player,
                PlaybackController playbackController,
                PlayerStateProvider stateProvider,
                ArrayList menuItems,
                UiHost menuView,
                MediaRouter chromeCastManager,
                SessionManager castingController,
                PlaybackEventHandler playerEvents,
                final CastingHelper castingHelper) {
        super(player);
        this.playbackController = playbackController;
        this.stateProvider = stateProvider;
        this.menuItems = menuItems;
        this.menuView = menuView;
        this.mediaRouter = chromeCastManager;
        this.sessionManager = castingController;
        this.playerEvents = playerEvents;
        this.castingHelper = castingHelper;
        // Cast callbacks are only set up when the Chromecast module is on the classpath
        PlayerModule chromecast = PlayerModule.CHROMECAST;
        if (!chromecast.available) {
            chromecast.available = ReflectionUtils.classExists("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        // Without the module, sessionListener, routeCallback and routeSelector stay null, and none
        // of the cast callbacks below can fire.
        if (chromecast.available) {
            this.sessionListener = new SessionManagerListener() {
                // Ending a session keeps the device list but drops the route and closes the menu.
                public final void onSessionEnded(Session session, int error) {
                    connectionState.setValue(ConnectionState.DISCONNECTED);
                    selectedRoute.setValue(null);
                    setControlsEnabled(false);
                }

                public final void onSessionEnding(Session sessionObj) {
                }

                public final void onSessionResumeFailed(Session sessionObj, int error) {
                }

                public final void onSessionResumed(Session sessionObj, boolean wasSuspended) {
                }

                public final void onSessionResuming(Session sessionObj, String sessionString) {
                }

                // Publishes CONNECTED first. The router's current route is then looked up only
                // when a router exists and the session has an id. Passing that route to
                // selectRoute closes the menu.
                public final void onSessionStarted(Session session, String sessionId) {
                    MediaRouter.RouteInfo activeRoute;
                    connectionState.setValue(ConnectionState.CONNECTED);
                    if (mediaRouter != null && sessionId != null) {
                        activeRoute = mediaRouter.getSelectedRoute();
                    } else {
                        activeRoute = null;
                    }

                    if (activeRoute != null) {
                        selectedRoute.setValue(activeRoute);
                        selectRoute(activeRoute);
                    }
                }

                public final void onSessionSuspended(Session sessionObj, int reason) {
                    // Suspension, like a failed start below, also clears the device list, which a
                    // plain session end keeps.
                    connectionState.setValue(ConnectionState.SUSPENDED);
                    castDevices.setValue(null);
                    selectedRoute.setValue(null);
                    setControlsEnabled(false);
                }

                public final void onSessionStarting(Session sessionObj) {
                    // Only the connection state changes while a session is starting. Routes and
                    // the menu stay as they are until it starts or fails.
                    connectionState.setValue(ConnectionState.CONNECTING);
                }

                public final void onSessionStartFailed(Session sessionObj, int error) {
                    connectionState.setValue(ConnectionState.ERROR);
                    castDevices.setValue(null);
                    selectedRoute.setValue(null);
                    setControlsEnabled(false);
                }
            };
            this.routeCallback = new MediaRouter.Callback() {
                public final void onProviderChanged(MediaRouter router, MediaRouter.ProviderInfo providerInfo) {
                }

                public final void onProviderAdded(MediaRouter router, MediaRouter.ProviderInfo providerInfo) {
                }

                public final void onProviderRemoved(MediaRouter router, MediaRouter.ProviderInfo providerInfo) {
                }

                public final void onRouteChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo mirroredRoute) {
                    // Each change, addition or removal republishes the router's whole route list,
                    // not just the route concerned.
                    castDevices.setValue(mediaRouter.getRoutes());
                }

                public final void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
                    castDevices.setValue(router.getRoutes());
                }

                public final void onRouteRemoved(MediaRouter mediaRouter, MediaRouter.RouteInfo mirroredRoute) {
                    castDevices.setValue(mediaRouter.getRoutes());
                }

                public final void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
                    // Ignore new selected route if we are already casting
                    if (connectionState.getValue() != ConnectionState.CONNECTED) {
                        // The route is published and then selected on the router, which also
                        // closes the menu.
                        selectedRoute.setValue(route);
                        selectRoute(route);
                    }
                }

                public final void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
                    // Unselecting resets everything the menu shows, including the device list, and
                    // closes it.
                    connectionState.setValue(ConnectionState.DISCONNECTED);
                    castDevices.setValue(null);
                    selectedRoute.setValue(null);
                    setControlsEnabled(false);
                }

                public final void onRouteVolumeChanged(MediaRouter router, MediaRouter.RouteInfo route) {
                }

                public final void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo route) {
                }
            };
            MediaRouteSelector.Builder builder = new MediaRouteSelector.Builder();
            // Limits discovery to routes that support the standard remote playback control
            // category.
            builder.addControlCategory("android.media.intent.category.REMOTE_PLAYBACK");
            this.routeSelector = builder.build();
        }
        this.castingReady = new MutableLiveData();
        this.castDevices = new MutableLiveData();
        this.selectedRoute = new MutableLiveData();
        this.connectionState = new MutableLiveData();
        // Both start as null, so observers see no devices and no route until a callback publishes
        // one.
        castDevices.setValue(null);
        selectedRoute.setValue(null);

        // When the module is present and both services exist, the listener is registered for
        // CastSession events. A session that is already connected is replayed through
        // onSessionStarted, so the menu reflects a cast that began before this object was built.
        if (mediaRouter != null && sessionManager != null) {
            if (!chromecast.available) {
                chromecast.available = ReflectionUtils.classExists("com.jwplayer.modules.ChromecastModuleIndicator");
            }
            if (chromecast.available) {
                sessionManager.addSessionManagerListener(this.sessionListener, CastSession.class);
                CastSession castSession = sessionManager.getCurrentCastSession();
                if (castSession != null && castSession.isConnected()) {
                    sessionListener.onSessionStarted(castSession, castSession.getSessionId());
                }
            }
        }
    }

    @Override
    public final void removeListeners() {
        super.removeListeners();

        playerEvents.removeListener(PlaybackEventType.IDLE, this);
        playerEvents.removeListener(PlaybackEventType.PLAY, this);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.stateProvider = null;
        this.playerEvents = null;
        this.menuView = null;
        // Clearing empties the same list object that was passed to the constructor, not a copy.
        this.menuItems.clear();
        this.menuItems = null;

        // Callbacks are detached only when both services exist, the same condition under which
        // they can be attached.
        if (mediaRouter != null && sessionManager != null) {
            mediaRouter.removeCallback(routeCallback);
            sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        }

        mediaRouter = null;
        sessionManager = null;
        routeSelector = null;
        routeCallback = null;
        sessionListener = null;
    }

    @Override
    public final void setup(PlayerConfig config) {
        super.setup(config);
        playerEvents.addListener(PlaybackEventType.IDLE, this);
        playerEvents.addListener(PlaybackEventType.PLAY, this);
    }

    @Override
    public final void setControlsEnabled(Boolean enabled) {
        // Without a router or a session manager, the menu is forced closed and its items disabled,
        // whatever value was asked for.
        if (this.mediaRouter == null || this.sessionManager == null) {
            super.setControlsEnabled(false);
            UiUtils.setEnabled(menuItems, false);
            menuView.setMenuOpen(false);
            return;
        }
        boolean boolEnabled = enabled;
        // Active scanning runs only while the menu is open. Closing removes the route callback, so
        // discovery updates stop.
        if (enabled) {
            if (mediaRouter != null && sessionManager != null)
                mediaRouter.addCallback(routeSelector, routeCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        } else {
            mediaRouter.removeCallback(routeCallback);
        }

        super.setControlsEnabled(boolEnabled);
        UiUtils.setEnabled(menuItems, boolEnabled);
        ConnectionState connectionState = (ConnectionState) this.connectionState.getValue();
        PlayerState playbackState = PlayerState.PLAYING;
        if (boolEnabled) {
            // Saved on every open, so the state at the most recent open decides whether closing
            // resumes playback.
            savedPlayerState = this.stateProvider.getState();

            // Example: if the player is PLAYING and the connection is DISCONNECTED or unset,
            // opening pauses playback and saves PLAYING. If the connection is CONNECTED, nothing
            // is paused, but PLAYING is still saved.
            if (stateProvider.getState() == playbackState && connectionState != ConnectionState.CONNECTED) {
                playbackController.pause();
            }
        }

        // Example: the menu was opened while PLAYING, so closing calls play and clears the saved
        // state. A second close then does nothing, because the saved state is null.
        if (!boolEnabled && savedPlayerState == playbackState) {
            savedPlayerState = null;
            playbackController.play();
        }

        menuView.setMenuOpen(boolEnabled);
    }

    @Override
    public final void onPlay() {
        // The flag is only raised here. An idle event does not lower it.
        if (mediaRouter != null && this.sessionManager != null) {
            castingReady.setValue(true);
        }
    }

    @Override
    public final void onIdle() {
    }

    /**
     * Asks the router to switch to the route, then closes the menu. Closing stops scanning and may
     * resume playback.
     */
    public final void selectRoute(MediaRouter.RouteInfo route) {
        if (this.mediaRouter != null && this.sessionManager != null) {
            this.mediaRouter.selectRoute(route);
            this.setControlsEnabled(false);
        }
    }

    /**
     * Publishes DISCONNECTED and clears the route at once, without waiting for the session or
     * route callbacks, then closes the menu.
     */
    public final void disconnect() {
        if (this.mediaRouter != null && this.sessionManager != null) {
            this.mediaRouter.unselect(1);
            this.connectionState.setValue(ConnectionState.DISCONNECTED);
            this.selectedRoute.setValue((Object) null);
            this.setControlsEnabled(false);
        }
    }
}
