/*
 * Scrolls the drag-and-drop list's underlying LazyListState by a pixel delta, suspending until it
 * finishes.
 */
package es.zenritec.weatherapp.presentation.composable.favorite

import androidx.compose.foundation.gestures.scrollBy

import es.zenritec.coretemp.presentation.helpers.DragDropListState

suspend fun overscrollScroll(state: DragDropListState, delta: Float) {
    state.lazyListState.scrollBy(delta)
}
