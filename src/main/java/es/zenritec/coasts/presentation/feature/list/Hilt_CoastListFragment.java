/*
 * Base class that hooks CoastListFragment into Hilt. On attach it wraps the host context in a
 * FragmentContextWrapper. It then injects the fragment once through the component that
 * generatedComponent() creates lazily under a lock. getContext() and the layout inflater hand out
 * that wrapper instead of the raw context, and the default ViewModel factory is routed through
 * Hilt.
 */
package es.zenritec.coasts.presentation.feature.list;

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

public abstract class Hilt_CoastListFragment<VM extends BaseToolbarViewModel, VB extends ViewBinding>
    extends BaseToolbarFragment<VM, VB>
    implements GeneratedComponentManagerHolder {
  // true when Hilt's getContext() fix is disabled
  public boolean contextFixApplied;
  /**
   * Set before the first inject call, so a later onAttach through either overload does not inject
   * again.
   */
  public boolean injected = false;
  /**
   * volatile lets the unlocked null check in generatedComponent see a manager that another thread
   * has fully built.
   */
  public volatile FragmentComponentManager componentManager;
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built only once; both the wrapper and the flag come from the context present at that first
      // call.
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When the fragment is not attached and contextFixApplied is false, this returns null.
    // Otherwise it returns the wrapper, which is still the one built during an earlier attach if
    // one exists.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet. On later attaches it passes only if
    // the wrapper resolves to this same activity.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should"
            + " not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CoastListFragment_GeneratedInjector) this.generatedComponent())
          .inject((CoastListFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CoastListFragment_GeneratedInjector) this.generatedComponent())
          .inject((CoastListFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a fragment-bound wrapper built on the inflater,
    // rather than the inflater's own context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
