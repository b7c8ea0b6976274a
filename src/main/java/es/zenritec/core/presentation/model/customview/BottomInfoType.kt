/*
 * Describes the messages a bottom info view can show. Each case fixes a title string resource, an
 * optional button text resource, whether the user may dismiss it, an optional callback and an
 * optional resource to substitute into the text. Data cases carry the callback or substitution
 * value and compare by those values. The two plain classes expose a shared default instance built
 * from a title alone.
 */
package es.zenritec.core.presentation.model.customview

import com.clima.weatherapp.R

/**
 * action and textToReplace are open so data cases can override them and include them in equals and
 * hashCode; titleRes, buttonTextRes and dismissible are fixed by each case's super call.
 */
sealed class BottomInfoType(
    val titleRes: Int,
    val buttonTextRes: Int? = null,
    val dismissible: Boolean = true,
    open val action: (() -> Unit)? = null,
    open val textToReplace: Int? = null
) {
    data class WidgetPermissionError(
        override val action: (() -> Unit)? = null
    ) : BottomInfoType(titleRes = 0, dismissible = false, action = action)

    data class WidgetAlwaysPermissionError(
        override val action: (() -> Unit)? = null
    ) : BottomInfoType(titleRes = 0, dismissible = false, action = action)

    data class WidgetGpsError(
        override val action: (() -> Unit)? = null
    ) : BottomInfoType(titleRes = 0, dismissible = false, action = action)

    data class WidgetLocationError(
        override val action: (() -> Unit)? = null
    ) : BottomInfoType(titleRes = 0, dismissible = false, action = action)

    /**
     * This is a singleton, so every no-connection error is the same object and carries no action.
     */
    object NoConnectionError : BottomInfoType(titleRes = 0, dismissible = false)

    /**
     * textToReplace must be passed here, though it may be null, and no button text or action is
     * set.
     */
    data class NotificationForeignValidation(
        override val textToReplace: Int?
    ) : BottomInfoType(
        titleRes = R.string.settings_notifications_not_available_to_world,
        dismissible = false,
        textToReplace = textToReplace
    )

    /**
     * channel is kept only on this case and not passed to the base, yet it still takes part in
     * equality because it is a constructor property.
     */
    data class NotificationPermissionChannelError(
        val channel: Int,
        override val action: (() -> Unit)?
    ) : BottomInfoType(
        titleRes = R.string.settings_notifications_error_permission_channel,
        buttonTextRes = R.string.enable,
        dismissible = true,
        action = action
    )

    data class NotificationPermissionError(
        override val action: (() -> Unit)?
    ) : BottomInfoType(
        titleRes = R.string.notification_permission_error_title,
        buttonTextRes = R.string.enable,
        dismissible = true,
        action = action
    )

    /**
     * Unlike the other notification cases that have a button, this one cannot be dismissed.
     */
    data class NotificationGpsError(
        override val action: (() -> Unit)?
    ) : BottomInfoType(
        titleRes = R.string.notification_gps_error_title,
        buttonTextRes = R.string.allow,
        dismissible = false,
        action = action
    )

    data class NotificationFixPermissionError(
        override val action: (() -> Unit)? = null
    ) : BottomInfoType(titleRes = 0, dismissible = false, action = action)

    /**
     * This is a plain class, so instances compare by identity, and callers may build variants with
     * other titles, buttons or callbacks.
     */
    class SaveNotificationError(
        title: Int,
        btnTitleRes: Int? = null,
        cancelable: Boolean = true,
        action: (() -> Unit)? = null
    ) : BottomInfoType(
        titleRes = title,
        buttonTextRes = btnTitleRes,
        dismissible = cancelable,
        action = action
    ) {
        companion object {
            /**
             * Shared default with no button, dismissible, and with no action.
             */
            val instance = SaveNotificationError(
                R.string.settings_notifications_error_notifications
            )
        }

    }

    class NoConnectionNotificationError(
        title: Int,
        btnTitleRes: Int? = null,
        cancelable: Boolean = true,
        action: (() -> Unit)? = null
    ) : BottomInfoType(titleRes = title, buttonTextRes = btnTitleRes, dismissible = cancelable, action = action) {
        companion object {
            /**
             * Built like SaveNotificationError.instance, but with the no-internet title.
             */
            val instance = NoConnectionNotificationError(
                R.string.settings_notifications_error_no_internet
            )
        }
    }
}
