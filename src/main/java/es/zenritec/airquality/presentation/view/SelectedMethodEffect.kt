/*
 * Passes the method chosen in the selector back to the previous navigation destination under the
 * key selector_method_selected.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.runtime.State
import androidx.navigation.fragment.findNavController
import es.zenritec.airquality.presentation.viewmodel.AirQualitySelectorBottomSheetViewModel
import es.zenritec.coretemp.presentation.extensions.setPreviousResult

internal fun selectedMethodEffect(
    state: State<AirQualitySelectorBottomSheetViewModel.UiState>,
    dialog: AirQualitySelectorBottomSheetDialog
) {
    // A null selection sends nothing, so no result is posted until a method is chosen.
    state.value.onsSelectedMethod?.let {
        dialog.findNavController().setPreviousResult(
            "selector_method_selected",
            it
        )
    }
}
