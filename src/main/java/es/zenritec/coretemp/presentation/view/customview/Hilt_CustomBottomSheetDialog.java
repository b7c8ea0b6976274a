/*
 * Generic Hilt base for the bottom-sheet dialog fragment that injects the concrete
 * CustomBottomSheetDialog once on attach and wraps its context. The dependency component is built
 * lazily under componentLock, getContext and onGetLayoutInflater hand out FragmentContextWrapper
 * instances tied to this fragment, and both onAttach overloads share the injected flag and the
 * single wrapper.
 */
package es.zenritec.coretemp.presentation.view.customview;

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

import es.zenritec.coretemp.presentation.view.BaseBottomSheetDialogFragment;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_CustomBottomSheetDialog<VM extends BaseViewModel, VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null test in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Captured once, together with the wrapper, from whatever context is present at that moment.
     */
    public boolean contextFixApplied;

    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Only the first call builds anything, so the wrapper keeps the context from the first
        // attach.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock after the first build, and the
        // inner one stops two threads from each making a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached and the context fix is enabled, or no wrapper exists yet,
        // this returns null instead of a wrapper around a dead context.
        if (super.getContext() == null && (contextWrapper == null || contextFixApplied)) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory takes over view-model creation, with the superclass factory
        // passed in as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before inject, so a second attach through either overload does not
        // inject again.
        if (!injected) {
            injected = true;
            ((CustomBottomSheetDialog_GeneratedInjector) generatedComponent()).inject((CustomBottomSheetDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper of this inflater tied to the fragment rather than the
        // raw host context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper so the condition tests a wrapper from an earlier
        // attach; it holds when there is none or when that wrapper's activity is this one.
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CustomBottomSheetDialog_GeneratedInjector) generatedComponent()).inject((CustomBottomSheetDialog) this);
        }
    }
}
