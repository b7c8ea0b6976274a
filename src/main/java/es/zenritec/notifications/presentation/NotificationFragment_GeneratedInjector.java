/*
 * Fragment-component entry point used to inject NotificationFragment's fields.
 */
package es.zenritec.notifications.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NotificationFragment_GeneratedInjector {
  /**
   * Invoked from the notification fragment's Hilt base during attach, at most once per instance.
   */
  void inject(NotificationFragment notificationFragment);
}
