/*
 * Maps each kind of user feedback message to the string resource shown as its title. The cases
 * form a closed set of singletons, so a caller can match them exhaustively with when and read
 * titleRes from any of them.
 */
package es.zenritec.core.presentation.model.customview

import androidx.annotation.StringRes
import com.clima.weatherapp.R

/**
 * Every case passes one fixed string resource ID up to titleRes. Adding a case needs a matching
 * string entry, and every exhaustive when over this type must then handle it.
 */
sealed class FeedbackTypeTitle(@StringRes val titleRes: Int) {

    object BookmarksAdded : FeedbackTypeTitle(R.string.feedback_bookmark_success)

    object BookmarksRemoved : FeedbackTypeTitle(R.string.feedback_delete_bookmark_success)

    object NotificationsRemoved : FeedbackTypeTitle(R.string.feedback_delete_notifications_success)

    object NotificationsRead : FeedbackTypeTitle(R.string.feedback_read_notifications_success)

    object NotificationsUnread : FeedbackTypeTitle(R.string.feedback_unread_notifications_success)

    object NotificationRemoved : FeedbackTypeTitle(R.string.feedback_delete_notification_success)

    object NotificationRead : FeedbackTypeTitle(R.string.feedback_read_notification_success)

    object NotificationUnread : FeedbackTypeTitle(R.string.feedback_unread_notification_success)

    object Error : FeedbackTypeTitle(R.string.feedback_error)

    object Warning : FeedbackTypeTitle(R.string.feedback_warning)

    object NotificationError : FeedbackTypeTitle(R.string.feeback_notification_error)

    object RecentRemoved : FeedbackTypeTitle(R.string.feedback_delete_recent_success)

    object RecentRemovedError : FeedbackTypeTitle(R.string.feedback_delete_recent_error)
}
