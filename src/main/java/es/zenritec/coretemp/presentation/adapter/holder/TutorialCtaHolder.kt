/*
 * Shows a tutorial call-to-action box as Compose content. It is always enabled and never
 * highlighted. A tap goes to the callback given at construction, and a long press goes to the two
 * callbacks given at bind time.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.TutorialCta
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class TutorialCtaHolder constructor(val onClick: (Any?) -> Unit, composeView: ComposeView) : ComposeViewHolder(composeView) {
    /**
     * The onClick parameter shadows the constructor property, so the tap lambda uses the qualified
     * this@TutorialCtaHolder. A long press calls the bind-time onClick before listener, and
     * listener's return value is ignored.
     */
    fun bind(
        tutorialCta: BoxDisplayModel.TutorialCta,
        listener: (Any?) -> Any?,
        onClick: (Any?) -> Unit
    ) {
        bindContent {
            EltScreen {
                TutorialCta(
                    tutorialCta = tutorialCta,
                    isEnabled = true,
                    isHighlighted = false,
                    onClick = { this@TutorialCtaHolder.onClick(it) },
                    onLongClick = { onClick(it); listener(it) }
                )
            }
        }
    }
}
