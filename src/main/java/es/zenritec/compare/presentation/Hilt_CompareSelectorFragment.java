/*
 * Hilt base layer over BaseToolbarFragment for CompareSelectorFragment. The first onAttach wraps
 * the host context, creates the FragmentComponentManager on demand and injects the subclass
 * through its generated entry point. Contexts returned by getContext and onGetLayoutInflater are
 * wrapped around this fragment, and view models come from Hilt's fragment factory layered on the
 * default one. The injected flag keeps injection to a single run whichever onAttach overload
 * fires.
 */
package es.zenritec.compare.presentation;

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

public abstract class Hilt_CompareSelectorFragment<VM extends BaseToolbarViewModel, VB extends ViewBinding> extends BaseToolbarFragment<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Created on first generatedComponent call using double-checked locking on componentManagerLock.
   * Being volatile, the unlocked check cannot observe a partly constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Taken from the get-context fix flag when the wrapper is built. If true, getContext still
   * returns the wrapper once the base context is null.
   */
  public boolean contextWrapperReady;

  /**
   * Flipped before inject, so any further onAttach skips a second injection.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context superContext = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When the base context is null, as after detach, null is returned unless contextWrapperReady
    // is set.
    if (super.getContext() == null) {
      if (contextWrapperReady) {
        ensureContextWrapper();
        return contextWrapper;
      } else {
        return null;
      }
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CompareSelectorFragment_GeneratedInjector) generatedComponent()).inject((CompareSelectorFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the parent inflater lets views inflated here reach this fragment's
    // component.
    return parentInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(parentInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // True if no wrapper exists yet or if the existing wrapper's activity matches the one
    // attaching. This condition and the message go to Preconditions.a.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CompareSelectorFragment_GeneratedInjector) generatedComponent()).inject((CompareSelectorFragment) this);
    }
  }
}
