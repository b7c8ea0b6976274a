/*
 * Content-type lookup for the lazy list: takes the warning at the index in the captured list and
 * passes it to ItemsDefault1, so the result is null.
 */
package es.zenritec.warnings.presentation.view

import es.zenritec.coretemp.presentation.model.display.common.WarningTypeDisplayModel

class ItemsDefault3(
    private val instance: ItemsDefault1,
    private val keyProvider: List<WarningTypeDisplayModel>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val warnings: List<WarningTypeDisplayModel>? = keyProvider
        val warning: WarningTypeDisplayModel = warnings!![index]
        return instance.invoke(warning)
    }
}
