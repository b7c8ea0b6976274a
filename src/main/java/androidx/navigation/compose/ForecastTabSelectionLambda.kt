/*
 * Implements two unrelated one-argument callbacks behind one class, selected by branch, which only
 * the two public constructors set. Branch 0 returns d's result for a transition scope over back
 * stack entries. Branch 1 handles a (position, tab name) pair. When the position is new, it
 * updates the selected tab, flags cached ads as deleted, reports a tracking event, runs an
 * optional callback, sets the view model height for that tab and raises a shared flag.
 */
package androidx.navigation.compose

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import es.zenritec.core.presentation.model.AdsInfo
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.weather.presentation.viewmodel.DaysHourViewModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel
import kotlin.jvm.internal.Ref

// Branch 0 builds the NavHost content transition; branch 1 handles the selection of a forecast tab.
class ForecastTabSelectionLambda private constructor(val branch: Int, val source: Any, val owner: Any, val onSelect: Function1<*, *>?, val onTabSelected: Function<*>?, val heights: Any, val tabIndex: State<*>, val selectedFlag: MutableState<*>) : Function1<Any, Any> {

    /**
     * Branch 0: sharedSource becomes source, popUpToInclusive becomes owner, height becomes
     * heights and hasInUse becomes selectedFlag. All functions are non-null here.
     */
    constructor(sharedSource: MutableObjectFloatMap<String>,
                popUpToInclusive: ComposeNavigator,
                onSelect: Function1<*, *>,
                onTabSelected: Function1<*, *>,
                height: Function1<*, *>,
                tabIndex: State<*>,
                hasInUse: MutableState<*>) : this(0, sharedSource, popUpToInclusive, onSelect, onTabSelected, height, tabIndex, hasInUse)

    /**
     * Branch 1: viewModel is stored as owner, previousTab as source and previousTab2, one height
     * per tab, as heights. onSelect and onTabSelected may be null.
     */
    constructor(previousTab: Ref.ObjectRef<*>,
                onSelect: Function1<EventTrackDisplayModel, Unit>?,
                viewModel: DaysHourViewModel,
                onTabSelected: Function0<Unit>?,
                previousTab2: List<HeightDisplayModel>,
                tabIndex: MutableIntState,
                hasInUse: MutableState<Boolean>) : this(1, previousTab, viewModel, onSelect, onTabSelected, previousTab2, tabIndex, hasInUse)


    override fun invoke(input1: Any): Any {
        when (this.branch) {
            0 -> return d(
                this.source as MutableObjectFloatMap<String>,
                this.owner as ComposeNavigator,
                this.onSelect,
                this.onTabSelected as Function1<*, *>,
                this.heights as Function1<*, *>,
                this.tabIndex,
                this.selectedFlag,
                input1 as AnimatedContentTransitionScope<NavBackStackEntry>
            )
            else -> {
                val pair = input1 as Pair<Int, String>
                val position = pair.first.toInt()
                val selectedTab = this.tabIndex as MutableIntState
                // Reselecting the current tab does nothing. With the tab at 2, an input of (2,
                // name) just returns Unit; (3, name) runs every step below in order.
                if (position != selectedTab.intValue) {
                    selectedTab.intValue = pair.first.toInt()
                    // Marks every cached ad as deleted.
                    val objectRef = this.source as Ref.ObjectRef<*>
                    // source.element must hold a non-null Map keyed by Int. Null values are
                    // skipped, and only the AdsInfo objects change, not the map.
                    val iterator: Iterator<Any> = (objectRef.element as Map<Int, Any?>).entries.iterator()
                    while (iterator.hasNext()) {
                        val obj = iterator.next() as Map.Entry<Int, Any?>
                        val adsInfo = obj.value as AdsInfo?
                        if (adsInfo != null) {
                            adsInfo.isDeleted = true
                        }
                    }
                    val viewModel = this.owner as DaysHourViewModel
                    val onSelect = this.onSelect as Function1<EventTrackDisplayModel, Unit>?
                    if (onSelect != null) {
                        val tabName = pair.second
                        // Any DaysHourViewModel that is not an HourListViewModel is tracked with
                        // the 14Days and days labels.
                        val isHourList = viewModel is HourListViewModel
                        onSelect.invoke(
                            EventTrackDisplayModel(
                                "click",
                                "select",
                                "select_tab",
                                tabName,
                                "",
                                section_section2 = tabName,
                                traffic_source_context_plus_group = "forecast",
                                traffic_source_context_plus_tab = if (isHourList) "48Hours" else "14Days",
                                traffic_source_context_plus_content_name = "list",
                                traffic_source_context_plus_item_name = if (isHourList) "hours" else "days",
                            )
                        )
                    }
                    val onTabSelected = this.onTabSelected as (() -> Unit)?
                    onTabSelected?.invoke()
                    // heights needs an entry for every tab position. For example, position 1 sets
                    // the height to heights[1].height, after the tab index, ads and event have
                    // already changed.
                    viewModel.setHeight((this.heights as List<HeightDisplayModel>)[pair.first.toInt()].height)
                    (this.selectedFlag as MutableState<Boolean>).value = true
                }
                // This branch only ever sets selectedFlag to true, never back to false.
                return Unit
            }
        }
    }
}
