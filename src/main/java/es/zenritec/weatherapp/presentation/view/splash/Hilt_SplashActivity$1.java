/*
 * Listener registered by the Hilt_SplashActivity constructor that injects the activity's
 * dependencies through SplashActivity_GeneratedInjector when its context becomes available, at
 * most once per activity instance.
 */
package es.zenritec.weatherapp.presentation.view.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SplashActivity$1 implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public Hilt_SplashActivity$1(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context component) {
        Hilt_SplashActivity activity = this.activity;
        // The injected flag stops a second context-available callback from injecting the same
        // activity twice; it is set before inject runs, so it stays true even if inject throws.
        if (!activity.injected) {
            activity.injected = true;
            ((SplashActivity_GeneratedInjector) activity.a0()).inject((SplashActivity) activity);
        }
    }
}
