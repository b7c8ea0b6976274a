package es.zenritec.moon.presentation.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import es.zenritec.moon.presentation.model.MoonInfoDisplayModel

/** Row content: one [MoonInfoItem] per entry, the first entry of the list flagged as first. */
internal class LazyRowItems(
    val moonInfoList: List<MoonInfoDisplayModel>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // indexOf compares with equals, so a later entry equal to the first is also flagged first;
        // each item rescans the list.
        scope.items(moonInfoList) { item ->
            MoonInfoItem(Modifier, moonInfoList.indexOf(item) == 0, item)
        }
    }
}
