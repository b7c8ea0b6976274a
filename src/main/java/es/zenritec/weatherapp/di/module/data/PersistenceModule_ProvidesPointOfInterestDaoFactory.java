/*
 * Dagger factory typed to supply a PointOfInterestDao through get(); it declares no fields or
 * constructor arguments, so calls share nothing.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.db.data.dao.PointOfInterestDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersistenceModule_ProvidesPointOfInterestDaoFactory implements Factory<PointOfInterestDao> {
  @Override
  public PointOfInterestDao get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
