/*
 * Builds SkiStationEntityMapper for Dagger: get() takes no inputs and constructs a new mapper per
 * call, so the factory keeps no fields or shared state.
 */
package es.zenritec.ski.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SkiStationEntityMapper_Factory implements Factory<SkiStationEntityMapper> {
  @Override
  public final SkiStationEntityMapper get() {
    return new SkiStationEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new SkiStationEntityMapper_Factory();
    }
  }
}
