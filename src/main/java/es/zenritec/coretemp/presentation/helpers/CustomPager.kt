/*
 * Scrolls a Compose pager to a page so that at most one page step is animated, then calls
 * endHandler.
 */
package es.zenritec.coretemp.presentation.helpers

import androidx.compose.foundation.pager.PagerState
import kotlin.math.absoluteValue

suspend fun animateScrollToPageCenter(
    pagerState: PagerState,
    targetPage: Int,
    endHandler: (() -> Unit)? = null
) {
    // Example: going from page 0 to page 5 snaps to page 4 first, then animates from 4 to 5.
    if ((targetPage - pagerState.currentPage).absoluteValue > 1) {
        pagerState.scrollToPage(if (targetPage > pagerState.currentPage) targetPage - 1 else targetPage + 1)
    }
    pagerState.animateScrollToPage(targetPage)
    endHandler?.invoke()
}
