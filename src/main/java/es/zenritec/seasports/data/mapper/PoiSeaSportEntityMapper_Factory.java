/*
 * Supplies PoiSeaSportEntityMapper instances through the Factory interface. get calls the
 * no-argument constructor on every call, so each caller receives a separate mapper and no instance
 * is cached.
 */
package es.zenritec.seasports.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PoiSeaSportEntityMapper_Factory implements Factory<PoiSeaSportEntityMapper> {
  @Override
  public final Object get() {
    return new PoiSeaSportEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new PoiSeaSportEntityMapper_Factory();
    }
  }
}
