/*
 * Supplies a fixed Boolean through the Factory interface. get always returns Boolean.TRUE and
 * holds no state, so the value does not depend on when or how often it is requested.
 */
package es.zenritec.seasports.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SeaSportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SeaSportsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
