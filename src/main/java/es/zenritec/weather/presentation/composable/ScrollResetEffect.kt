/*
 * Scrolls the pager to follow the view model's selected index. A LaunchedEffect keyed on that
 * index runs again each time the index changes.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import es.zenritec.coretemp.presentation.helpers.animateScrollToPageCenter
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel

/**
 * Clears [pendingScroll] and scrolls the pager to the selected page when it differs
 * from the current one.
 */
@Composable
internal fun ScrollResetEffect(
    viewModel: WeatherDetailViewModel,
    pagerState: PagerState,
    pendingScroll: MutableState<Boolean>
) {
    LaunchedEffect(viewModel.selectedItemIndex()) {
        val targetPage = viewModel.selectedItemIndex()
        // Clearing this first stops PendingScrollEffect, which runs when pageCount changes, from
        // repeating the same scroll.
        pendingScroll.value = false
        // When the pager already shows the target, no animation is started.
        if (targetPage != pagerState.currentPage) {
            animateScrollToPageCenter(pagerState, targetPage, null)
        }
    }
}
