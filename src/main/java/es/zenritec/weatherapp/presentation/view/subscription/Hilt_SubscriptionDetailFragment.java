/*
 * Base fragment for the subscription detail screen that adds dependency injection to
 * BaseToolbarFragment. Both onAttach overloads build a single FragmentContextWrapper around the
 * host context and then inject the fragment through SubscriptionDetailFragment_GeneratedInjector,
 * guarded by the injected flag so it happens only once. getContext and onGetLayoutInflater hand
 * out wrapped contexts instead of the raw ones. a0 lazily creates the FragmentComponentManager
 * that injection goes through.
 */
package es.zenritec.weatherapp.presentation.view.subscription;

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

public abstract class Hilt_SubscriptionDetailFragment<VM extends BaseToolbarViewModel, VB extends ViewBinding> extends BaseToolbarFragment<VM, VB> implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean usesContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call builds the wrapper; later calls keep that wrapper and the usesContextFix
     * value read at that time.
     */
    public final void initContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.usesContextFix = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object a0() {
        // Double-checked locking on a volatile field with a second check under componentLock, so
        // concurrent callers end up sharing one manager per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.a0();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and usesContextFix false, the fragment reports no context;
        // otherwise the wrapper is returned, and it is built here if onAttach has not built it
        // yet.
        if (super.getContext() == null && !this.usesContextFix) {
            return null;
        }
        initContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SubscriptionDetailFragment_GeneratedInjector) a0()).inject((SubscriptionDetailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh wrapper, unlike getContext, which reuses a
        // single stored wrapper.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // The check passes on first attach, when no wrapper exists yet, or when
        // FragmentComponentManager.b of the existing wrapper is this same activity; attaching to a
        // different activity fails with the message shown.
        Preconditions.a(fragmentContextWrapper == null || FragmentComponentManager.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SubscriptionDetailFragment_GeneratedInjector) a0()).inject((SubscriptionDetailFragment) this);
        }
    }
}
