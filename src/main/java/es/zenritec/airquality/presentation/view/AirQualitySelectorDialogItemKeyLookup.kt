/*
 * Fetches the item at index from items, so index must be valid, and passes it to
 * AirQualitySelectorDialogItemKey, which returns null.
 */
package es.zenritec.airquality.presentation.view

import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel

private class AirQualitySelectorDialogItemKeyLookup(
    private val keyProvider: AirQualitySelectorDialogItemKey,
    private val items: List<AirQualityMethodDisplayModel>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val key = items[index]
        return keyProvider.invoke(key)
    }
}
