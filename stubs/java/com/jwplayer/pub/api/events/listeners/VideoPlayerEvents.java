// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the player event listeners.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;

public interface VideoPlayerEvents {
    interface OnFullscreenListener extends EventListener {
        void onFullscreen(FullscreenEvent event);
    }

    interface OnCompleteListener extends EventListener {
        void onComplete(CompleteEvent event);
    }
}
