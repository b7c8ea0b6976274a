/*
 * Renders a vertical lazy list whose rows can be reordered by long-pressing and dragging, handing
 * drag bookkeeping to a shared DragDropListState. That state also supplies the LazyListState
 * behind the column, so gestures and scrolling act on the same list. Drag start, each drag step,
 * and drag end or cancel are forwarded to the state in that order. During a drag, the state may
 * report an overscroll amount, which is then scrolled in a coroutine.
 */
package es.zenritec.weatherapp.presentation.composable.favorite

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.helpers.DragDropListState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun DragDropList(
    modifier: Modifier,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.zero_dp)),
    items: List<*>,
    onMove: (Int, Int) -> Unit,
    state: DragDropListState,
    itemComposable: @Composable (index: Int, item: Any?) -> Unit
) {

    // The scope is tied to this composable, so a launched overscroll scroll is cancelled when the
    // list leaves composition.
    val scope = rememberCoroutineScope()
    // Keeps the running overscroll job across drag events; it stays null until the first
    // overscroll is launched.
    val overscrollJob = remember { mutableStateOf<Job?>(null) }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectDragGesturesAfterLongPress(
                    onDrag = { change, offset ->
                        change.consume()
                        state.onDrag(offset)

                        if (overscrollJob.value?.isActive == true) {
                            // While an earlier overscroll scroll is still running, no new one is
                            // started, so at most one scroll job runs at a time.
                            return@detectDragGesturesAfterLongPress
                        }

                        state.checkForOverScroll()?.let {scrollBy ->
                            overscrollJob.value = scope.launch {
                                overscrollScroll(state, scrollBy)
                            }
                        } ?: kotlin.run {
                            overscrollJob.value?.cancel()
                        }
                    },
                    onDragStart = { offset -> state.onDragStart(offset) },
                    onDragEnd = { state.onDragInterrupted() },
                    onDragCancel = { state.onDragInterrupted() },
                )
            },
        state = state.lazyListState,
        contentPadding = contentPadding,
        reverseLayout = false,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        // Each row is drawn by the caller's composable, which gets the row's list position.
        itemsIndexed(items) { index, item ->
            itemComposable(index, item)
        }
    }
}
