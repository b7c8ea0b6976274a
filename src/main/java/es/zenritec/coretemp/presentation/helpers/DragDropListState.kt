package es.zenritec.coretemp.presentation.helpers

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import es.zenritec.coretemp.presentation.extensions.findItemAtOffset

import kotlinx.coroutines.Job

/**
 * Helper class for managing the state of a drag-drop LazyList in Jetpack Compose.
 *
 * Holds the states used while dragging an item: the dragged item, its index,
 * the drag offset and a pending item.
 * Also provides access to the [LazyListState] of the list container.
 *
 * @property lazyListState The state of the LazyList where the drag-drop is applied.
 * @property onMove Callback used when an item is moved.
 */
class DragDropListState(
    val lazyListState: LazyListState,
    val onMove: (Int, Int) -> Unit,
) {
    /**
     * All four values are Compose state, so readers recompose when they change; no drag starts as
     * null, -1, 0 and null.
     */
    val draggedItem = mutableStateOf<Any?>(null)
    val draggedIndex = mutableIntStateOf(-1)
    val dragOffset = mutableFloatStateOf(0f)
    val pendingItem = mutableStateOf<Any?>(null)

    /**
     * Returns the top and bottom offsets of the dragged item after applying [delta].
     */
    fun getDragBounds(delta: Float): Pair<Float, Float> {
        val top = dragOffset.floatValue + delta
        // If no item is found at draggedIndex, its size counts as 0 and bottom equals top.
        val bottom = dragOffset.floatValue + delta + (
                lazyListState.findItemAtOffset(draggedIndex.intValue)?.size ?: 0
                )
        return Pair(top, bottom)
    }

    /** Index the dragged row has now reached; -1 while no drag runs. */
    var currentIndexOfDraggedItem: Int
        get() = draggedIndex.intValue
        set(value) {
            draggedIndex.intValue = value
        }

    /** Vertical distance dragged since the drag started. */
    var draggedDistance: Float
        get() = dragOffset.floatValue
        set(value) {
            dragOffset.floatValue = value
        }

    /** Layout info of the row where the drag started. */
    val draggedElement: LazyListItemInfo?
        get() = draggedItem.value as? LazyListItemInfo

    /** Top and bottom of the dragged row, from the offset where it started. */
    fun draggedItemBounds(elementOffset: Int): Pair<Float, Float> = getDragBounds(elementOffset.toFloat())

    /** A long press starts a drag on the visible row under the finger. */
    fun onDragStart(offset: Offset) {
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { offset.y.toInt() in it.offset..(it.offset + it.size) }
            ?.also {
                draggedItem.value = it
                draggedIndex.intValue = it.index
            }
    }

    /** The drag ends or is cancelled: nothing is dragged any more and a running scroll stops. */
    fun onDragInterrupted() {
        dragOffset.floatValue = 0f
        draggedIndex.intValue = -1
        draggedItem.value = null
        (pendingItem.value as? Job)?.cancel()
    }

    /**
     * Adds the drag to the distance; once the dragged row has passed another visible row, the two
     * swap places (onMove with the old and the new index).
     */
    fun onDrag(offset: Offset) {
        draggedDistance += offset.y
        val element = draggedElement ?: return
        val (startOffset, endOffset) = draggedItemBounds(element.offset)
        val hovered = lazyListState.findItemAtOffset(currentIndexOfDraggedItem) ?: return
        val movingDown = startOffset - hovered.offset > 0f
        val target = lazyListState.layoutInfo.visibleItemsInfo
            .filterNot { it.offset + it.size < startOffset || it.offset > endOffset || hovered.index == it.index }
            .firstOrNull { if (movingDown) endOffset > it.offset + it.size else startOffset < it.offset }
        if (target != null) {
            onMove(currentIndexOfDraggedItem, target.index)
            currentIndexOfDraggedItem = target.index
        }
    }

    /**
     * How far the dragged row goes past the viewport in the drag direction (positive past the end,
     * negative past the start), or null when it stays inside.
     */
    fun checkForOverScroll(): Float? {
        val element = draggedElement ?: return null
        val (startOffset, endOffset) = draggedItemBounds(element.offset)
        val diffToEnd = endOffset - lazyListState.layoutInfo.viewportEndOffset
        val diffToStart = startOffset - lazyListState.layoutInfo.viewportStartOffset
        return when {
            draggedDistance > 0f && diffToEnd > 0f -> diffToEnd
            draggedDistance < 0f && diffToStart < 0f -> diffToStart
            else -> null
        }
    }

    /** Scrolls the list by the overscroll distance while a row is dragged against an edge. */
    suspend fun onDragOnOverscroll(delta: Float) {
        lazyListState.scrollBy(delta)
    }
}
