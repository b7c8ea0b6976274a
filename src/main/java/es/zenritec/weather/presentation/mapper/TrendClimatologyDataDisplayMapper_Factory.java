/*
 * Dagger factory for TrendClimatologyDataDisplayMapper: get returns a new mapper from the
 * no-argument constructor on every call, so callers never share an instance obtained here.
 */
package es.zenritec.weather.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendClimatologyDataDisplayMapper_Factory implements Factory<TrendClimatologyDataDisplayMapper> {
  @Override
  public final TrendClimatologyDataDisplayMapper get() {
    return new TrendClimatologyDataDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new TrendClimatologyDataDisplayMapper_Factory();
    }
  }
}
