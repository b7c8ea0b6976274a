/*
 * Base class that wires Hilt injection into the lifecycle of PollenRegionFragment. The component
 * manager is created lazily on the first generatedComponent call. The first onAttach creates a
 * context wrapper around the host context and injects the fragment once, guarded by the injected
 * flag. getContext and onGetLayoutInflater return wrapped contexts so views inflated by the
 * fragment can reach its component, and the default ViewModel factory is routed through Hilt's
 * fragment factory.
 */
package es.zenritec.pollen.presentation;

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

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;

public abstract class Hilt_PollenRegionFragment<VM extends BaseToolbarViewModel, VB extends ViewBinding> extends BaseToolbarFragment<VM, VB> implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when the get-context fix is disabled; in that case getContext keeps returning the
     * wrapper even after super.getContext() has become null, for example after detach.
     */
    public boolean contextWrapperFixed;
    /**
     * volatile together with componentLock gives double-checked locking, so concurrent callers of
     * generatedComponent create only one FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so that when both onAttach overloads run on one attach the fragment is
     * injected only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once; a later attach keeps this first wrapper, which is why
            // onAttach(Activity) checks that the activity has not changed.
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextWrapperFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports a null context just as a plain
        // Fragment would, rather than a stale wrapper.
        if (super.getContext() == null && !this.contextWrapperFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory, so ViewModels that Hilt knows are built with their
        // dependencies and the rest fall back to the wrapped factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built around the inflater on each call, rather than reusing
        // contextWrapper, so the inflated views' context resolves to this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // The cast to PollenRegionFragment throws if this base class is extended by any other
            // fragment.
            this.injected = true;
            ((PollenRegionFragment_GeneratedInjector) generatedComponent()).inject((PollenRegionFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // The condition holds on the first attach, when no wrapper exists yet, or when the
        // wrapper's activity is the same one being attached again.
        Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PollenRegionFragment_GeneratedInjector) generatedComponent()).inject((PollenRegionFragment) this);
        }
    }
}
