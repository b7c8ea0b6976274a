/*
 * Defines the notification categories, each tying a title string resource, an Android notification
 * channel id, an analytics id and a type name. ensureChannel creates a category's channel on
 * demand, through createChannel, when the app may notify and the channel does not exist yet.
 * isNotificationEnabled combines the app-wide permission with that channel's importance.
 * getIconAndColor picks a small icon and an optional colour resource per category, using the
 * companion helpers for pollen and warnings, where the risk string selects the variant.
 */
package es.zenritec.coretemp.presentation.model

import android.app.NotificationChannel
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.NotificationManager.IMPORTANCE_LOW
import android.app.NotificationManager.IMPORTANCE_MIN
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.helpers.BuildVersionHelper

sealed class NotificationsConfigTypes(
    @StringRes val titleResId: Int,
    val channelId: String,
    val analyticsId: String,
    val typeName: String
) {

    data object PRECIPITATIONS : NotificationsConfigTypes(
        R.string.notification_type_precipitations,
        "rain_notification_channel",
        "es.zenritec.PRECIPITATIONS",
        "PRECIPITATIONS"
    )

    data object TEMPERATURE : NotificationsConfigTypes(
        R.string.notification_type_temperature,
        "temp_notification_channel",
        "es.zenritec.TEMPERATURE",
        "TEMPERATURE"
    )

    data object GEO : NotificationsConfigTypes(
        R.string.notification_type_geo,
        "follow_me_channel",
        "es.zenritec.GEO",
        "GEO"
    )

    data object POLLEN : NotificationsConfigTypes(
        R.string.notification_type_pollen,
        "pollen_notification_channel",
        "es.zenritec.POLLEN",
        "POLLEN"
    )

    data object INFO : NotificationsConfigTypes(
        R.string.notification_type_geo,
        "info_channel",
        "es.zenritec.INFO",
        "INFO"
    )

    data object WARNINGS : NotificationsConfigTypes(
        R.string.notification_type_aemet,
        "aemet_notification_channel",
        "es.zenritec.WARNINGS",
        "WARNINGS"
    )

    /**
     * Does nothing when notifications are off for the app or below API 26. It only creates the
     * channel when the lookup by channelId returns null, so an existing channel is never rebuilt.
     */
    fun ensureChannel(notificationManager: NotificationManagerCompat, context: Context) {
        if (notificationManager.areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            if (notificationChannel == null) {
                createChannel(notificationManager, context)
            }
        }
    }

    /**
     * Without channel support, as reported by buildVersionProvider, the result is just the
     * app-wide flag. Otherwise the channel must exist and be important enough. For example, a
     * channel at IMPORTANCE_MIN passes when withNotchWarning is false but fails when it is true,
     * because MIN ranks below LOW.
     */
    fun isNotificationEnabled(
        notificationManager: NotificationManagerCompat,
        buildVersionProvider: BuildVersionHelper,
        withNotchWarning: Boolean
    ): Boolean {
        val isValuePossitive = notificationManager.areNotificationsEnabled()

        return if (isValuePossitive && buildVersionProvider.supportsNotificationChannels()) {
            val isChannelEnabled =
                notificationManager.getNotificationChannel(channelId) != null
            if (isChannelEnabled) {
                // The required minimum importance depends on whether a warning must be shown
                notificationManager.getNotificationChannel(channelId)!!.importance >= if (withNotchWarning) IMPORTANCE_LOW else IMPORTANCE_MIN
            } else {
                // A missing channel counts as disabled, even when the app itself may post
                // notifications.
                false
            }
        } else {
            isValuePossitive
        }
    }

    /**
     * The channel name is resolved from titleResId in the context's current locale. GEO's channel
     * gets low importance and every other category gets the default. Callers must check the API
     * level first, as ensureChannel does.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(notificationManager: NotificationManagerCompat, context: Context) {
        val channelName = context.getString(titleResId)
        val importance = if (channelId == GEO.channelId) IMPORTANCE_LOW else IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(
            channelId,
            channelName,
            importance
        )
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * The first value is a drawable and the second a colour resource, where null means no colour.
     * TEMPERATURE, GEO and INFO all fall to the generic info icon with C_500.
     */
    fun getIconAndColor(alertRiskIsHighOrMedium: String?): Pair<Int, Int?> {
        return when {
            this == PRECIPITATIONS -> Pair(R.drawable.ic_noti_precipitation, null)
            this == POLLEN -> getPollenIcon(alertRiskIsHighOrMedium)
            this == WARNINGS -> getWarningsIcon(alertRiskIsHighOrMedium)
            else -> Pair(R.drawable.icon_line_info_white, R.color.C_500)
        }
    }

    companion object {

        /**
         * Matching is exact and case-sensitive. Only "high" gets the light alert icon. "medium",
         * any other value and null all get the dark icon, and anything besides "high" or "medium"
         * gets the low-risk colour.
         */
        fun getWarningsIcon(alertRiskIsHighOrMedium: String?): Pair<Int, Int?> {
            val resourcesIcon = if (alertRiskIsHighOrMedium == "high") {
                R.drawable.icon_line_alert
            } else {
                R.drawable.icon_line_alert_dark
            }
            return when (alertRiskIsHighOrMedium) {
                "high" -> Pair(
                    resourcesIcon,
                    R.color.warnings_risk_high
                )
                "medium" -> Pair(
                    resourcesIcon,
                    R.color.warnings_risk_medium
                )
                else -> Pair(
                    resourcesIcon,
                    R.color.warnings_risk_low
                )
            }
        }

        /**
         * The value is lowercased first, so "HIGH" matches "high". Null or an unknown value falls
         * back to the medium pollen icon, and no colour is returned.
         */
        fun getPollenIcon(alertRiskIsHighOrMedium: String?): Pair<Int, Int?> {
            return when (alertRiskIsHighOrMedium?.lowercase()) {
                "high" -> Pair(R.drawable.ic_noti_high_pollen, null)
                "medium" -> Pair(R.drawable.ic_noti_medium_pollen, null)
                "low" -> Pair(R.drawable.ic_noti_low_pollen, null)
                else -> Pair(R.drawable.ic_noti_medium_pollen, null)
            }
        }
    }
}
