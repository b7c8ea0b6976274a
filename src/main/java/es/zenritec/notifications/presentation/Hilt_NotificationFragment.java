/*
 * Hilt base for the notification fragment. It creates the fragment's component manager lazily,
 * wraps the host context and the layout inflater in a FragmentContextWrapper, and injects
 * NotificationFragment's fields during attach. Each onAttach overload first ensures the wrapper
 * and then injects through the component returned by generatedComponent, so the wrapper is already
 * in place when injection happens. The injected flag and the null checks make each of these setup
 * steps run at most once per instance.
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

public abstract class Hilt_NotificationFragment<VM extends BaseToolbarViewModel, VB extends ViewBinding> extends BaseToolbarFragment<VM,VB> implements GeneratedComponentManagerHolder {

    /**
     * Read outside the lock in generatedComponent, so it is volatile, which makes a manager built
     * by another thread visible.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
        // The check repeats under the lock because another thread may have created the manager
        // between the first check and taking the lock.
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
            // contextFixed is captured once, when the wrapper is first built, and getContext
            // consults it afterwards.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null base context means the fragment is not attached; the cached wrapper is returned
        // then only if contextFixed is set.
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
        // Either onAttach overload may reach this point first; the flag stops a second injection.
        if (!injected) {
            injected = true;
            ((NotificationFragment_GeneratedInjector) generatedComponent()).inject((NotificationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater clone gets its own wrapper built around the inflater, so views inflated
        // through it are tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed to Preconditions.a holds only when no wrapper exists yet or the
        // existing wrapper's activity matches the one being attached.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((NotificationFragment_GeneratedInjector) generatedComponent()).inject((NotificationFragment) this);
        }
    }
}
