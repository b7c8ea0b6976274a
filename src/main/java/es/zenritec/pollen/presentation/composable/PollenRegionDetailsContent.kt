/*
 * Fills the lazy list of the pollen region details screen in a fixed order: header, tabs, a header
 * row, one row per pollen entry, and last the update line. Each part is built as an object and
 * then invoked with the item scope (and with the index for rows).
 */
package es.zenritec.pollen.presentation.composable

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class PollenRegionDetailsContent(
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val spacing: Dp,
    private val itemSpacing: Dp,
    private val viewModel: PollenRegionDetailsViewModel,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val uiState: State<PollenRegionDetailsViewModel.UiState>,
    private val context: Context,
) : Function1<LazyListScope, kotlin.Unit> {

    public override fun invoke(scope: LazyListScope): kotlin.Unit {
        // Positions follow call order: header 0, tabs 1, header row 2, and pollen rows from 3. The
        // last-update item comes at 3 plus the list size, so with 4 entries it is at index 7.
        scope.item(
            content = { PollenRegionDetailsHeaderItem(horizontalPadding, verticalPadding)(this) }
        )
        scope.item(
            content = {
                PollenRegionTabsItem(
                    spacing, itemSpacing, horizontalPadding, viewModel, coroutineScope,
                    listState, uiState
                )(this)
            }
        )
        scope.item(
            content = { PollenRegionHeaderRow(horizontalPadding)(this) }
        )
        // The list is read once and shared by the item count and the item content
        val pollen = uiState.value.pollen
        // The arguments are count, key, content type and content. Null keys mean rows are tracked
        // by position, and a new PollenItemsContent is built for every row that is composed.
        scope.items(
            pollen.size,
            null,
            { null },
            { index -> PollenItemsContent(pollen)(this, index) }
        )
        // This item is added after the rows, so it sits at the bottom of the list and not under
        // the header as on the region screen.
        scope.item(
            content = { PollenRegionLastUpdate(uiState, context, horizontalPadding)(this) }
        )
    }
}
