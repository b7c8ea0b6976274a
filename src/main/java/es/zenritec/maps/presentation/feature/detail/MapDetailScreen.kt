/*
 * Wraps the map detail content for the given fragment in the shared EltScreen container.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.Composable
import es.zenritec.coretemp.presentation.compose.component.EltScreen

@Composable
fun MapDetailScreen(fragment: MapDetailFragment) {
    EltScreen {
        MapDetailContent(fragment)
    }
}
