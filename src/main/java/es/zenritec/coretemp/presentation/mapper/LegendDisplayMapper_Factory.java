/*
 * Dagger Factory for LegendDisplayMapper. get needs no dependencies and returns a newly
 * constructed mapper on each call, never a cached one.
 */
package es.zenritec.coretemp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegendDisplayMapper_Factory implements Factory<LegendDisplayMapper> {
  @Override
  public LegendDisplayMapper get() {
    return new LegendDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new LegendDisplayMapper_Factory();
    }
  }
}
