/*
 * Hilt base for a navigation host fragment that wraps the host context, builds the fragment's
 * dependency component on demand and runs the component lookup once when attached. getContext and
 * onGetLayoutInflater both hand out FragmentContextWrapper instances tied to this fragment, so the
 * fragment's context is reached through the wrapper rather than the raw host. The component
 * manager is created lazily under componentLock, and both onAttach overloads share the injected
 * flag.
 */
package es.zenritec.coretemp.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NavigationFragment extends NavHostFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that sees it non-null also sees a fully built manager; it is only
     * written inside componentManager() while holding componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixApplied;

    /**
     * Set before the component lookup, so a second onAttach call from either overload skips the
     * lookup.
     */
    public boolean injected = false;

    /**
     * Only the first call builds a wrapper, and the fix flag is read at that moment; later calls
     * keep both, even after a new attach.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the context fix is on, this returns null like a
        // plain fragment rather than the stale wrapper.
        if (super.getContext() == null && (contextWrapper == null || contextFixApplied)) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory takes over view-model creation, and the superclass factory is
        // passed in as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            NavigationFragment_GeneratedInjector injector = (NavigationFragment_GeneratedInjector) generatedComponent();
            NavigationFragment fragment = (NavigationFragment) this;
            // throws if the component is null
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a new wrapper of itself, so views inflated through it get a
        // context tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper so the check compares against a wrapper from an earlier
        // attach, not one made now; a retained fragment reattached to a different activity fails
        // here.
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            NavigationFragment_GeneratedInjector injector = (NavigationFragment_GeneratedInjector) generatedComponent();
            NavigationFragment fragment = (NavigationFragment) this;
            // throws if the component is null
            injector.getClass();
        }
    }
}
