/*
 * Wraps the context of PssRainGraphFragment, the type the onAttach casts expect this to be, and
 * injects its members once. Attaching through either onAttach overload creates contextWrapper via
 * initContextWrapper. On the first pass only, it casts the a0() result to
 * PssRainGraphFragment_GeneratedInjector and injects this. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater around a new wrapper.
 */
package es.zenritec.pss.presentation;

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

public abstract class Hilt_PssRainGraphFragment<VM extends BaseToolbarViewModel, VB extends ViewBinding> extends BaseToolbarFragment<VM, VB> implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  /**
   * Shared by both onAttach overloads, so whichever runs first injects and the other skips; it is
   * set before inject, so a throwing inject is not retried.
   */
  public boolean injected = false;

  @Override
  public final Object a0() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.a0();
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper and records the FragmentGetContextFix.a result; later
    // calls leave both unchanged even if the host context has changed.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PssRainGraphFragment_GeneratedInjector) a0()).inject((PssRainGraphFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on every call rather than reusing contextWrapper, and the cloned
    // inflater carries that wrapper as its context.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Holds on the first attach, when contextWrapper is still null, or when
    // FragmentComponentManager.b of the earlier wrapper is this very activity by reference.
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PssRainGraphFragment_GeneratedInjector) a0()).inject((PssRainGraphFragment) this);
    }
  }
}
