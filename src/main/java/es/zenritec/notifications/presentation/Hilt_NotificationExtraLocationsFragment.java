/*
 * Hilt base for the extra-locations notification fragment. It builds the fragment's dependency
 * component lazily, wraps the host context and the layout inflater in a fragment context wrapper,
 * and injects the fragment's fields once, when it is first attached. generatedComponent creates
 * the FragmentComponentManager on first use. Both onAttach overloads build the context wrapper
 * before asking that component to inject, so the wrapper exists before any injected code runs.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so views and dependencies see this
 * fragment.
 */
package es.zenritec.notifications.presentation;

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

public abstract class Hilt_NotificationExtraLocationsFragment<VM extends BaseToolbarViewModel, VB extends ViewBinding> extends BaseToolbarFragment<VM,VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under the lock stops two racing threads from
        // each creating a manager.
        if (componentManager == null) {
        synchronized (componentManagerLock) {
            if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
}
}
}
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, the base context is null; the stored wrapper is returned
        // then only when contextFixed is true.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag limits injection to a single run, whichever onAttach overload gets here first.
        if (!injected) {
            // The cast of this to NotificationExtraLocationsFragment in the inject call throws
            // ClassCastException for any other concrete subclass.
            injected = true;
            ((NotificationExtraLocationsFragment_GeneratedInjector) generatedComponent()).inject((NotificationExtraLocationsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed to Preconditions.a holds only when no wrapper exists yet or the
        // wrapper's activity is the activity now being attached.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((NotificationExtraLocationsFragment_GeneratedInjector) generatedComponent()).inject((NotificationExtraLocationsFragment) this);
        }
    }
}
