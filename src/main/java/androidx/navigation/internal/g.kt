/*
 * Dispatches to two behaviours by b. A b of 0 forwards c and the destination to a navigation graph
 * helper, and any other value adds one ski box row per element of list c to a lazy list.
 */
package androidx.navigation.internal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavDestination
import es.zenritec.ski.presentation.composable.SkiEnabledBoxContentType
import es.zenritec.ski.presentation.composable.SkiEnabledBoxIdentity
import es.zenritec.ski.presentation.composable.SkiEnabledBoxItemContent

/**
 * Function object that runs one of two callbacks, chosen by [b],
 * over the captured value [c].
 */
class g(
    val c: Any?,
    val b: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (b) {
        0 -> NavGraphImpl.b(c, value as NavDestination)
        else -> {
            val scope = value as LazyListScope
            val items = c as List<*>
            val identity = SkiEnabledBoxIdentity
            // With a null key, the lazy list falls back to index-based keys, so rows are
            // identified by position. The same list is passed to the row content twice.
            scope.items(
                count = items.size,
                key = null,
                contentType = SkiEnabledBoxContentType(identity, items),
                itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    SkiEnabledBoxItemContent(items, listData = items)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}
