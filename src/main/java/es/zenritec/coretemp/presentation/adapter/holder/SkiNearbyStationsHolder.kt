/*
 * Shows the nearby ski stations box in a RecyclerView row by setting Compose content directly on
 * the item's ComposeView. Every bind rebuilds that content from the enabled flag, the possibly
 * null model and the two callbacks.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import es.zenritec.coretemp.presentation.compose.component.SkiNearbyStationsBox
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel

class SkiNearbyStationsHolder(view : ComposeView) : RecyclerView.ViewHolder(view) {
    /**
     * The view is kept typed as ComposeView so bind can call setContent on it.
     */
    val composeView = view
    fun bind(
        isEnabled: Boolean,
        model: WrapDisplayModel<List<PlaceDisplayModel>>?,
        boxEventHandler: (Any) -> Unit,
        boxTrackAction: (() -> Unit)?
    ) {
        // Each setContent call replaces the previous composition, so a recycled row shows only the
        // latest model.
        composeView.setContent {
            TransparentScreen {
                // A null boxTrackAction becomes an empty lambda, so the box always gets a tracking
                // callback.
                SkiNearbyStationsBox(
                    isEnabled,
                    model,
                    boxEventHandler,
                    boxTrackAction ?: {}
                )
            }
        }
    }
}
