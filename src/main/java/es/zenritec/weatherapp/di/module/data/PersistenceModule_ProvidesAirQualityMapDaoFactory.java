/*
 * Dagger factory whose get() is typed to return an AirQualityMapDao; the class stores no database
 * or other dependency between calls.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.storage.data.dao.AirQualityMapDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersistenceModule_ProvidesAirQualityMapDaoFactory implements Factory<AirQualityMapDao> {
  @Override
  public AirQualityMapDao get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
