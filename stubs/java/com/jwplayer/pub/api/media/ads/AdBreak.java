// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): one ad break of a schedule.
package com.jwplayer.pub.api.media.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdBreak {
    private final List<String> tag;
    private final String offset;

    private AdBreak(List<String> tag, String offset) {
        this.tag = tag;
        this.offset = offset;
    }

    public List<String> getTag() { return tag; }

    public String getOffset() { return offset; }

    public static final class Builder {
        private final List<String> tag = new ArrayList<>();
        private String offset = "pre";

        public Builder tag(String url) {
            tag.clear();
            tag.add(url);
            return this;
        }

        public Builder offset(String value) {
            offset = value;
            return this;
        }

        public AdBreak build() { return new AdBreak(new ArrayList<>(tag), offset); }
    }
}
