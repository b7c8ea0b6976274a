package es.zenritec.coretemp.presentation.extensions

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * Turns an absolute list index into the visible item at that index by subtracting the first
 * visible index, so first visible 5 and offset 7 give visibleItemsInfo[2]; an index outside the
 * visible range gives null.
 */
internal fun LazyListState.findItemAtOffset(offset: Int): LazyListItemInfo? {
    return layoutInfo.visibleItemsInfo.getOrNull(offset - layoutInfo.visibleItemsInfo.first().index)
}
