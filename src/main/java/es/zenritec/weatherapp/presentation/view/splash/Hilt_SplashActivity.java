/*
 * Base activity for the splash screen that adds dependency injection to BaseComponentActivity. The
 * constructor registers a context-available listener that injects the activity through a component
 * manager, which getComponentManager creates lazily and shares. onCreate takes a
 * SavedStateHandleHolder from that manager only when the Application implements
 * GeneratedComponentManager, and onDestroy sets the holder's a field back to null.
 * getDefaultViewModelProviderFactory returns the result of DefaultViewModelFactories.a applied to
 * the superclass's default factory.
 */
package es.zenritec.weatherapp.presentation.view.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import es.zenritec.coretemp.presentation.view.feature.BaseComponentActivity;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_SplashActivity<VM extends BaseViewModel> extends BaseComponentActivity<VM> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Registered in the constructor so the listener is already in place when the context
        // becomes available.
        addOnContextAvailableListener(new Hilt_SplashActivity$1(this));
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the application is not a GeneratedComponentManager, the holder stays null, and
        // onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.a()) {
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside componentLock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
