/*
 * Dagger factory that supplies PoiNotificationDbMapper through its no-argument constructor and
 * injects nothing.
 */
package es.zenritec.notifications.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PoiNotificationDbMapper_Factory implements Factory<PoiNotificationDbMapper> {

  public static final class InstanceHolder {
    static {
      new PoiNotificationDbMapper_Factory();
    }
  }

  @Override // javax.inject.Provider
  public final PoiNotificationDbMapper get() {
    return new PoiNotificationDbMapper();
  }
}
