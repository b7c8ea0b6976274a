/*
 * Carries out one ad-session action of the DAI bridge, chosen by an integer code: 0 releases the
 * session, 1 builds a new one, 2 pauses it, and any other code resumes it. The bridge posts these
 * tasks to its handler, so every change to bridge.adsSession happens on that handler's thread and
 * in posting order. Codes 2 and above use the session without a check, so a code 1 task must have
 * been posted first.
 */
package com.jwplayer.ima.dai;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.jwplayer.api.FriendlyObstructionRegistry;
import com.jwplayer.core.exoplayer.ExoPlayerListenerRegistry;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.FriendlyAdObstruction;
import com.longtailvideo.jwplayer.bridge.PlayerController;
import com.longtailvideo.jwplayer.bridge.events.handlers.EventHandler;
import com.longtailvideo.jwplayer.config.PlayerConfig;

import java.util.ArrayList;

public final class DaiActionTask implements Runnable {
    public final int action;
    public final DaiJsBridge bridge;

    public DaiActionTask(DaiJsBridge bridge, int action) {
        this.action = action;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                DaiJsBridge bridge = this.bridge;
                // The null check makes repeated destroy calls harmless, and clearing the field
                // marks that no session exists until the next init.
                if (bridge.adsSession != null) {
                    bridge.adsSession.release();
                    bridge.adsSession = null;
                }
                break;
            }
            case 1: {
                DaiJsBridge bridge = this.bridge;
                FriendlyObstructionRegistry friendlyObstructions = bridge.friendlyObstructions;
                ArrayList<FriendlyObstruction> list = new ArrayList<>();
                ArrayList<FriendlyAdObstruction> listIn = (ArrayList<FriendlyAdObstruction>) friendlyObstructions.obstructions;
                for (FriendlyAdObstruction friendlyAdObstruction : listIn) {
                    // FriendlyObstructionPurpose.valueOf maps the purpose by constant name, so it
                    // throws IllegalArgumentException if the IMA enum has no constant with the
                    // same name.
                    list.add(ImaSdkFactory.getInstance().createFriendlyObstruction(friendlyAdObstruction.getView(),
                            FriendlyObstructionPurpose.valueOf(friendlyAdObstruction.getPurpose().name()),
                            friendlyAdObstruction.getReason()));
                }
                DaiJsBridge bridge2 = bridge;
                ArrayList<FriendlyObstruction> obstructions = list;
                ImaSdkSettings imaSettings = bridge2.imaSettings;
                // The same instance goes to both the stream player and the session.
                com.google.android.material.carousel.b imaLogger = new com.google.android.material.carousel.b(23);
                // Starts empty; IMA adds its callbacks later through
                // DaiVideoStreamPlayer.addCallback, and this list then receives user text from
                // stream metadata.
                ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks = new ArrayList<>();
                ExoPlayerListenerRegistry adListeners = bridge2.adListeners;
                EventHandler firstFrameEvents = bridge2.firstFrameEvents;
                EventHandler playlistEvents = bridge2.playlistEvents;
                DaiVideoStreamPlayer daiVideoStreamPlayer = new DaiVideoStreamPlayer(callbacks, imaLogger, adListeners, firstFrameEvents, playlistEvents, bridge2.playerController);
                ImaSdkFactory instance = ImaSdkFactory.getInstance();
                PlayerConfig playerConfig = bridge2.playerConfig;
                AdPodPositionProvider adPodPositionProvider = new AdPodPositionProvider(playerConfig);
                adPodPositionProvider.isFirstPod = false;
                adPodPositionProvider.isCueSource = true;
                adPodPositionProvider.contentId = "";
                LifecycleEventDispatcher lifecycleDispatcher = bridge2.lifecycleDispatcher;
                PlayerController playerController = bridge2.playerApi;
                EventHandler playlistItemEvents = bridge2.playlistItemEvents;
                ViewGroup viewGroup = bridge2.adContainer;
                Context context = bridge2.context;
                // imaSettings is read at this moment, so it holds whatever the latest SETUP config
                // produced and may be null; StreamRequestTask later copies the bridge's value into
                // the session again.
                bridge2.adsSession = new ImaAdsSession(context, lifecycleDispatcher, daiVideoStreamPlayer, imaLogger, playerController, playlistEvents, firstFrameEvents, playlistItemEvents, viewGroup, obstructions, imaSettings, adPodPositionProvider, instance);
                break;
            }
            case 2:
                this.bridge.adsSession.pause();
                break;
            // Every code other than 0, 1 and 2 lands here, including 3 from resumeAd.
            default:
                this.bridge.adsSession.resume();
                break;
        }
    }
}
