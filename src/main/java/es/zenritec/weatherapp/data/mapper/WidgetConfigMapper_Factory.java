/*
 * Dagger factory that supplies WidgetConfigMapper instances; each get() call builds a fresh mapper
 * with the no-argument constructor, so callers never receive a shared instance.
 */
package es.zenritec.weatherapp.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetConfigMapper_Factory implements Factory<WidgetConfigMapper> {
  @Override
  public WidgetConfigMapper get() {
    return new WidgetConfigMapper();
  }

  public static final class InstanceHolder {
    static {
      new WidgetConfigMapper_Factory();
    }
  }
}
