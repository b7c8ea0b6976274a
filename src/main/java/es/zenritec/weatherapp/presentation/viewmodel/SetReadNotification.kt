package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Marks a notification as read by triggering the set read notifications use case.
 * @param notificationId the notification identifier.
 */
internal fun SplashViewModel.setReadNotificationRoutine(notificationId: String) {
    viewModelScope.launch {
        // A single id is wrapped in a one-item list; the passed callback is empty.
        setReadNotificationsHistoryUseCase.setReadNotificationsHistory(listOf(notificationId), createSubscriber({ }))
    }
}
