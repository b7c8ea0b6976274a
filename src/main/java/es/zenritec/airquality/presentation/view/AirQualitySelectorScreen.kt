/*
 * Hosts the selector content for the given dialog inside the shared EltScreen container.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.runtime.Composable
import es.zenritec.coretemp.presentation.compose.component.EltScreen

@Composable
internal fun AirQualitySelectorScreen(
    dialog: AirQualitySelectorBottomSheetDialog
) {
    EltScreen {
        AirQualitySelectorContent(dialog)
    }
}
