package com.longtailvideo.jwplayer.bridge;

/**
 * Runnable the PlayerController posts to its handler to resume (0),
 * destroy (1) or pause (any other action) the player's web view.
 */
public final class PlayerTask implements Runnable {
    public final PlayerController controller;
    public final int action;

    public PlayerTask(PlayerController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Any action other than 0 or 1 pauses the web view; stopPlayback posts 2 for that.
        switch (action) {
            case 0:
                controller.webView.onResume();
                return;
            case 1:
                controller.webView.destroy();
                return;
            default:
                controller.webView.onPause();
        }
    }
}
