package es.zenritec.editorialcontent.presentation.view

import androidx.compose.foundation.lazy.LazyListScope
import es.zenritec.editorialcontent.presentation.model.EditorialContentType

/**
 * Genera los items de la lista de contenido editorial.
 *
 * @property items Lista de items a pintar.
 * @property selectedTab Tab seleccionado.
 * @property pageIndex Página actual.
 * @property fragment Fragment padre.
 */
class EditorialContentListItems (
    private val items: List<EditorialContentType>,
    private val selectedTab: Int,
    private val pageIndex: Int,
    private val fragment: EditorialContentFragment
) : (LazyListScope) -> Unit {
    /**
     * Emits one item per entry, with a null key and a null content type, so items are identified
     * by position. Each item receives the whole list plus its index.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = items.size,
            key = null,
            contentType = { null }
        ) { index ->
            ItemsContent(
                items = items,
                index = index,
                pageIndex = pageIndex,
                selectedTab = selectedTab,
                fragment = fragment
            )
        }
    }

}
