/*
 * Holds the type names of three notification config types, in a fixed order: warnings,
 * precipitations, pollen.
 */
package es.zenritec.coretemp.data

import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes

val notificationTypes = listOf(
    NotificationsConfigTypes.WARNINGS.typeName,
    NotificationsConfigTypes.PRECIPITATIONS.typeName,
    NotificationsConfigTypes.POLLEN.typeName
)
