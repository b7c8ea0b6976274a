/*
 * Fills a lazy list with one of two item sets: when showingResults is true, it shows primaryItems
 * as SearchResultItem rows, possibly followed by a pagination footer; otherwise, it shows
 * fallbackItems as ResultRow entries wired to the callbacks and flags held in its fields. A null
 * list for the chosen mode adds nothing. The class is itself a LazyListScope function, so an
 * instance can be passed wherever list content is expected.
 */
package es.zenritec.search.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the search list: search results, or the fallback list when no results are shown.
 */
class SearchListContent(
    val showingResults: Boolean,
    val primaryItems: List<Any>?,
    val fallbackItems: List<Any>?,
    val onPoiClick: (Any?) -> Unit,
    val selectable: Boolean,
    val onItemClick: (Any?) -> Unit,
    val expandedState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val onLoadMore: () -> Unit,
    val showHeader: Boolean,
    val onRetry: () -> Unit,
    val onDelete: (Any?) -> Unit,
    val onLocationSelected: (Any?) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val onSettings: () -> Unit,
    val onFavorite: (Any?) -> Unit,
    val onEdit: () -> Unit,
    val highlighted: Boolean,
    val compact: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Only one list is used per call: fallbackItems is ignored while showingResults is true,
        // and primaryItems is ignored otherwise.
        if (showingResults) {
            val results = primaryItems
            if (results != null) {
                listScope.items(results) { item ->
                    SearchResultItem(item, onPoiClick, selectable, onItemClick)
                }
                // A full page of results offers loading the next one.
                if (results.size == 15) {
                    // The test is equality, so 15 results add the footer while 14 or 16 do not;
                    // expandedState is handed over as the pagination lock and onLoadMore as the
                    // next-page action.
                    listScope.item {
                        PaginationFooter(
                            scope = scope,
                            isPaginationLocked = expandedState,
                            onLoadNext = onLoadMore
                        )
                    }
                }
            }
        } else {
            val inputList = fallbackItems
            if (inputList != null) {
                // Each fallback row also receives the whole fallbackItems list as items, along
                // with the shared flags and callbacks.
                listScope.items(inputList) { item ->
                    item.ResultRow(
                        selectable = selectable,
                        showHeader = showHeader,
                        onRetry = onRetry,
                        onDelete = onDelete,
                        items = inputList,
                        onPoiClick = onPoiClick,
                        onSelected = onLocationSelected,
                        onDismiss = onDismiss,
                        onSettings = onSettings,
                        onFavorite = onFavorite,
                        onEdit = onEdit,
                        onItemClick = onItemClick,
                        highlighted = highlighted,
                        compact = compact,
                    )
                }
            }
        }
    }
}
