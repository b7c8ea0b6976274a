/*
 * Dagger Factory for TideEntityMapper, building it from the no-argument constructor without any
 * scope.
 */
package es.zenritec.tide.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TideEntityMapper_Factory implements Factory<TideEntityMapper> {
  /**
   * Returns a freshly allocated TideEntityMapper each time rather than a shared one.
   */
  @Override
  public final TideEntityMapper get() {
    return new TideEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new TideEntityMapper_Factory();
    }
  }
}
