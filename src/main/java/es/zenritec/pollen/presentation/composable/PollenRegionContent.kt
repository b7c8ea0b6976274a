/*
 * Fills the lazy list of the pollen region screen. It adds a header, the last-update line and a
 * sticky tab bar, then one row per entry in the current uiState pollen list. Each row gets the
 * whole list plus its own index.
 */
package es.zenritec.pollen.presentation.composable

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.pollen.presentation.PollenRegionViewModel
import kotlinx.coroutines.CoroutineScope

class PollenRegionContent(
    private val context: Context,
    private val uiState: State<PollenRegionViewModel.UiState>,
    private val horizontalPadding: Dp,
    private val spacing: Dp,
    private val topPadding: Dp,
    private val viewModel: PollenRegionViewModel,
    private val listState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val onRegionClick: ((EventTrackDisplayModel) -> Unit)?,
) : Function1<LazyListScope, kotlin.Unit> {

    /**
     * The order of calls sets item positions: header 0, last update 1, tabs 2, and pollen rows
     * from 3 on. With 5 entries, the last row is at index 7.
     */
    public override fun invoke(scope: LazyListScope): kotlin.Unit {
        scope.item { PollenHeaderItem(context) }
        scope.item { PollenLastUpdateItem(uiState, context, horizontalPadding) }
        // stickyHeader keeps the tab bar pinned at the top while the rows below it scroll.
        scope.stickyHeader {
            PollenTabsStickyHeader(
                spacing,
                topPadding,
                horizontalPadding,
                viewModel,
                listState,
                coroutineScope,
                uiState
            )
        }
        // The list is read once and shared by the item count and the item content
        val pollen = uiState.value.pollen
        // The key is null, so rows are tracked by position. The content type is also null, so all
        // rows share one type.
        scope.items(pollen.size, null, { null }) { index ->
            PollenDisplayItem(index, pollen, onRegionClick, viewModel)
        }
    }
}
