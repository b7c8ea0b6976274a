/*
 * Runs one fade on a NavigationAnimatedController, which is used here as a View. Mode 0 fades it
 * in, and any other mode fades it out.
 */
package es.zenritec.coretemp.presentation.helpers;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.longtailvideo.jwplayer.player.d.e;

import es.zenritec.coretemp.presentation.view.customview.NavigationAnimatedController;

public final class NavigationFadeRunnable implements Runnable {

    public final NavigationAnimatedController controller;
    public final AccelerateInterpolator interpolator;
    public final int mode;

    public NavigationFadeRunnable(NavigationAnimatedController controller, AccelerateInterpolator interpolator, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.interpolator = interpolator;
    }

    @Override
    public final void run() {
        AccelerateInterpolator ai = interpolator;
        View view = controller;
        switch (mode) {
            case 0:
                AnimationHandler instance = AnimationHandler.instance;
                // Fades in to full opacity over 200 ms with the given accelerate interpolator, and
                // no end action runs.
                view.animate().alpha(1.0F).setDuration(200L).setInterpolator(ai).start();
                return;
            default:
                AnimationHandler instance2 = AnimationHandler.instance;
                // The fade-out keeps the animator's default duration, and once alpha reaches zero
                // the end action built from the same view runs.
                view.animate().alpha(0.0F).setInterpolator(ai).withEndAction(new e(view, 6)).start();
                return;
        }
    }
}
