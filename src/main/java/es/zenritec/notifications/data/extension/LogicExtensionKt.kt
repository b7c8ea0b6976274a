/*
 * Picks which notification types to request by keeping only the input types that ConfigurationApi
 * reports as enabled, and returns them lowercased. Precipitation depends only on its setting.
 * Warnings and pollen are also dropped when shouldSkipNotification is true. Temperature, geo and
 * info are never added.
 */
@file:JvmName("LogicExtensionKt")

package es.zenritec.notifications.data.extension

import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.storage.data.api.ConfigurationApi
import java.util.Locale

fun filterEnabledNotifications(
    configurationApi: ConfigurationApi,
    hasAlerts: Boolean,
    notificationToCheck: List<String>,
    shouldSkipNotification: Boolean
): ArrayList<String> {
    val finalTypes: ArrayList<String> = ArrayList()
    // When hasAlerts is false the loop is skipped and an empty list is returned.
    if (hasAlerts) {
        for (type in notificationToCheck) {
            // Entries must equal a typeName exactly. Any other string matches no branch and is
            // ignored. A repeated entry is added once for each time it appears.
            when (type) {
                NotificationsConfigTypes.PRECIPITATIONS.typeName -> {
                    if (configurationApi.isNotificationEnabled(NotificationsConfigTypes.PRECIPITATIONS.typeName)) {
                        // Locale.ROOT keeps the lowercase result the same on every device locale.
                        finalTypes.add(type.lowercase(Locale.ROOT))
                    }
                }

                NotificationsConfigTypes.WARNINGS.typeName -> {
                    if (!shouldSkipNotification && configurationApi.isNotificationEnabled(NotificationsConfigTypes.WARNINGS.typeName)) {
                        finalTypes.add(type.lowercase(Locale.ROOT))
                    }
                }

                NotificationsConfigTypes.POLLEN.typeName -> {
                    if (!shouldSkipNotification && configurationApi.isNotificationEnabled(NotificationsConfigTypes.POLLEN.typeName)) {
                        finalTypes.add(type.lowercase(Locale.ROOT))
                    }
                }

                NotificationsConfigTypes.TEMPERATURE.typeName -> {
                    //se ignora
                }

                NotificationsConfigTypes.GEO.typeName -> {
                    //se ignora
                }

                NotificationsConfigTypes.INFO.typeName -> {
                    //se ignora
                }
            }
        }
    }
    return finalTypes
}
