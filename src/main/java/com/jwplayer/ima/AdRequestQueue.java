/*
 * Shares one ad-tag request among several callbacks. The first ImaAdsController.requestAdBreak
 * call moves state from UNSTARTED to PENDING and runs a task with adTagUrl; later callers are
 * added to companions. setEnabled marks the queue COMPLETE and posts one notify task per waiting
 * callback on the handler. A destroy event clears the static instance.
 */
package com.jwplayer.ima;

import android.os.Handler;

import com.jwplayer.ima.messaging.ImaMessenger;
import com.jwplayer.lifecycle.DestroyObserver;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AdRequestQueue implements PoiIdCallback, DestroyObserver {
    public static AdRequestQueue instance;
    public final CopyOnWriteArraySet companions = new CopyOnWriteArraySet();
    public final String adTagUrl;
    public final Handler handler;
    public AdRequestQueue.RequestState state;
    public boolean completed;

    public AdRequestQueue(LifecycleEventDispatcher eventDispatcher, Handler handler, ImaMessenger messenger, String adTagUrl) {
        this.state = RequestState.UNSTARTED;
        this.completed = false;
        this.handler = handler;
        this.adTagUrl = adTagUrl;
        eventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    @Override
    public final void setEnabled(boolean completed) {
        this.completed = completed;
        // COMPLETE is set whatever the argument, so callers arriving afterwards get a task posted
        // directly instead of joining companions.
        this.state = RequestState.COMPLETE;

        for (PoiIdCallback poiIdCallback : (CopyOnWriteArraySet<PoiIdCallback>) this.companions) {
            com.facebook.h_2 notifyTask = new com.facebook.h_2(14, this, poiIdCallback);
            this.handler.post(notifyTask);
        }

    }

    @Override
    public final void onDestroy() {
        instance = null;
    }

    public enum RequestState {
        UNSTARTED,
        PENDING,
        COMPLETE;

        RequestState() {
        }
    }
}
