/*
 * Groups the toolbar settings, which are all nullable, including a sponsor and an optional
 * action-mode variant; screenName is a var, so it can be reassigned after construction.
 */
package es.zenritec.coretemp.presentation.model.customview

import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel

data class ToolbarDisplayModel(
    val type: ToolbarType?,
    val leftIcon: ToolbarIconType?,
    val rightIcon: ToolbarIconType?,
    val rightTwoIcon: ToolbarIconType?,
    val sponsor: SponsorDisplayModel?,
    val actionMode: ToolbarActionModeDisplayModel?,
    var screenName: String?
)
