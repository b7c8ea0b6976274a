/*
 * Renders one lazy-list row: takes the warning type at the index, draws it full width with the
 * dialog's FilterWarning, and runs SelectWarningAction for that item on a tap.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import es.zenritec.coretemp.presentation.model.display.common.WarningTypeDisplayModel

@Composable
fun LazyItemScope.ItemsDefault4(
	models: List<WarningTypeDisplayModel>,
	dialog: FilterWarningsBottomSheetDialog,
	index: Int
) {
	val item = models[index]
	dialog.FilterWarning(Modifier
		.fillMaxWidth()
		.clickable(onClick = SelectWarningAction(dialog = dialog, warningType = item)), item)
}
