/*
 * Orders selected notifications before unselected ones by comparing isSelected with the arguments
 * swapped.
 */
package es.zenritec.notifications.presentation

import es.zenritec.notifications.presentation.model.PoiNotificationDisplayModel

internal class PoiNotificationSelectionComparator : Comparator<PoiNotificationDisplayModel> {

    override fun compare(
        o1: PoiNotificationDisplayModel,
        o2: PoiNotificationDisplayModel
    ): Int = compareValues(o2.isSelected, o1.isSelected)
}
