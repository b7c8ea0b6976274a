/*
 * Content for one lazy list row of the selector dialog. It takes the method at index from items
 * and renders it through the dialog's SelectorDialogItem, with a click action bound to that
 * method.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel

private class AirQualitySelectorDialogItemContent(
    private val items: List<AirQualityMethodDisplayModel>,
    private val dialog: AirQualitySelectorBottomSheetDialog
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val selectedMethod = items[index]
        // The action is remembered per dialog and method, so recomposing the same row reuses it.
        dialog.SelectorDialogItem(
            Modifier,
            selectedMethod,
            remember(dialog, selectedMethod) { SelectorDialogItemAction(dialog, selectedMethod) }
        )
    }
}
