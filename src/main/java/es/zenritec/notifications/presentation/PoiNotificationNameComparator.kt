/*
 * Orders POI notifications by selection state first and, among items with the same selection
 * state, alphabetically by name with diacritics removed.
 */
package es.zenritec.notifications.presentation

import es.zenritec.coretemp.presentation.extensions.removeDiacritics
import es.zenritec.notifications.presentation.model.PoiNotificationDisplayModel

internal class PoiNotificationNameComparator(
    private val selectionComparator: PoiNotificationSelectionComparator
) : Comparator<PoiNotificationDisplayModel> {

    override fun compare(
        o1: PoiNotificationDisplayModel,
        o2: PoiNotificationDisplayModel
    ): Int {
        val compare = selectionComparator.compare(o1, o2)
        return when (compare) {
            // Breaks ties by name without accents, so "Ávila" sorts next to "Avila" and before
            // "Bilbao".
            0 -> compareValues(o1.poi.name.removeDiacritics(), o2.poi.name.removeDiacritics())
            else -> compare
        }
    }
}
