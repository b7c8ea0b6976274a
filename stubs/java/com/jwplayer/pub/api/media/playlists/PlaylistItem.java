// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): one playlist item.
package com.jwplayer.pub.api.media.playlists;

/**
 * Keeps only file, title, description, image and media id, unlike the SDK's item, which also
 * carries sources, tracks and an ad schedule.
 */
public final class PlaylistItem {
    private final String file;
    private final String title;
    private final String description;
    private final String image;
    private final String mediaId;

    private PlaylistItem(Builder builder) {
        this.file = builder.file;
        this.title = builder.title;
        this.description = builder.description;
        this.image = builder.image;
        this.mediaId = builder.mediaId;
    }

    public String getFile() { return file; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getImage() { return image; }

    public String getMediaId() { return mediaId; }

    public static final class Builder {
        private String file;
        private String title;
        private String description;
        private String image;
        private String mediaId;

        public Builder file(String value) { file = value; return this; }

        public Builder title(String value) { title = value; return this; }

        public Builder description(String value) { description = value; return this; }

        public Builder image(String value) { image = value; return this; }

        public Builder mediaId(String value) { mediaId = value; return this; }

        public PlaylistItem build() { return new PlaylistItem(this); }
    }
}
