/*
 * Row click callback that records the tapped warning type as the selection, keeping only its
 * severity. It atomically updates the view model's UI state flow, and the new selectedWarningType
 * then triggers the dialog's keyed effect.
 */
package es.zenritec.warnings.presentation.view

import es.zenritec.coretemp.presentation.model.display.common.WarningTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedWarningDisplayModel
import kotlinx.coroutines.flow.getAndUpdate

internal class SelectWarningAction(
    private val dialog: FilterWarningsBottomSheetDialog,
    private val warningType: WarningTypeDisplayModel,
) :
    () -> Unit {
    override fun invoke() {
        dialog.viewModel.mutableUiState.apply {
            getAndUpdate {
                it.copy(
                    selectedWarningType = SelectedWarningDisplayModel(warningType.severity),
                )
            }
        }
    }
}
