package com.jwplayer.d.a.a;

import com.jwplayer.pub.api.events.EventListener;

/**
 * Holds the listener types that enum b pairs with its events; a_3 declares no callback.
 */
public interface a_2 {

    /**
     * Callback listener for {@link com.jwplayer.d.a.a.b#SEEK_RANGE}.
     */
    interface b extends EventListener {
        void L(d_2 callback);
    }

    interface c extends EventListener {
        void C(e callback);
    }

    /**
     * Callback listener for {@link com.jwplayer.d.a.a.b#PLAYLIST_ITEM_TRANSITION}.
     */
    interface a_3 extends EventListener {
    }

}
