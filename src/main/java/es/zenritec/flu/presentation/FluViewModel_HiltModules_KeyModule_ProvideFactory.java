/*
 * Dagger factory for the FluViewModel key-module binding; get() takes no inputs and returns
 * Boolean.TRUE every time.
 */
package es.zenritec.flu.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FluViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Loading this holder builds a factory but keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new FluViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
