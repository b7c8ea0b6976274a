/*
 * Narrows the toolbar types for action mode: the type is NotificationsHistory or null, the left
 * icon is LightBack, and the second right icon is DeleteItem.
 */
package es.zenritec.coretemp.presentation.model.customview

import es.zenritec.core.presentation.model.customview.ToolbarType

data class ToolbarActionModeDisplayModel(
    val type: ToolbarType.NotificationsHistory?,
    val leftIcon: ToolbarIconType.LightBack,
    val rightIcon: ToolbarIconType,
    val rightTwoIcon: ToolbarIconType.DeleteItem
)
