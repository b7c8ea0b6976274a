/*
 * Maps each kind of user feedback to the string resource for its title. The cases form a closed
 * set of singletons, so a `when` over FeedbackTypeTitle can be exhaustive without an else branch.
 */
package es.zenritec.coretemp.presentation.model.customview

import com.clima.weatherapp.R

/**
 * titleRes is an Android string resource id, not text; it must be resolved through a Context or
 * Resources before it is shown.
 */
sealed class FeedbackTypeTitle(val titleRes: Int) {
    /**
     * Error and Warning are generic. Each object below pairs one bookmark, recent or notification
     * outcome with its own title string.
     */
    data object Error : FeedbackTypeTitle(R.string.feedback_error)
    data object Warning : FeedbackTypeTitle(R.string.feedback_warning)
    data object BookmarksAdded : FeedbackTypeTitle(R.string.feedback_bookmark_success)
    data object BookmarksRemoved : FeedbackTypeTitle(R.string.feedback_delete_bookmark_success)
    data object RecentRemoved : FeedbackTypeTitle(R.string.feedback_delete_recent_success)
    data object RecentRemovedError : FeedbackTypeTitle(R.string.feedback_delete_recent_error)
    data object NotificationRead : FeedbackTypeTitle(R.string.feedback_read_notification_success)
    data object NotificationUnread : FeedbackTypeTitle(R.string.feedback_unread_notification_success)
    data object NotificationRemoved : FeedbackTypeTitle(R.string.feedback_delete_notification_success)
    data object NotificationsRead : FeedbackTypeTitle(R.string.feedback_read_notifications_success)
    data object NotificationsUnread : FeedbackTypeTitle(R.string.feedback_unread_notifications_success)
    data object NotificationsRemoved : FeedbackTypeTitle(R.string.feedback_delete_notifications_success)
    data object NotificationPoiAdded : FeedbackTypeTitle(R.string.feedback_add_notification_success)
    data object NotificationPoiRemoved : FeedbackTypeTitle(R.string.feedback_remove_notification_success)
    data object NotificationError : FeedbackTypeTitle(R.string.feeback_notification_error)
}
