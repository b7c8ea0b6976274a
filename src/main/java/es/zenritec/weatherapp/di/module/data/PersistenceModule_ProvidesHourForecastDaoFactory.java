/*
 * Dagger factory typed to supply an HourForecastDao; it holds no fields, so get() depends on no
 * earlier calls or injected values.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.db.data.dao.HourForecastDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersistenceModule_ProvidesHourForecastDaoFactory implements Factory<HourForecastDao> {
  @Override
  public HourForecastDao get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
