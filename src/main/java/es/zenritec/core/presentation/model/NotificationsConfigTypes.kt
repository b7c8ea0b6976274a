/*
 * Defines the fixed set of notification categories, each with a title string, an Android channel
 * id, a preference-style key, a type tag and an optional "not available" message. Instances also
 * manage their own notification channel. ensureChannel creates the channel only when missing, and
 * isChannelEnabled reads both the app-wide switch and the channel's importance. iconFor maps a
 * category and a free-form severity string to a small icon plus an optional background drawable.
 */
package es.zenritec.core.presentation.model

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import com.clima.weatherapp.R

/**
 * unavailableRes is null for categories with no restriction message; only POLLEN, AIRQUALITY and
 * WARNINGS set one.
 */
sealed class NotificationsConfigTypes(
    @StringRes val titleRes: Int,
    val channelId: String,
    val key: String,
    val type: String,
    @StringRes val unavailableRes: Int?
) {

    object GEO : NotificationsConfigTypes(
        titleRes = R.string.notification_type_geo,
        channelId = "follow_me_channel",
        key = "es.zenritec.GEO",
        type = "GEO",
        unavailableRes = null
    )

    object INFO : NotificationsConfigTypes(
        titleRes = R.string.notification_type_geo,
        channelId = "info_channel",
        key = "es.zenritec.INFO",
        type = "INFO",
        unavailableRes = null
    )

    object TEMPERATURE : NotificationsConfigTypes(
        titleRes = R.string.notification_type_temperature,
        channelId = "temp_notification_channel",
        key = "es.zenritec.TEMPERATURE",
        type = "TEMPERATURE",
        unavailableRes = null
    )

    object PRECIPITATIONS : NotificationsConfigTypes(
        titleRes = R.string.notification_type_precipitations,
        channelId = "rain_notification_channel",
        key = "es.zenritec.PRECIPITATIONS",
        type = "PRECIPITATIONS",
        unavailableRes = null
    )

    object POLLEN : NotificationsConfigTypes(
        titleRes = R.string.notification_type_pollen,
        channelId = "pollen_notification_channel",
        key = "es.zenritec.POLLEN",
        type = "POLLEN",
        unavailableRes = R.string.settings_notifications_not_available_to_world_pollen
    )

    object AIRQUALITY : NotificationsConfigTypes(
        titleRes = R.string.notification_type_air_quality,
        channelId = "air_quality_notification_channel",
        key = "es.zenritec.AIRQUALITY",
        type = "AIRQUALITY",
        unavailableRes = R.string.settings_notifications_not_available_to_world_air_quality
    )

    object WARNINGS : NotificationsConfigTypes(
        titleRes = R.string.notification_type_aemet,
        channelId = "aemet_notification_channel",
        key = "es.zenritec.WARNINGS",
        type = "WARNINGS",
        unavailableRes = R.string.settings_notifications_not_available_to_world_warnings
    )

    /**
     * Builds the channel from channelId and the localized title and registers it.
     * NotificationChannel exists only from API 26, so callers must be on that level, as
     * ensureChannel checks.
     */
    fun createChannel(
        notificationManager: NotificationManagerCompat,
        context: Context
    ) {
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId,
                context.getString(titleRes),
                when (channelId) {
                    "follow_me_channel" -> {
                        NotificationManagerCompat.IMPORTANCE_LOW
                    }
                    else -> {
                        NotificationManagerCompat.IMPORTANCE_DEFAULT
                    }
                }
            )
        )
    }

    /**
     * Creates the channel only when app notifications are enabled, the device is on API 26 or
     * higher, and no channel with this id exists yet. An existing channel is not recreated, so its
     * current settings stay as they are.
     */
    fun ensureChannel(
        notificationManager: NotificationManagerCompat,
        context: Context
    ) {
        // If notifications are disabled at app level, no channel is created; a later call after
        // the user enables them will create it.
        if (notificationManager.areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                createChannel(notificationManager, context)
            }
        }
    }

    /**
     * Reports whether notifications of this category can be shown. Below API 26 only the app-wide
     * flag counts. From API 26 the channel must also exist, and with requireHighImportance its
     * importance must be at least default. For example, a GEO channel created at IMPORTANCE_LOW
     * (2) fails against IMPORTANCE_DEFAULT (3) unless the user raised it.
     */
    fun isChannelEnabled(
        notificationManager: NotificationManagerCompat,
        requireHighImportance: Boolean
    ): Boolean {
        var enabled = notificationManager.areNotificationsEnabled()

        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel that was never created counts as disabled even when app notifications are
            // on.
            enabled = if (notificationManager.getNotificationChannel(channelId) != null) {
                if (requireHighImportance) {
                    val channel = notificationManager.getNotificationChannel(channelId)
                    channel!!.importance >= NotificationManagerCompat.IMPORTANCE_DEFAULT
                } else {
                    true
                }
            } else {
                false
            }
        }

        return enabled
    }



    /**
     * Returns the icon as first and an optional background as second. Precipitation, pollen and
     * air quality have no background, while GEO, INFO and TEMPERATURE share the info icon on a
     * circle dot background.
     */
    fun iconFor(severity: String?): Pair<Int, Int?> = when (this) {
        is PRECIPITATIONS -> R.drawable.ic_noti_precipitation to null
        is POLLEN -> pollenIcons(severity)
        is AIRQUALITY -> airQualityIcons(severity)
        is WARNINGS -> warningIcons(severity)
        else -> R.drawable.icon_line_info_white to R.drawable.circle_dot_background
    }

    companion object {

        /**
         * Severity is matched exactly, without lowercasing, so "HIGH" or null gives the dark alert
         * icon with the severity 1 background. Only "high" gets the light icon and the severity 3
         * background.
         */
        private fun warningIcons(severity: String?)= when (severity) {
            "high" -> R.drawable.icon_line_alert
            else -> R.drawable.icon_line_alert_dark
        } to when (severity) {
            "high" -> R.drawable.warning_dot_background_severity_3
            "medium" -> R.drawable.warning_dot_background_severity_2
            "low" -> R.drawable.warning_dot_background_severity_1
            else -> R.drawable.warning_dot_background_severity_1
        }

        /**
         * Matching is case-insensitive, so "HIGH" picks the high pollen icon; null or an unknown
         * value falls back to the medium icon.
         */
        private fun pollenIcons(severity: String?) = when (severity?.lowercase()) {
            "low" -> R.drawable.ic_noti_low_pollen
            "medium" -> R.drawable.ic_noti_medium_pollen
            "high" -> R.drawable.ic_noti_high_pollen
            else -> R.drawable.ic_noti_medium_pollen
        } to null

        /**
         * The literals are already lowercase, so lowercase() leaves them unchanged. "moderate",
         * "unhealthy_for_sensitive_groups", null and unknown values all give the medium icon.
         */
        private fun airQualityIcons(severity: String?) = when (severity?.lowercase()) {
            "moderate".lowercase() -> R.drawable.ic_noti_medium_air_quality
            "unhealthy_for_sensitive_groups".lowercase() -> R.drawable.ic_noti_medium_air_quality
            "unhealthy".lowercase() -> R.drawable.ic_noti_midhigh_air_quality
            "very_unhealthy".lowercase() -> R.drawable.ic_noti_high_air_quality
            "hazardous".lowercase() -> R.drawable.ic_noti_danger_air_quality
            else -> R.drawable.ic_noti_medium_air_quality
        } to null
    }

}
