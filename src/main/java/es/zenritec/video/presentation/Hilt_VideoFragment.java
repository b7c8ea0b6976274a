/*
 * Injects a VideoFragment through Hilt and binds its context, layout inflater and default
 * view-model factory to the fragment's component. The component manager is built lazily on the
 * first generatedComponent() call. onAttach then builds the context wrapper and injects.
 * getContext and onGetLayoutInflater hand out wrappers tied to this fragment, so lookups from its
 * context or inflated views resolve against the fragment component.
 */
package es.zenritec.video.presentation;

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

public abstract class Hilt_VideoFragment<VM extends BaseToolbarViewModel, VB extends ViewBinding>
    extends BaseToolbarFragment<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads can run for one attach, and this flag keeps injection to a single call
   * per instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked: the lock is taken only while no manager exists, and the inner check stops
    // two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  public boolean contextFixEnabled;

  public final void ensureContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, when the parent context is null, this returns null unless contextFixEnabled
    // is set; otherwise it returns the wrapper, building it here if needed.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContextWrapper;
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
      ((VideoFragment_GeneratedInjector) generatedComponent()).inject((VideoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapping it and this fragment, so views inflated here see
    // the fragment component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
    // On the first attach the wrapper is still null; on any later attach the wrapper's activity
    // must be the one now passed in.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((VideoFragment_GeneratedInjector) generatedComponent()).inject((VideoFragment) this);
    }
  }
}
