/*
 * Supplies WeatherSegmentDbMapper objects to the Dagger graph as an unscoped Factory with no
 * dependencies.
 */
package es.zenritec.storage.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherSegmentDbMapper_Factory implements Factory<WeatherSegmentDbMapper> {
  /**
   * Constructs a new mapper on every call, so each injection receives its own object.
   */
  @Override
  public final WeatherSegmentDbMapper get() {
    return new WeatherSegmentDbMapper();
  }

  public static final class InstanceHolder {
    static {
      new WeatherSegmentDbMapper_Factory();
    }
  }
}
