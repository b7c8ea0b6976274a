/*
 * Pairs a displayable point of interest with its selection flag, mirroring PoiNotification.
 */
package es.zenritec.notifications.presentation.model

import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

data class PoiNotificationDisplayModel(
    val poi: PoiDisplayModel,
    val isSelected: Boolean
)
