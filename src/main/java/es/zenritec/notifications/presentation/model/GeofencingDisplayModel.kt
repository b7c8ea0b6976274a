/*
 * Holds three boolean flags for geofencing display state, each false unless set.
 */
package es.zenritec.notifications.presentation.model

data class GeofencingDisplayModel(
    val isActivatedAction: Boolean = false,
    val isActivatedGeofencing: Boolean = false,
    val isUpdate: Boolean = false
)
