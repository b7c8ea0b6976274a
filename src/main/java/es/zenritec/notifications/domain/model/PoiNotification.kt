/*
 * Pairs a Poi with a flag marking whether it is selected.
 */
package es.zenritec.notifications.domain.model

import es.zenritec.core.domain.model.Poi

data class PoiNotification(
    val poi: Poi,
    val isSelected: Boolean
)
