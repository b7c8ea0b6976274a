package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import es.zenritec.coretemp.presentation.helpers.animateScrollToPageCenter
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel

/**
 * When a scroll is pending and the selected page is not the current one, scrolls the pager
 * to it; then clears [pendingScroll].
 */
@Composable
internal fun PendingScrollEffect(
    viewModel: WeatherDetailViewModel,
    pagerState: PagerState,
    pendingScroll: MutableState<Boolean>
) {
    // Keyed on the page count, so this reruns when pages are added or removed, not when the
    // selection changes.
    LaunchedEffect(pagerState.pageCount) {
        if (pendingScroll.value) {
            val targetPage = viewModel.selectedItemIndex()
            if (targetPage != pagerState.currentPage) {
                animateScrollToPageCenter(pagerState, targetPage, null)
            }
            // Cleared even when no scroll ran, so each pending request is consumed at most once.
            pendingScroll.value = false
        }
    }
}
