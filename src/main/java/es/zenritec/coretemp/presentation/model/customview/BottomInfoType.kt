/*
 * Describes each kind of bottom information message as a fixed set of resources: a title string,
 * an optional button label, whether the user may dismiss it, and an optional callback. Cases
 * without parameters are singletons. Cases that carry a callback or data are data classes, so two
 * instances compare equal when their fields match. A consumer can switch exhaustively over the
 * sealed hierarchy and read the shared fields without casting.
 */
package es.zenritec.coretemp.presentation.model.customview

import com.clima.weatherapp.R

sealed class BottomInfoType(
    val titleRes: Int,
    val buttonTextRes: Int? = null,
    val cancelable: Boolean = true,
    open val action: (() -> Unit)? = null
) {
    data object SaveNotificationError : BottomInfoType(
        titleRes = R.string.settings_notifications_error_notifications,
        buttonTextRes = null,
        cancelable = true,
        action = null
    )
    data object NoConnectionError : BottomInfoType(
        titleRes = R.string.error_internal_connection_title,
        buttonTextRes = null,
        cancelable = true,
        action = null,
    )
    data object NoConnectionNotificationError : BottomInfoType(
        titleRes = R.string.settings_notifications_error_no_internet,
        buttonTextRes = null,
        cancelable = true,
        action = null
    )

    /**
     * This is the only singleton here with cancelable set to false, so the user cannot dismiss it.
     */
    data object NotificationForeignValidation : BottomInfoType(
        titleRes = R.string.settings_notifications_only_available_to_world_precipitations,
        buttonTextRes = null,
        cancelable = false,
        action = null
    )

    /**
     * Equality covers both channel and action, and lambdas compare by reference, so two instances
     * with the same list but different lambdas are not equal.
     */
    data class NotificationPermissionChannelError(
        val channel: ArrayList<*>,
        override val action: () -> Unit
    ): BottomInfoType(
        titleRes = R.string.settings_notifications_error_permission_channel,
        buttonTextRes = R.string.enable,
        cancelable = true,
        action = action
    )

    data class NotificationGpsError(
        override val action: () -> Unit
    ): BottomInfoType(
        titleRes = R.string.notification_gps_error_title,
        buttonTextRes = R.string.allow,
        cancelable = false,
        action = action
    )

    /**
     * Declaring action as Nothing? means it can only ever be null. The widget cases and the
     * fix-permission case all pass 0 as the title resource and have no button label.
     */
    data class WidgetPermissionError(override val action: Nothing? = null) : BottomInfoType(
        titleRes = 0,
        buttonTextRes = null,
        cancelable = false,
        action = action
    )

    data class WidgetLocationError(override val action: Nothing? = null) : BottomInfoType(
        titleRes = 0,
        buttonTextRes = null,
        cancelable = false,
        action = action
    )

    data class WidgetGpsError(override val action: Nothing? = null) : BottomInfoType(
        titleRes = 0,
        buttonTextRes = null,
        cancelable = false,
        action = action
    )

    data class WidgetAlwaysPermissionError(override val action: Nothing? = null) : BottomInfoType(
        titleRes = 0,
        buttonTextRes = null,
        cancelable = false,
        action = action
    )

    data class NotificationFixPermissionError(override val action: Nothing? = null) : BottomInfoType(
        titleRes = 0,
        buttonTextRes = null,
        cancelable = false,
        action = action
    )
}
