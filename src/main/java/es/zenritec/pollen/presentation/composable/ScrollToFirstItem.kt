/*
 * Animates the list until the item at index 1 is at the top.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToFirstItem(listState: LazyListState) {
    listState.animateScrollToItem(1)
}
