/*
 * Collects the bottom sheet view model's state with lifecycle awareness, renders the method list
 * and dismisses the dialog on request.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import es.zenritec.airquality.presentation.viewmodel.AirQualitySelectorBottomSheetViewModel

@Composable
internal fun AirQualitySelectorContent(dialog: AirQualitySelectorBottomSheetDialog) {
    val viewModel = dialog.viewModel
    val state = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The effect is keyed on the selected method, so the result is sent again only when that value
    // changes.
    LaunchedEffect(state.value.onsSelectedMethod) { selectedMethodEffect(state, dialog) }
    dialog.AirQualitySelectorDialog(
        methods = state.value.airQualityMethods,
        onDismiss = { dialog.dismiss() }
    )
}
