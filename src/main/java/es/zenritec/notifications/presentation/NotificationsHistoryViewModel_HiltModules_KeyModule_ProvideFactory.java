/*
 * Dagger factory that provides the Boolean for the notifications-history view model's key module,
 * always TRUE.
 */
package es.zenritec.notifications.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Its static block runs when this holder class is initialized and constructs one factory
   * instance.
   */
  public static final class InstanceHolder {
    static {
      new NotificationsHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
