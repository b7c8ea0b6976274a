/*
 * A Dagger factory with no state; get returns Boolean.TRUE on every call. InstanceHolder's static
 * initializer builds an instance on first class load and discards it right away.
 */
package es.zenritec.weather.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new HourListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
