/*
 * Dagger factory for a Boolean binding that never varies: get() takes no inputs and always returns
 * the shared Boolean.TRUE constant, so the factory holds no fields.
 */
package es.zenritec.ski.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SkiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SkiViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
