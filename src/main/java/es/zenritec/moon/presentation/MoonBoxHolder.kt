/*
 * Shows the MoonBox composable inside a view holder backed by a ComposeView, with bind passing it
 * the dark-mode flag, the wrapped display model and the box action callback.
 */
package es.zenritec.moon.presentation

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.moon.presentation.composable.MoonBox

class MoonBoxHolder(composeView: ComposeView) : ComposeViewHolder(composeView) {

    /**
     * MoonBox is wrapped in TransparentScreen before the content is handed to bindContent.
     */
    fun bind(isDarkMode: Boolean, wrapDisplayModel: WrapDisplayModel<*>, boxActions: () -> Unit) =
        bindContent{ TransparentScreen{ MoonBox(isDarkMode, wrapDisplayModel, boxActions) } }
}
