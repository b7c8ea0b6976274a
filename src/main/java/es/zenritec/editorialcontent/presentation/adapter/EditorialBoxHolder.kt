/*
 * Wraps a ComposeView as a RecyclerView row: each bind call replaces the view's Compose content
 * with an EltScreen showing EditorialBoxList, and passes the highlight flag, the wrapped model and
 * both callbacks straight through.
 */
package es.zenritec.editorialcontent.presentation.adapter

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import es.zenritec.editorialcontent.presentation.composable.EditorialBoxList

class EditorialBoxHolder(
    private val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {

    fun bind(
        highlighted: Boolean,
        model: WrapDisplayModel<Any?>?,
        onItemSelected: (Any?) -> Unit,
        onCarouselAction: () -> Unit
    ) {
        with(composeView) {
            // The composition is disposed when the view tree's lifecycle is destroyed rather than
            // when the view detaches, so a recycled row that scrolls off screen keeps its
            // composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Calling setContent on every bind swaps in fresh content for the newly bound model.
            setContent {
                EltScreen {
                    // Keep the same click callback across recompositions while the listener is unchanged
                    val onItemClick = remember(onItemSelected) {
                        { item: Any? -> onItemSelected(item) }
                    }
                    EditorialBoxList(
                        Modifier,
                        highlighted,
                        model,
                        onItemClick,
                        onCarouselAction
                    )
                }
            }
        }
    }
}
