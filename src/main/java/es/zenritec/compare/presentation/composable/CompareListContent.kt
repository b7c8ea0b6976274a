/*
 * Supplies the body of a lazy list as a function object: invoking it with a LazyListScope adds one
 * row per entry of items, each drawn by CompareListItemContent with the same content slots,
 * enabled flag and callbacks.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

class CompareListContent(
    private val items: List<Any?>,
    private val primaryContent: @Composable () -> Unit,
    private val secondaryContent: @Composable () -> Unit,
    private val enabled: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val onToggle: (Any?) -> Unit,
) : (LazyListScope) -> Unit {

    // Body of the LazyColumn: one row per compared item
    override fun invoke(scope: LazyListScope) {
        // No key is passed, so rows are identified by position, and each row gets the whole list
        // along with its own entry.
        scope.items(items) { item ->
            CompareListItemContent(
                item,
                items,
                primaryContent,
                secondaryContent,
                enabled,
                onSelect,
                onToggle
            )
        }
    }
}
