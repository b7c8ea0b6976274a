/*
 * Dagger factory whose get returns true on each call and takes no dependencies.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SubscriptionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Loading this holder runs its static block, which constructs a factory without storing it.
   */
  public static final class InstanceHolder {
    static {
      new SubscriptionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
