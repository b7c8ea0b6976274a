/*
 * Renders one pager page as a MapType item. It builds a selection callback for the page and passes
 * it through toBundle. The item is marked selected when the pager's current page equals this page.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import es.zenritec.core.presentation.extensions.toBundle
import es.zenritec.coretemp.presentation.model.display.map.MapTypeDisplayModel

internal class PagerPageContent(
    private val mapType: MapTypeDisplayModel,
    private val pagerState: PagerState,
    private val fragment: MapDetailFragment
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // The remember call is keyed on mapType and page, so the callback is rebuilt only when
        // either one changes; recompositions with the same inputs reuse the same instance.
        val onMapTypeSelected = remember(mapType, page) {
            PageMapTypeLambda(mapType, page)
        }
        val iconsMapTypeBundle = toBundle(onMapTypeSelected)
        // The PageSelectionAction is remembered per fragment, so one instance is kept across
        // recompositions of this page.
        MapType(
            iconsMapTypeBundle = iconsMapTypeBundle,
            selected = pagerState.currentPage == page,
            page = page,
            onPageSelected = remember(fragment) { PageSelectionAction(fragment) },
            null
        )
    }
}
