/*
 * Dagger factory for DayInfoDisplayMapper: get builds a new mapper with its no-argument
 * constructor on every call, so callers never share an instance through this factory.
 */
package es.zenritec.weather.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayInfoDisplayMapper_Factory implements Factory<DayInfoDisplayMapper> {
  @Override
  public final DayInfoDisplayMapper get() {
    return new DayInfoDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new DayInfoDisplayMapper_Factory();
    }
  }
}
