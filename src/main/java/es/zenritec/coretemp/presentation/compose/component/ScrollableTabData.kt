package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scroll state of a scrollable tab row: once the tabs are laid out, it scrolls so that a newly
 * selected tab is centred in the row (within the scroll range). A selection already handled does
 * not scroll again.
 */
internal class ScrollableTabData(
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope
) {
    var lastSelectedIndex: Int? = null

    fun onLaidOut(density: Density, tabPositions: List<TabPosition>, selectedIndex: Int) {
        if (lastSelectedIndex == selectedIndex) return
        lastSelectedIndex = selectedIndex
        val selectedTab = tabPositions.getOrNull(selectedIndex) ?: return
        val last = tabPositions.last()
        val totalWidth = with(density) { last.right.roundToPx() }
        val visibleWidth = totalWidth - scrollState.maxValue
        val target = with(density) { selectedTab.left.roundToPx() + selectedTab.width.roundToPx() / 2 } - visibleWidth / 2
        val clamped = target.coerceIn(0, scrollState.maxValue.coerceAtLeast(0))
        if (scrollState.value != clamped) {
            coroutineScope.launch {
                scrollState.animateScrollTo(clamped, tween(durationMillis = 250, easing = FastOutSlowInEasing))
            }
        }
    }
}
