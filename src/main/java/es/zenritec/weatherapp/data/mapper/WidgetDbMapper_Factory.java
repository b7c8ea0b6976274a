/*
 * Dagger factory for WidgetDbMapper; get() constructs a new mapper with the no-argument
 * constructor on every call instead of returning a cached instance.
 */
package es.zenritec.weatherapp.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetDbMapper_Factory implements Factory<WidgetDbMapper> {
  @Override
  public WidgetDbMapper get() {
    return new WidgetDbMapper();
  }

  public static final class InstanceHolder {
    static {
      new WidgetDbMapper_Factory();
    }
  }
}
