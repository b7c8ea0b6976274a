package es.zenritec.coretemp.presentation.adapter

import es.zenritec.coretemp.presentation.model.display.common.TabTypeDisplayModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Observable delegate for TabComponentAdapter Data List
 * Since each time the data is changed, add auto notify to make it easier
 */
internal class TabComponentListObservable(
    initialValue: List<TabTypeDisplayModel>,
    private val adapter: TabComponentAdapter
) : ObservableProperty<List<TabTypeDisplayModel>>(initialValue) {
    /**
     * Responsible of calling autoNotify for each data set change.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<TabTypeDisplayModel>,
        newValue: List<TabTypeDisplayModel>
    ) {
        // Items are compared only by hashCode, so a change that keeps the hash the same is treated
        // as the same item.
        with(adapter) {
            adapter.autoNotify(
                oldValue,
                newValue,
                TabComponentItemComparison
            )
        }
    }
}
