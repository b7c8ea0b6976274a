/*
 * Hilt base that lets NotificationsHistoryFragment receive its dependencies. The component manager
 * is built on the first call to generatedComponent. Attaching builds a FragmentContextWrapper
 * around the host context and then injects the fragment through the
 * NotificationsHistoryFragment_GeneratedInjector view of that component. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory route contexts, inflated views and
 * view model creation through this fragment's wrapper and component.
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

public abstract class Hilt_NotificationsHistoryFragment<VM extends BaseToolbarViewModel, VB extends ViewBinding> extends BaseToolbarFragment<VM,VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a manager assigned inside the lock is seen by threads that take the
     * unlocked fast path in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
        // Only one thread at a time gets past this point, and the repeated null check stops it
        // from replacing a manager another thread already set.
        synchronized (componentManagerLock) {
            if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
}
}
}
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Built only once; later attaches keep the first wrapper, and the activity check in
        // onAttach(Activity) relies on that.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless contextFixed was set when the wrapper was
        // built.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories.getFragmentFactory, and
        // its result is the factory this fragment's view models are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The inject call casts this to NotificationsHistoryFragment, so it requires that concrete
        // class; once the flag is set, the other onAttach path skips injection.
        if (!injected) {
            injected = true;
            ((NotificationsHistoryFragment_GeneratedInjector) generatedComponent()).inject((NotificationsHistoryFragment) this);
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
        // The condition passed to Preconditions.a holds only for a first attach or a re-attach to
        // the same activity the existing wrapper resolves to.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((NotificationsHistoryFragment_GeneratedInjector) generatedComponent()).inject((NotificationsHistoryFragment) this);
        }
    }
}
