/*
 * Suspends while animating the list back to its first item; the coroutine scope argument is not
 * used.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class PollenScrollToStart(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
