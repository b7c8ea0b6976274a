/*
 * Effect body that runs only when a warning type is selected. It serializes the selection with
 * toJson2, stores it under "warningType" in a new Bundle, and passes that bundle to the previous
 * navigation destination under the same key through setPreviousResult. A null selection does
 * nothing.
 */
package es.zenritec.warnings.presentation.view

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.navigation.fragment.findNavController
import es.zenritec.core.domain.extensions.toJson2
import es.zenritec.coretemp.presentation.extensions.setPreviousResult
import es.zenritec.warnings.presentation.viewmodel.FilterWarningBottomSheetViewModel

internal class WarningSelectionEffect(
    private val state: State<FilterWarningBottomSheetViewModel.WarningsFiltersUiState>,
    private val dialog: FilterWarningsBottomSheetDialog,
) : () -> Unit {
    override fun invoke() {
        state.value.selectedWarningType?.let { selected ->
            dialog.findNavController().also { controller ->
                Bundle().apply {
                    val name = "warningType"
                    val value = selected.toJson2()
                    putSerializable(name, value)
                }.also { bundle ->
                    controller.setPreviousResult("warningType", bundle)
                }
            }
        }
    }
}
