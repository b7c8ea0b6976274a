/*
 * Base Firebase messaging service that injects its Hilt dependencies in onCreate. It lazily
 * creates a ServiceComponentManager the first time generatedComponent is called. It then casts
 * that component to the MyFirebaseMessagingService entry point and passes itself in.
 */
package es.zenritec.weatherapp.presentation.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * Volatile because generatedComponent checks it outside the lock; the second check inside the
     * lock stops two threads from each creating a manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService, android.app.Service
    public final void onCreate() {
        if (!this.injected) {
            // The flag is set before injecting, so a later onCreate on this instance skips
            // injection even if this call throws.
            this.injected = true;
            ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectMyFirebaseMessagingService((MyFirebaseMessagingService) this);
        }
        // The base onCreate runs only after injection, so fields are already filled when base
        // class startup work runs.
        super.onCreate();
    }
}
