/*
 * Dagger factory for HourItemDetailDisplayMapper: get constructs a new mapper with the no-argument
 * constructor on each call, so no instance is cached or shared between callers.
 */
package es.zenritec.weather.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourItemDetailDisplayMapper_Factory implements Factory<HourItemDetailDisplayMapper> {
  @Override
  public final HourItemDetailDisplayMapper get() {
    return new HourItemDetailDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new HourItemDetailDisplayMapper_Factory();
    }
  }
}
