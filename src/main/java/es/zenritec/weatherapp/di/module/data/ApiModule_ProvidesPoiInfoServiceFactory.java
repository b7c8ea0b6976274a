/*
 * Dagger factory declared to supply a PoiInfoService through get(); it keeps no fields or injected
 * providers between calls.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.coretemp.data.service.PoiInfoService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesPoiInfoServiceFactory implements Factory<PoiInfoService> {
  @Override
  public PoiInfoService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
