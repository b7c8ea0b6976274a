/*
 * Dagger factory for DayItemDetailDisplayMapper: each get call returns a freshly constructed
 * mapper from its no-argument constructor, with no caching or shared state between callers.
 */
package es.zenritec.weather.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayItemDetailDisplayMapper_Factory implements Factory<DayItemDetailDisplayMapper> {
  @Override
  public final DayItemDetailDisplayMapper get() {
    return new DayItemDetailDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new DayItemDetailDisplayMapper_Factory();
    }
  }
}
