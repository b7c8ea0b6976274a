/*
 * Dagger factory for HourDisplayMapper: get calls the no-argument constructor each time, so every
 * caller receives its own new mapper instance.
 */
package es.zenritec.weather.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourDisplayMapper_Factory implements Factory<HourDisplayMapper> {
  @Override
  public final HourDisplayMapper get() {
    return new HourDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new HourDisplayMapper_Factory();
    }
  }
}
