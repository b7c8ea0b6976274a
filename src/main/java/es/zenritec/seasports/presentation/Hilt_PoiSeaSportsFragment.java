/*
 * Base fragment that wires PoiSeaSportsFragment into Hilt on top of PoiWeatherFragment. Either
 * onAttach overload wraps the context first, then injects the fragment once through
 * PoiSeaSportsFragment_GeneratedInjector. That injector is obtained from a0, which lazily and
 * thread-safely creates a FragmentComponentManager. getContext returns the wrapper, inflaters are
 * cloned with a fresh wrapper, and the default view-model factory goes through
 * DefaultViewModelFactories.b.
 */
package es.zenritec.seasports.presentation;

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

public abstract class Hilt_PoiSeaSportsFragment<VM extends PoiWeatherViewModel> extends PoiWeatherFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Created once by initContextWrapper and compared with the activity on each onAttach(Activity).
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile, so the double-checked creation in a0 never exposes a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Saved with the wrapper. When true, getContext still returns the wrapper after the base context
   * becomes null.
   */
  public boolean contextFixApplied = false;

  /**
   * Keeps injection to at most one run across both attach overloads.
   */
  public boolean injected = false;

  @Override
  public final Object a0() {
    // The first null check avoids locking on later calls. The second, under componentLock, stops a
    // duplicate manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.a0();
  }

  @Override
  public final Context getContext() {
    // Returns null before attachment unless the fix flag was set when the wrapper was made.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Later calls leave the first wrapper and flag untouched.
    if (this.contextWrapper == null) {
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // Marked before injecting, so a failed injection is not attempted again.
      injected = true;
      ((PoiSeaSportsFragment_GeneratedInjector) a0()).injectPoiSeaSportsFragment((PoiSeaSportsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone receives its own wrapper around the inflater, distinct from contextWrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition is true when no wrapper exists yet or when FragmentComponentManager.b of the
    // wrapper is this activity.
    Preconditions.a(
        contextWrapper == null
            || FragmentComponentManager.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PoiSeaSportsFragment_GeneratedInjector) a0()).injectPoiSeaSportsFragment((PoiSeaSportsFragment) this);
    }
  }
}
