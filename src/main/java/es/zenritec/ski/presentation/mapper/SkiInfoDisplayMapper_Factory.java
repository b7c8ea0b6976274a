/*
 * Supplies SkiInfoDisplayMapper objects to the Dagger graph as an unscoped Factory that needs no
 * dependencies.
 */
package es.zenritec.ski.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SkiInfoDisplayMapper_Factory implements Factory<SkiInfoDisplayMapper> {
  /**
   * A new mapper is built on every call, so two injection sites never receive the same object from
   * here.
   */
  @Override
  public final SkiInfoDisplayMapper get() {
    return new SkiInfoDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new SkiInfoDisplayMapper_Factory();
    }
  }
}
