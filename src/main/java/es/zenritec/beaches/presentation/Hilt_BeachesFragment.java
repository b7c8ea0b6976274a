/*
 * Base fragment that injects a BeachesFragment when it first attaches and gives it a
 * fragment-scoped context, inflater and view-model factory. Either onAttach overload builds the
 * context wrapper and injects through generatedComponent, and the injected flag lets injection run
 * only once. generatedComponent creates one component manager on demand under a lock, and every
 * caller reuses it.
 */
package es.zenritec.beaches.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import es.zenritec.weather.presentation.view.PoiWeatherFragment;
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel;

public abstract class Hilt_BeachesFragment<VM extends PoiWeatherViewModel> extends PoiWeatherFragment<VM> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from the FragmentGetContextFix flag when the wrapper is first built, and read by
   * getContext once the base context is gone.
   */
  public boolean needsContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Whichever overload reaches this check first injects, and the other skips it;
    // onAttach(Context) in the framework forwards to onAttach(Activity) for an activity host.
    if (!injected) {
      injected = true;
      ((BeachesFragment_GeneratedInjector) generatedComponent()).injectBeachesFragment((BeachesFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper
    // resolves to this same activity.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((BeachesFragment_GeneratedInjector) generatedComponent()).injectBeachesFragment((BeachesFragment) this);
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment has no base context, and it reports null unless needsContextFix is set.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater puts a fragment-bound wrapper behind every view it inflates.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked under the lock so that only the first thread to get in builds the manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's, so injected view models can be obtained here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
