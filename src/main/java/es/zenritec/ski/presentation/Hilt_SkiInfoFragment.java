/*
 * Base class for SkiInfoFragment that adds Hilt injection on top of BaseToolbarFragment. The first
 * attach builds a FragmentContextWrapper from the base context. It then injects the fragment
 * through SkiInfoFragment_GeneratedInjector, obtained by casting a0()'s result, and the injected
 * flag keeps later attaches from injecting again. The context and the inflater are served through
 * wrappers bound to this fragment.
 */
package es.zenritec.ski.presentation;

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

public abstract class Hilt_SkiInfoFragment<VM extends BaseToolbarViewModel, VB extends ViewBinding> extends BaseToolbarFragment<VM, VB> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads; once true it stays true for the life of this instance, so
   * injection never repeats.
   */
  public boolean injected = false;

  public Hilt_SkiInfoFragment() {
  }

  @Override
  public final Object a0() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Whatever the manager returns must implement SkiInfoFragment_GeneratedInjector, or the casts
    // in onAttach fail with ClassCastException.
    return componentManager.a0();
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach there is neither a wrapper nor a base context, and contextFixed is still
    // false, so this returns null; contextFixed only takes effect once a wrapper has been built.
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
    // On the first attach contextWrapper is still null, so the condition holds without any
    // comparison; on a repeat attach it is checked against the activity now passed in.
    Preconditions.a(
            contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SkiInfoFragment_GeneratedInjector) a0()).inject((SkiInfoFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SkiInfoFragment_GeneratedInjector) a0()).inject((SkiInfoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }
}
