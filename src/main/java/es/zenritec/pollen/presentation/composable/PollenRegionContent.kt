package es.zenritec.pollen.presentation.composable

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import es.zenritec.pollen.presentation.PollenRegionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Item order is fixed: header, summary, sticky tabs, then one item per pollen entry. Pollen items
 * therefore start at index 3.
 */
class PollenRegionContent(
    private val context: Context,
    private val uiState: State<PollenRegionViewModel.UiState>,
    private val horizontalPadding: Float,
    private val spacing: Float,
    private val topPadding: Float,
    private val viewModel: PollenRegionViewModel,
    private val listState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val onRegionClick: Function1<String, kotlin.Unit>,
) : Function1<LazyListScope, kotlin.Unit> {

    public override fun invoke(p0: LazyListScope): kotlin.Unit {
        p0.item(
            content = composableLambdaInstance(-594865366, true, PollenRegionHeader(context))
                as @Composable LazyItemScope.() -> Unit
        )
        p0.item(
            content = composableLambdaInstance(
                -1285339757,
                true,
                PollenRegionSummary(uiState, context, horizontalPadding)
            ) as @Composable LazyItemScope.() -> Unit
        )
        // The sticky header stays pinned at the top while the pollen items below scroll under it.
        p0.stickyHeader(
            content = composableLambdaInstance(
                1544064926,
                true,
                PollenRegionTabs(
                    spacing,
                    topPadding,
                    horizontalPadding,
                    viewModel,
                    listState,
                    coroutineScope,
                    uiState
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // The list is read once and shared by the item count and the item content
        val pollen = uiState.value.pollen
        // Null keys key the items by position, and every item shares a null content type.
        // PollenRegionItem gets the same list that set the count, so every index it receives is in
        // range.
        p0.items(pollen.size,
            null,
            { null },
            composableLambdaInstance(
                -632812321,
                true,
                PollenRegionItem(pollen, onRegionClick, viewModel)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
