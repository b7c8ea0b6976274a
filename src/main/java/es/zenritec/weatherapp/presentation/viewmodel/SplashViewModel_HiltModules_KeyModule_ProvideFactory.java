/*
 * Dagger factory that answers every request for its Boolean binding with true.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Holder class whose static initializer creates one shared factory in INSTANCE when the holder
   * is first used.
   */
  public static final class InstanceHolder {
    public static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
