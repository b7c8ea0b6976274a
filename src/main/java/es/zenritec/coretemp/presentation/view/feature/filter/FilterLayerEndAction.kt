/*
 * Builds the layer picker inside a panel that a FilterLayerHandler has already inflated, then
 * slides that panel into view. run() reads the handler's binding, lifecycle owner, layers and
 * callbacks. It fills the binding's filterList ComposeView with a scrolling list of radio rows,
 * then asks the handler to move the panel to the top of its container. Because it is a Runnable,
 * the handler can post it to the panel or call it directly.
 */
package es.zenritec.coretemp.presentation.view.feature.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.RadioButtonCtaItem
import es.zenritec.coretemp.presentation.compose.component.EltScreen

internal class FilterLayerEndAction(
    private val handler: FilterLayerHandler,
) : Runnable {
    override fun run() {
        with(handler) {
            // Ties disposal of the composition to viewLifecycleOwner, so removing the panel from
            // the container does not by itself dispose it.
            binding.filterList.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            binding.filterList.setContent {
                EltScreen {
                    LazyColumn(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colors.surface),
                    ) {
                        // One row per entry in layers, in list order; an empty list still gives an
                        // empty surface that slides in.
                        items(layers) { item ->
                            RadioButtonCtaItem(
                                title = item.label,
                                titleStyle = MaterialTheme.typography.h5,
                                tint = MaterialTheme.colors.onPrimary,
                                selected = item.selected,
                                shape = RoundedCornerShape(dimensionResource(R.dimen.zero_dp)),
                                model = item.icon,
                                shadow = false,
                                titleColor = MaterialTheme.colors.onPrimary,
                                backgroundColor = MaterialTheme.colors.surface,
                                onClick = { onLayerSelected(item) },
                            )
                            HorizontalDivider(Modifier.fillMaxWidth(), true)
                        }
                    }
                }
            }
            // Runs after setContent, so the panel moves from y equal to the container height to y
            // 0 only once its list is in place.
            onVisibilityChanged(true)
        }
    }
}
