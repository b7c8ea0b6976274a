/*
 * Fragment-component entry point that injects NotificationsHistoryFragment's fields.
 */
package es.zenritec.notifications.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationsHistoryFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NotificationsHistoryFragment_GeneratedInjector {
  /**
   * Reached from the history fragment's Hilt base in onAttach, once per instance.
   */
  void inject(NotificationsHistoryFragment notificationsHistoryFragment);
}
