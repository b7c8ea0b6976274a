/*
 * Finishes player setup once the JW Player instance is ready. It stores the player on the fragment
 * and registers the fragment for fullscreen, ad play, pause, complete and error events. It then
 * adds a completion listener and a fullscreen handler, and tells the view model the player is
 * ready.
 */
package es.zenritec.video.presentation;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.EventType;

public final class VideoPlayerInitListener implements JWPlayer.PlayerInitializationListener {
    public final VideoFragment fragment;

    public VideoPlayerInitListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void onPlayerInitialized(JWPlayer jWPlayer) {
        VideoFragment videoFragment = this.fragment;
        videoFragment.player = jWPlayer;
        // Each step rereads fragment.player, which was just set, so a null player skips every
        // registration, yet onPlayerReady(null) below still runs.
        if (jWPlayer != null) {
            jWPlayer.addListener(EventType.FULLSCREEN, videoFragment);
        }
        JWPlayer player1 = videoFragment.player;
        if (player1 != null) {
            player1.addListener(EventType.AD_PLAY, videoFragment);
        }
        JWPlayer player2 = videoFragment.player;
        if (player2 != null) {
            player2.addListener(EventType.AD_PAUSE, videoFragment);
        }
        JWPlayer player3 = videoFragment.player;
        if (player3 != null) {
            player3.addListener(EventType.AD_COMPLETE, videoFragment);
        }
        JWPlayer player4 = videoFragment.player;
        if (player4 != null) {
            player4.addListener(EventType.AD_ERROR, videoFragment);
        }
        JWPlayer player5 = videoFragment.player;
        if (player5 != null) {
            player5.addListener(EventType.COMPLETE, new VideoCompleteListener(videoFragment));
        }
        JWPlayer player6 = videoFragment.player;
        if (player6 != null) {
            player6.setFullscreenHandler(new VideoFullscreenHandler(videoFragment));
        }
        ((VideoViewModel) videoFragment.getViewModel()).onPlayerReady(null);
    }
}
