/*
 * Base fragment for the map screen that gives it a Hilt component, a wrapped context and member
 * injection. The component manager is created lazily on the first generatedComponent call and
 * reused afterwards. Each onAttach overload makes sure the context wrapper exists and then injects
 * through the component, and the injected flag stops a second injection. getContext and the layout
 * inflater hand out contexts wrapped with this fragment, and view model creation goes through
 * Hilt's fragment factory.
 */
package es.zenritec.maps.presentation.feature.type;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import es.zenritec.coretemp.presentation.view.BaseFragment;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_MapFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * Volatile so a manager created under the lock is visible to the unlocked first check on other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists. The second one, under the
        // lock, keeps racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Computed only when the wrapper is first created. getContext reads it when the base
            // context is null.
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach while the flag is false, rather than wrapping a null base
        // context.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag keeps injection to once when both onAttach overloads run during the same
        // attach.
        if (!injected) {
            injected = true;
            ((MapFragment_GeneratedInjector) generatedComponent()).injectMapFragment((MapFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloned;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped with this fragment, through a clone of the parent
        // inflater.
        cloned = onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
        return cloned;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        // When a wrapper already exists, it must resolve to the same activity. Otherwise
        // IllegalStateException is thrown, because reattaching a retained fragment elsewhere is
        // rejected.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MapFragment_GeneratedInjector) generatedComponent()).injectMapFragment((MapFragment) this);
        }
    }
}
