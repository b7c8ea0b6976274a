package es.zenritec.coretemp.presentation.helpers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import es.zenritec.coretemp.presentation.extensions.findItemAtOffset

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
}
