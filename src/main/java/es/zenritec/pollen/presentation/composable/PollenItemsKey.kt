/*
 * Turns a list index into a lazy-list key by running the stored key factory on the item at that
 * index.
 */
package es.zenritec.pollen.presentation.composable

import es.zenritec.pollen.presentation.model.PollenDisplayModel

class PollenItemsKey(
    private val keyFactory: PollenItemsKeyFactory,
    private val items: List<PollenDisplayModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyFactory(items[index])
    }
}
