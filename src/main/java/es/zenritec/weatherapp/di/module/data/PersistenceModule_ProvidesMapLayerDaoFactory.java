/*
 * Dagger factory whose get() is declared to return a MapLayerDao; the class keeps no state or
 * dependencies between calls.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.storage.data.dao.MapLayerDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersistenceModule_ProvidesMapLayerDaoFactory implements Factory<MapLayerDao> {
  @Override
  public MapLayerDao get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
