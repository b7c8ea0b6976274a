/*
 * Holds four list behaviours in one function object, where the kind set at construction picks
 * which body invoke runs. Kind 0 lays out a list of Placeable side by side, kind 1 adds the list's
 * entries to a LazyListScope as lazy items, and kind 2 returns the held list. Any other kind
 * appends the String argument to the list. Each kind expects a matching argument type.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import es.zenritec.flu.presentation.composable.`FluScreenKt$FluScreen$1$invoke$lambda$4$lambda$3$$inlined$items$default$1`
import es.zenritec.flu.presentation.composable.`FluScreenKt$FluScreen$1$invoke$lambda$4$lambda$3$$inlined$items$default$3`
import es.zenritec.flu.presentation.composable.`FluScreenKt$FluScreen$1$invoke$lambda$4$lambda$3$$inlined$items$default$4`

// Shared lambda over a list; kind selects which of the bodies runs
@Suppress("UNCHECKED_CAST")
class ListLambda(
    val list : ArrayList<*>,
    val kind : Int
) : (Any?) -> Any? {

    /**
     * The argument is cast to the type that the chosen kind expects, so passing the wrong type
     * throws ClassCastException.
     */
    override fun invoke(arg : Any?) : Any? =
        when (kind) {
            0 -> {
                // Places the children side by side from left to right
                val scope = arg as Placeable.PlacementScope
                // x is the running left edge, the sum of the widths placed so far. For example,
                // widths 40 and 60 are placed at x 0 and 40, and x ends at 100.
                var x = 0
                for (placeable in list as ArrayList<Placeable>) {
                    // placeRelative mirrors the position in right-to-left layouts, and every child
                    // sits at y 0.
                    with(scope) { placeable.placeRelative(x, 0) }
                    x += placeable.width
                }
                Unit
            }
            1 -> {
                val scope = arg as LazyListScope
                val itemContentType =
                    `FluScreenKt$FluScreen$1$invoke$lambda$4$lambda$3$$inlined$items$default$1`.INSTANCE
                val items = list
                // Registers one lazy item per list entry. A null key makes each item keyed by its
                // position, so reordering the list does not keep item state with its entry.
                scope.items(
                    items.size,
                    null,
                    `FluScreenKt$FluScreen$1$invoke$lambda$4$lambda$3$$inlined$items$default$3`(itemContentType, items),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        `FluScreenKt$FluScreen$1$invoke$lambda$4$lambda$3$$inlined$items$default$4`(items)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            2 -> {
                // The argument is only cast and then ignored; the held list is returned whatever
                // list is passed.
                arg as List<*>?
                list
            }
            else -> {
                // A non-String argument throws here, before the list is changed.
                val text = arg as String
                (list as ArrayList<String>).add(text)
                Unit
            }
        }
}
