// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the player configuration.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

public final class PlayerConfig {
    private final List<PlaylistItem> playlist;
    private final AdvertisingConfig advertisingConfig;
    private final UiConfig uiConfig;
    private final boolean autostart;
    private final boolean mute;
    private final boolean repeat;
    private final boolean displayTitle;
    private final boolean displayDescription;

    private PlayerConfig(Builder builder) {
        this.playlist = builder.playlist;
        this.advertisingConfig = builder.advertisingConfig;
        this.uiConfig = builder.uiConfig;
        this.autostart = builder.autostart;
        this.mute = builder.mute;
        this.repeat = builder.repeat;
        this.displayTitle = builder.displayTitle;
        this.displayDescription = builder.displayDescription;
    }

    public List<PlaylistItem> getPlaylist() { return playlist; }

    public AdvertisingConfig getAdvertisingConfig() { return advertisingConfig; }

    public UiConfig getUiConfig() { return uiConfig; }

    public boolean getAutostart() { return autostart; }

    public boolean getMute() { return mute; }

    public boolean getRepeat() { return repeat; }

    public boolean getDisplayTitle() { return displayTitle; }

    public boolean getDisplayDescription() { return displayDescription; }

    public static final class Builder {
        private List<PlaylistItem> playlist = new ArrayList<>();
        private AdvertisingConfig advertisingConfig;
        private UiConfig uiConfig;
        private boolean autostart;
        private boolean mute;
        private boolean repeat;
        private boolean displayTitle = true;
        private boolean displayDescription = true;
        private String playerId;

        public Builder playlist(List<PlaylistItem> items) {
            playlist = items == null ? new ArrayList<>() : new ArrayList<>(items);
            return this;
        }

        public Builder advertisingConfig(AdvertisingConfig config) {
            advertisingConfig = config;
            return this;
        }

        public Builder uiConfig(UiConfig config) {
            uiConfig = config;
            return this;
        }

        public Builder autostart(Boolean value) {
            autostart = value != null && value;
            return this;
        }

        public Builder mute(Boolean value) {
            mute = value != null && value;
            return this;
        }

        public Builder repeat(Boolean value) {
            repeat = value != null && value;
            return this;
        }

        public Builder displayTitle(boolean value) {
            displayTitle = value;
            return this;
        }

        public Builder displayDescription(boolean value) {
            displayDescription = value;
            return this;
        }

        /** The id of the player set-up that the app's remote configuration names ("video_player_id"). */
        public Builder playerId(String value) {
            playerId = value;
            return this;
        }

        public PlayerConfig build() { return new PlayerConfig(this); }
    }
}
