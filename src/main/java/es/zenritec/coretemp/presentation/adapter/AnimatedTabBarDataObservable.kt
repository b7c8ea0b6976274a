package es.zenritec.coretemp.presentation.adapter

import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Observable delegate for AnimatedTabBarAdapter Data List
 * Since each time the data is changed, add auto notify to make it easier
 */
internal class AnimatedTabBarDataObservable(
    initialValue: List<AnimatedTabItemDisplayModel>,
    private val adapter: AnimatedTabBarAdapter
) : ObservableProperty<List<AnimatedTabItemDisplayModel>>(initialValue) {
    /**
     * Responsible of calling autoNotify for each data set change.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<AnimatedTabItemDisplayModel>,
        newValue: List<AnimatedTabItemDisplayModel>
    ) {
        // Called after every assignment. Items are compared only by hashCode, so two items with
        // equal hash codes are treated as the same item.
        with(adapter) {
            adapter.autoNotify(
                oldValue,
                newValue,
                AnimatedTabBarItemComparison
            )
        }
    }
}
