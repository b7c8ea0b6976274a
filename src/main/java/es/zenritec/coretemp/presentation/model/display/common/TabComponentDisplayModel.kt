/*
 * Maps each list or map screen for ski, beach and sea sports to a fixed, ordered list of tabs.
 * List variants carry Sort, Filter and Map, while map variants carry Filter and List, so each view
 * holds a tab leading to the other view of the same category.
 */
package es.zenritec.coretemp.presentation.model.display.common

sealed class TabComponentDisplayModel(
    val tabs: List<TabTypeDisplayModel>
) {
    data object SkiList: TabComponentDisplayModel(
        tabs = listOf(TabTypeDisplayModel.Sort, TabTypeDisplayModel.Filter, TabTypeDisplayModel.Map)
    )

    data object SkiMap: TabComponentDisplayModel(
        tabs = listOf(TabTypeDisplayModel.Filter, TabTypeDisplayModel.List)
    )

    data object BeachList: TabComponentDisplayModel(
        tabs = listOf(TabTypeDisplayModel.Sort, TabTypeDisplayModel.Filter, TabTypeDisplayModel.Map)
    )

    data object BeachMap: TabComponentDisplayModel(
        tabs = listOf(TabTypeDisplayModel.Filter, TabTypeDisplayModel.List)
    )

    data object SeaSportsList: TabComponentDisplayModel(
        tabs = listOf(TabTypeDisplayModel.Sort, TabTypeDisplayModel.Filter, TabTypeDisplayModel.Map)
    )
    data object SeaSportsMap: TabComponentDisplayModel(
        tabs = listOf(TabTypeDisplayModel.Filter, TabTypeDisplayModel.List)
    )
}
