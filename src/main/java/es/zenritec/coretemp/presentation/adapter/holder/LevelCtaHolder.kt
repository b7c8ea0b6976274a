/*
 * Adapts a ComposeView into a list row holder that draws a LevelCta on a TransparentScreen and
 * routes its two click events to handlers.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.LevelCta
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class LevelCtaHolder(private val onCtaAction: ((Any?) -> Unit)?, composeView: ComposeView) : ComposeViewHolder(composeView) {
    fun bind(
        levelCtaDisplayModel: BoxDisplayModel.LevelCta,
        onAction: ((Any) -> Unit)?,
        callbacks: ((Any?) -> Any?)?,
    ) {
        bindContent {
            TransparentScreen {
                // Primary clicks go only to the constructor's onCtaAction; secondary clicks call
                // onAction then callbacks, skipping any null one and dropping the result of
                // callbacks.
                LevelCta(
                    levelCtaDisplayModel = levelCtaDisplayModel,
                    onClick = { onCtaAction?.invoke(it) },
                    onSecondaryClick = { onAction?.invoke(it); callbacks?.invoke(it) }
                )
            }
        }
    }
}
