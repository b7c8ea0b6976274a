/*
 * Base receiver that runs Hilt field injection on the first onReceive call. It looks up the
 * component for the given context, casts it to the AppUpgradeReceiver entry point, and passes
 * itself in, so this must actually be an AppUpgradeReceiver.
 */
package es.zenritec.weatherapp.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_AppUpgradeReceiver extends BroadcastReceiver {
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked check sees a true written by another thread; with componentLock, a
     * successful injection happens only once per instance.
     */
    public volatile boolean injected = false;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.componentLock) {
                if (!this.injected) {
                    ((AppUpgradeReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAppUpgradeReceiver((AppUpgradeReceiver) this);
                    this.injected = true;
                }
            }
        }
    }
}
