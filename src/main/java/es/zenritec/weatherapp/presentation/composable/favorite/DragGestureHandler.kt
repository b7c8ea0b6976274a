/*
 * Reacts to each drag step on a reorderable list. It adds the vertical movement to the shared
 * DragDropListState and reports a move when the dragged item passes a neighbour. It then starts or
 * cancels scrolling when the item reaches past the viewport. The overscroll Job is held in
 * caller-owned MutableState, so it persists from one call to the next.
 */
package es.zenritec.weatherapp.presentation.composable.favorite

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import es.zenritec.coretemp.presentation.extensions.findItemAtOffset
import es.zenritec.coretemp.presentation.helpers.DragDropListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DragGestureHandler(
    private val dragDropState: DragDropListState,
    private val overscrollJob: MutableState<Job?>,
    private val scope: CoroutineScope
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(pointerInputChange: PointerInputChange, dragAmount: Offset) {
        pointerInputChange.consume()
        dragDropState.draggedDistance += dragAmount.y
        val lazyListState = dragDropState.lazyListState
        val initialOffsets = dragDropState.draggedElement?.let { Pair(it.offset, it.offset + it.size) }
        if (initialOffsets != null) {
            val (startOffset, endOffset) = dragDropState.draggedItemBounds(initialOffsets.first)
            val hovered = lazyListState.findItemAtOffset(dragDropState.currentIndexOfDraggedItem)
            if (hovered != null) {
                // Direction comes from where the dragged item now starts relative to the slot it
                // occupies. For example, a start of 320 against a slot at 300 means it is moving
                // down.
                val movingDown = startOffset - hovered.offset > 0f
                // First visible item overlapped by the dragged one that it has moved past
                val target = lazyListState.layoutInfo.visibleItemsInfo
                    .filterNot { item ->
                        item.offset + item.size < startOffset || item.offset > endOffset || hovered.index == item.index
                    }
                    .firstOrNull { item -> if (movingDown) endOffset > item.offset + item.size else startOffset < item.offset }
                if (target != null) {
                    // The move is reported before the index is updated, so onMove receives the old
                    // and the new position.
                    dragDropState.onMove?.invoke(dragDropState.currentIndexOfDraggedItem, target.index)
                    dragDropState.currentIndexOfDraggedItem = target.index
                }
            }
        }
        // While a scroll job is running, no new one is launched and none is cancelled, but the
        // swaps above still happen.
        if (overscrollJob.value?.isActive == true) return
        // How far the dragged item goes beyond the viewport in the drag direction
        val overscroll = dragDropState.draggedElement?.let {
            val (startOffset, endOffset) = dragDropState.draggedItemBounds(it.offset)
            val diffToEnd = endOffset - lazyListState.layoutInfo.viewportEndOffset
            val diffToStart = startOffset - lazyListState.layoutInfo.viewportStartOffset
            when {
                dragDropState.draggedDistance > 0f && diffToEnd > 0f -> diffToEnd
                dragDropState.draggedDistance < 0f && diffToStart < 0f -> diffToStart
                else -> 0f
            }
        } ?: 0f
        // A nonzero overscroll launches a scroll. For example, an end of 1040 past a viewport end
        // of 1000 while dragging down gives 40. Zero cancels any stored job, because the
        // assignment inside let yields a non-null Unit.
        overscroll
            .takeIf { it != 0f }
            ?.let {
                overscrollJob.value = scope.launch { dragDropState.onDragOnOverscroll(it) }
            } ?: (overscrollJob.value?.cancel())
    }
}
