/*
 * Dagger factory for the SettingsAirQualityViewModel key module whose get holds no state and
 * returns Boolean.TRUE on every call.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsAirQualityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Initializing this holder class runs its static block, which constructs one factory.
   */
  public static final class InstanceHolder {
    static {
      new SettingsAirQualityViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
