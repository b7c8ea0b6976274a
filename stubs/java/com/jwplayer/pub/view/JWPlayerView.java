// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central):
// the player view. It plays the playlist's files with a media3 ExoPlayer shown in a media3 PlayerView. Ad
// breaks are never filled: a configured ad schedule ends in an AD_ERROR event and playback goes on.
// Full screen goes through the app's FullscreenHandler.
package com.jwplayer.pub.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdErrorEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class JWPlayerView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Player player;

    public JWPlayerView(Context context) {
        super(context);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JWPlayer getPlayer() {
        return player;
    }

    /** Creates the player (once) and hands it to the listener on the main thread. */
    public void getPlayerAsync(Context context, LifecycleOwner owner, JWPlayer.PlayerInitializationListener listener) {
        if (player == null) {
            player = new Player(context.getApplicationContext());
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner source) {
                    player.release();
                }
            });
        }
        mainHandler.post(() -> listener.onPlayerInitialized(player));
    }

    private final class Player implements JWPlayer {
        private final Context context;
        private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);
        private ExoPlayer exoPlayer;
        private PlayerView playerView;
        private PlayerConfig config;
        private FullscreenHandler fullscreenHandler;
        private boolean fullscreen;
        private boolean completed;

        Player(Context context) {
            this.context = context;
        }

        private ExoPlayer exo() {
            if (exoPlayer == null) {
                exoPlayer = new ExoPlayer.Builder(context).build();
                exoPlayer.addListener(new androidx.media3.common.Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int state) {
                        if (state == androidx.media3.common.Player.STATE_ENDED && !completed) {
                            completed = true;
                            CompleteEvent event = new CompleteEvent(Player.this);
                            for (EventListener l : listenersOf(EventType.COMPLETE)) {
                                if (l instanceof VideoPlayerEvents.OnCompleteListener) ((VideoPlayerEvents.OnCompleteListener) l).onComplete(event);
                            }
                        } else if (state != androidx.media3.common.Player.STATE_ENDED) {
                            completed = false;
                        }
                    }
                });
                playerView = new PlayerView(getContext());
                playerView.setPlayer(exoPlayer);
                addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            return exoPlayer;
        }

        private List<EventListener> listenersOf(EventType type) {
            synchronized (listeners) {
                List<EventListener> list = listeners.get(type);
                return list == null ? new ArrayList<>() : new ArrayList<>(list);
            }
        }

        @Override
        public void setup(PlayerConfig playerConfig) {
            config = playerConfig;
            ExoPlayer exo = exo();
            List<MediaItem> items = new ArrayList<>();
            for (PlaylistItem item : playerConfig.getPlaylist()) {
                if (item.getFile() != null && !item.getFile().isEmpty()) items.add(MediaItem.fromUri(item.getFile()));
            }
            exo.setMediaItems(items);
            exo.setVolume(playerConfig.getMute() ? 0f : 1f);
            exo.setRepeatMode(playerConfig.getRepeat() ? androidx.media3.common.Player.REPEAT_MODE_ALL : androidx.media3.common.Player.REPEAT_MODE_OFF);
            exo.prepare();
            exo.setPlayWhenReady(playerConfig.getAutostart());
            // Ads are never requested here. Any non-empty schedule yields one AD_ERROR with the
            // message "No ad fill", and the items keep playing with no break. The event is posted
            // to the main thread, so a listener added right after setup returns still gets it. The
            // JW Player SDK would instead request and play the scheduled ads.
            if (playerConfig.getAdvertisingConfig() != null && !playerConfig.getAdvertisingConfig().getSchedule().isEmpty()) {
                mainHandler.post(() -> {
                    AdErrorEvent event = new AdErrorEvent(this, "No ad fill");
                    for (EventListener l : listenersOf(EventType.AD_ERROR)) {
                        if (l instanceof AdvertisingEvents.OnAdErrorListener) ((AdvertisingEvents.OnAdErrorListener) l).onAdError(event);
                    }
                });
            }
        }

        @Override
        public PlayerConfig getConfig() { return config; }

        @Override
        public void play() { exo().play(); }

        @Override
        public void pause() { exo().pause(); }

        @Override
        public void stop() { exo().stop(); }

        @Override
        public PlayerState getState() {
            if (exoPlayer == null) return PlayerState.IDLE;
            switch (exoPlayer.getPlaybackState()) {
                case androidx.media3.common.Player.STATE_BUFFERING:
                    return PlayerState.BUFFERING;
                case androidx.media3.common.Player.STATE_ENDED:
                    return PlayerState.COMPLETE;
                case androidx.media3.common.Player.STATE_READY:
                    return exoPlayer.getPlayWhenReady() ? PlayerState.PLAYING : PlayerState.PAUSED;
                default:
                    return exoPlayer.getPlayerError() != null ? PlayerState.ERROR : PlayerState.IDLE;
            }
        }

        @Override
        public double getPosition() { return exoPlayer == null ? 0 : exoPlayer.getCurrentPosition() / 1000.0; }

        @Override
        public double getDuration() { return exoPlayer == null ? 0 : Math.max(0, exoPlayer.getDuration()) / 1000.0; }

        @Override
        public void playlistItem(int index) {
            ExoPlayer exo = exo();
            if (index >= 0 && index < exo.getMediaItemCount()) {
                exo.seekToDefaultPosition(index);
                exo.play();
            }
        }

        @Override
        public int getPlaylistIndex() { return exoPlayer == null ? 0 : exoPlayer.getCurrentMediaItemIndex(); }

        @Override
        public void setMute(boolean mute) { exo().setVolume(mute ? 0f : 1f); }

        @Override
        public boolean getMute() { return exoPlayer != null && exoPlayer.getVolume() == 0f; }

        @Override
        public void setFullscreen(boolean value, boolean allowRotation) {
            if (value == fullscreen) return;
            fullscreen = value;
            if (fullscreenHandler != null) {
                fullscreenHandler.onAllowRotationChanged(allowRotation);
                if (value) fullscreenHandler.onFullscreenRequested();
                else fullscreenHandler.onFullscreenExitRequested();
            }
            FullscreenEvent event = new FullscreenEvent(this, value);
            for (EventListener l : listenersOf(EventType.FULLSCREEN)) {
                if (l instanceof VideoPlayerEvents.OnFullscreenListener) ((VideoPlayerEvents.OnFullscreenListener) l).onFullscreen(event);
            }
        }

        @Override
        public boolean getFullscreen() { return fullscreen; }

        @Override
        public void setFullscreenHandler(FullscreenHandler handler) { fullscreenHandler = handler; }

        @Override
        public boolean addListener(EventType type, EventListener listener) {
            synchronized (listeners) {
                List<EventListener> list = listeners.get(type);
                if (list == null) listeners.put(type, list = new CopyOnWriteArrayList<>());
                return !list.contains(listener) && list.add(listener);
            }
        }

        @Override
        public boolean removeListener(EventType type, EventListener listener) {
            synchronized (listeners) {
                List<EventListener> list = listeners.get(type);
                return list != null && list.remove(listener);
            }
        }

        void release() {
            if (exoPlayer != null) {
                exoPlayer.release();
                exoPlayer = null;
                removeView(playerView);
                playerView = null;
            }
        }
    }
}
