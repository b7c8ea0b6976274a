/*
 * Dagger factory that builds a new LocationDataEntityMapper on every get(), since the mapper's
 * constructor takes nothing.
 */
package es.zenritec.layoutcurrentconditions.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationDataEntityMapper_Factory implements Factory<LocationDataEntityMapper> {
  @Override
  public final LocationDataEntityMapper get() {
    return new LocationDataEntityMapper();
  }

  /**
   * The static block constructs a factory but assigns it to nothing.
   */
  public static final class InstanceHolder {
    static {
      new LocationDataEntityMapper_Factory();
    }
  }
}
