/*
 * Supplies SkiCamsDisplayMapper objects to the Dagger graph through its Factory interface, with no
 * dependencies and no scope.
 */
package es.zenritec.ski.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SkiCamsDisplayMapper_Factory implements Factory<SkiCamsDisplayMapper> {
  /**
   * Each call constructs a new mapper, so callers never share an instance through this factory.
   */
  @Override
  public final SkiCamsDisplayMapper get() {
    return new SkiCamsDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new SkiCamsDisplayMapper_Factory();
    }
  }
}
