/*
 * Renders the row for each index by looking up the display model at that position and passing it
 * to PollenRegionItem with a plain Modifier and false.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import es.zenritec.pollen.presentation.model.PollenDisplayModel

class PollenItemsContent(private val items: List<PollenDisplayModel>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        PollenRegionItem(Modifier, items[index], false)
    }
}
