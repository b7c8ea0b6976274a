/*
 * Composable hook that calls back each time a lazy list reaches its end.
 */
package es.zenritec.core.presentation.helpers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter

@Composable
fun LazyListState.OnBottomReached(
    buffer: Int,
    onBottomReached: (() -> Unit)?
) {
    // Keeps the newest lambda without restarting the effect.
    val currentOnBottomReached by rememberUpdatedState(onBottomReached)
    // True when the last visible item ends at the viewport end, or when nothing is visible.
    val atBottom = remember {
        derivedStateOf {
            layoutInfo.visibleItemsInfo.lastOrNull()?.let {
                it.size + it.offset == layoutInfo.viewportEndOffset
            } ?: true
        }
    }
    LaunchedEffect(atBottom) {
        // Emits only on change, so the callback fires once per arrival at the bottom.
        snapshotFlow { atBottom.value }
            .filter { it }
            .collect { currentOnBottomReached?.invoke() }
    }
}
