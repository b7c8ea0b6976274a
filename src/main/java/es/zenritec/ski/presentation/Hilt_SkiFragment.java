/*
 * Base class for SkiFragment that extends PoiWeatherFragment and adds Hilt fragment injection.
 * Attaching creates a single FragmentContextWrapper from the base context. The object returned by
 * a0() is then cast to SkiFragment_GeneratedInjector and used to inject the fragment once.
 * Requests for the context or the inflater are answered with wrappers bound to this fragment.
 */
package es.zenritec.ski.presentation;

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

public abstract class Hilt_SkiFragment<VM extends PoiWeatherViewModel> extends PoiWeatherFragment<VM> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Recorded from the base context when the wrapper is first built; it lets getContext keep
   * returning the wrapper after the base context becomes null.
   */
  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SkiFragment() {
  }

  @Override
  public final Object a0() {
    // The lock is taken only while componentManager is still null; the repeated test inside it
    // keeps a single manager when threads race here.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.a0();
  }

  public final void initializeComponentContext() {
    // Guarded by the null test, so both onAttach overloads and getContext can call this, and only
    // the first call builds the wrapper.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.a(
            contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The flag flips before inject runs, so the Context overload, if it also runs, skips
    // injection.
    if (!injected) {
      injected = true;
      ((SkiFragment_GeneratedInjector) a0()).inject((SkiFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SkiFragment_GeneratedInjector) a0()).inject((SkiFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }
}
