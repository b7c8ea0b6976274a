/*
 * Dagger factory that supplies NotificationHistoryDbMapper by invoking its no-argument
 * constructor; it needs no injected dependencies.
 */
package es.zenritec.notifications.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationHistoryDbMapper_Factory implements Factory<NotificationHistoryDbMapper> {

  public static final class InstanceHolder {
    static {
      new NotificationHistoryDbMapper_Factory();
    }
  }

  @Override // javax.inject.Provider
  public final NotificationHistoryDbMapper get() {
    return new NotificationHistoryDbMapper();
  }
}
