/*
 * Re-invokes one of thirty composables with two captured arguments, so one Function2<Composer,
 * Int, Any> class can serve as the restart body for many call sites. The constructor fixes first,
 * second, changedFlags and branch. invoke then switches on branch, casts first and second to the
 * parameter types of the chosen callee, and calls it with the Composer it receives. Branches 0 and
 * 1 forward changedFlags and the incoming Int unchanged and return the callee's result. Every
 * other branch derives new flags from changedFlags, ignores the incoming Int and returns Unit.
 */
package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.google.maps.android.compose.a
import es.zenritec.beaches.presentation.composable.BeachCharacteristicsBox
import es.zenritec.beaches.presentation.composable.BeachDescriptionBox
import es.zenritec.beaches.presentation.composable.BeachMoreInfoItem
import es.zenritec.beaches.presentation.model.BeachInfoBoxTypeDisplayModel
import es.zenritec.beaches.presentation.model.BeachInfoDisplayModel
import es.zenritec.coasts.presentation.composable.CoastListScreen
import es.zenritec.coasts.presentation.feature.list.CoastListViewModel
import es.zenritec.compare.presentation.composable.CompareTitleSection
import es.zenritec.compare.presentation.composable.LocationPoiItem
import es.zenritec.compare.presentation.model.CompareType
import es.zenritec.core.presentation.composable.PermissionRequestEffect
import es.zenritec.core.presentation.composable.component.SingleTextInfoCta
import es.zenritec.core.presentation.model.SimpleTextCtaDisplayModel
import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.coretemp.presentation.compose.component.ActionImageInfoComponent
import es.zenritec.coretemp.presentation.compose.component.ActionImageInfoView
import es.zenritec.coretemp.presentation.compose.component.FullIncentiveComponent
import es.zenritec.coretemp.presentation.compose.component.GenerateCopyright
import es.zenritec.coretemp.presentation.compose.component.IconTextDetailHorizontalItem
import es.zenritec.coretemp.presentation.compose.component.LinkOutContent
import es.zenritec.coretemp.presentation.compose.component.TideBoxContent
import es.zenritec.coretemp.presentation.compose.component.cardInfoVertical
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.TideDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.FullScreenIncentive
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterConfiguration
import es.zenritec.coretemp.presentation.model.filter.LegendDisplayModel
import es.zenritec.filters.presentation.composable.FilterDropDownItem
import es.zenritec.filters.presentation.composable.FilterMultipleSelectedItem
import es.zenritec.filters.presentation.composable.FilterSingleSelectedItem
import es.zenritec.filters.presentation.composable.FilterTabLayoutItem
import es.zenritec.flu.presentation.composable.FluRegionItem
import es.zenritec.flu.presentation.composable.FluResumeItem
import es.zenritec.flu.presentation.model.FluDisplayModel
import es.zenritec.maps.presentation.feature.type.composable.MultiLegendView
import es.zenritec.maps.presentation.feature.type.composable.SimpleLegendView
import es.zenritec.pollen.presentation.PollenRegionViewModel
import es.zenritec.pollen.presentation.composable.PollenRegionDetailsScreen
import es.zenritec.pollen.presentation.composable.PollenRegionScreen
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsViewModel
import es.zenritec.pss.presentation.composable.PssLegendY
import es.zenritec.pss.presentation.model.PssChartLegend
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Restart body shared by several composables; [branch] selects which composable is re-invoked.
class ComposeContentLambda(val first: Any, val second: Any, val changedFlags: Int, val branch: Int) : Function2<Composer, Int, Any> {

    /**
     * Only branches 0 and 1 read intValue. Because first and second are typed Any, the casts in
     * each branch are the only check that the captured pair matches its callee. A class mismatch
     * throws ClassCastException. The generic parts of casts such as List<NavBackStackEntry> or
     * Function1<Any?, Unit> are erased, so they are not checked until an element is read or the
     * function is called.
     */
    override fun invoke(composer: Composer, intValue: Int): Any {
        // branch is fixed at construction, so a given instance takes the same path on every
        // recomposition.
        when (branch) {
            // Branch 0 expects a list and a collection of back stack entries, passes changedFlags
            // and intValue as given, and returns whatever e returns.
            0 -> return e(
                this.first as List<NavBackStackEntry>,
                this.second as Collection<NavBackStackEntry>,
                this.changedFlags,
                composer,
                intValue
            )
            // Branch 1 pairs a SaveableStateHolder with a two-argument function and, like branch
            // 0, returns the callee's own result instead of Unit.
            1 -> return b(
                this.first as SaveableStateHolder,
                this.second as Function2<Any?, Any?, Unit>,
                this.changedFlags,
                composer,
                intValue
            )
            // Branch 2 needs a MutablePropertyReference0Impl first and a no-argument function
            // second; the call's result is dropped and Unit is returned.
            2 -> {
                // Setting bit 0 marks the call as forced under Compose's changed-flag convention,
                // and updateChangedFlags then adjusts the per-parameter bits. Every branch from 2
                // onward repeats this step. With changedFlags 6, for example, the value handed to
                // updateChangedFlags is 7.
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                a(this.first as MutablePropertyReference0Impl, this.second as Function0<Unit>, composer, updatedFlags)
                return Unit
            }
            3 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branches 3, 4, 7, 16, 17 and 23 to 26 cast first to Modifier.Companion, so they
                // accept only the bare Modifier object. A chained modifier, such as one built from
                // Modifier.padding, fails that cast.
                BeachCharacteristicsBox(
                    this.first as Modifier.Companion,
                    this.second as BeachInfoBoxTypeDisplayModel.Characteristics,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            4 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Same shape as branch 3, but second must be the DescriptionBox case of
                // BeachInfoBoxTypeDisplayModel; a Characteristics value fails here.
                BeachDescriptionBox(
                    this.first as Modifier.Companion,
                    this.second as BeachInfoBoxTypeDisplayModel.DescriptionBox,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            5 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 5 casts first to Modifier itself, so chained modifiers pass, unlike in
                // branches 3 and 4.
                BeachMoreInfoItem(
                    this.first as Modifier,
                    this.second as BeachInfoDisplayModel,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            6 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 6 takes a CoastListViewModel instance and a one-argument callback. Only
                // the Function1 interface is checked, not the callback's argument type.
                CoastListScreen(
                    this.first as CoastListViewModel,
                    this.second as Function1<Any?, Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            7 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // second must be a CompareType value, and first again must be the bare Modifier
                // object.
                CompareTitleSection(
                    this.first as Modifier.Companion,
                    this.second as CompareType,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            8 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 8 accepts any Modifier together with a PoiDisplayModel.
                LocationPoiItem(
                    this.first as Modifier,
                    this.second as PoiDisplayModel,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            9 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Array<String> is checked at runtime as a String array, so a List of permission
                // names captured here would fail the cast. second is the one-argument callback for
                // PermissionRequestEffect.
                PermissionRequestEffect(
                    this.first as Array<String>,
                    this.second as Function1<Any?, Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            10 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 10 pairs any Modifier with a SimpleTextCtaDisplayModel.
                SingleTextInfoCta(
                    this.first as Modifier,
                    this.second as SimpleTextCtaDisplayModel,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            11 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 11 is the only branch whose captured values are both no-argument
                // functions. Swapping first and second would pass both casts, so whoever builds
                // the instance must keep their order right.
                ActionImageInfoComponent(
                    this.first as Function0<Unit>,
                    this.second as Function0<Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            12 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 12 takes the display model first and the no-argument callback second.
                ActionImageInfoView(
                    this.first as ActionImageInfoDisplayModel,
                    this.second as Function0<Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            13 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 13 calls cardInfoVertical with any Modifier and a PlaceDisplayModel.
                cardInfoVertical(
                    this.first as Modifier,
                    this.second as PlaceDisplayModel,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            14 -> {
                val updatedFlags =
                    updateChangedFlags(this.changedFlags or 1)
                // first must be the TutorialNewWarnings case of FullScreenIncentive. Any other
                // incentive fails this cast before FullIncentiveComponent runs.
                val tutorialNewWarnings =
                    this.first as FullScreenIncentive.TutorialNewWarnings
                FullIncentiveComponent(
                    tutorialNewWarnings,
                    this.second as Function0<Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            15 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 15 passes any Modifier and a one-argument callback to GenerateCopyright.
                GenerateCopyright(
                    this.first as Modifier,
                    this.second as Function1<Any?, Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            16 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 16 needs the bare Modifier object plus an IconTextDetailsDisplayModel.
                IconTextDetailHorizontalItem(
                    this.first as Modifier.Companion,
                    this.second as IconTextDetailsDisplayModel,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            17 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // second must be the LinkOut case of BoxDisplayModel, not another box type.
                LinkOutContent(
                    this.first as Modifier.Companion,
                    this.second as BoxDisplayModel.LinkOut,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            18 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 18 accepts any Modifier together with a TideDisplayModel.
                TideBoxContent(
                    this.first as Modifier,
                    this.second as TideDisplayModel,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            19 -> {
                val updatedFlags =
                    updateChangedFlags(this.changedFlags or 1)
                // Branches 19 to 22 take no Modifier; each expects its own FilterTypeDisplayModel
                // subtype first. Branch 19 pairs its drop-down model with a FilterConfiguration
                // rather than a callback.
                FilterDropDownItem(
                    this.first as FilterTypeDisplayModel.DropDownDisplayModel,
                    this.second as FilterConfiguration,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            20 -> {
                val updatedFlags =
                    updateChangedFlags(this.changedFlags or 1)
                // Branch 20 pairs the multiple-select model with a one-argument callback.
                FilterMultipleSelectedItem(
                    this.first as FilterTypeDisplayModel.MultipleSelectDisplayModel,
                    this.second as Function1<Any?, Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            21 -> {
                val updatedFlags =
                    updateChangedFlags(this.changedFlags or 1)
                // Branch 21 pairs the single-select model with a one-argument callback.
                FilterSingleSelectedItem(
                    this.first as FilterTypeDisplayModel.SingleSelectDisplayModel,
                    this.second as Function1<Any?, Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            22 -> {
                val updatedFlags =
                    updateChangedFlags(this.changedFlags or 1)
                // Branch 22 pairs the tab-layout model with a one-argument callback.
                FilterTabLayoutItem(
                    this.first as FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel,
                    this.second as Function1<Any?, Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            23 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branches 23 and 24 both take the bare Modifier. They differ only in the
                // FluDisplayModel case they require: Region here, Resume in branch 24.
                FluRegionItem(
                    this.first as Modifier.Companion,
                    this.second as FluDisplayModel.Region,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            24 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                FluResumeItem(
                    this.first as Modifier.Companion,
                    this.second as FluDisplayModel.Resume,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            25 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                // Branch 25 takes a List of legends and branch 26 a single LegendDisplayModel.
                // Only the List itself is checked here, not its element type.
                MultiLegendView(this.first as Modifier.Companion,
                    this.second as List<LegendDisplayModel>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            26 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                SimpleLegendView(
                    this.first as Modifier.Companion,
                    this.second as LegendDisplayModel,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            27 -> {
                val updatedFlags =
                    updateChangedFlags(this.changedFlags or 1)
                // Branch 27's callback takes two arguments while branch 28's takes one; both
                // branches receive a view model instance first.
                PollenRegionDetailsScreen(
                    this.first as PollenRegionDetailsViewModel,
                    this.second as Function2<Any?, Any?, Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            28 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                PollenRegionScreen(
                    this.first as PollenRegionViewModel,
                    this.second as Function1<Any?, Unit>,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            else -> {
                // Every branch value not matched above lands here, including negatives and
                // anything above 28. Such an instance draws PssLegendY whenever its captured
                // values are a Modifier and a PssChartLegend.
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                PssLegendY(
                    this.first as Modifier,
                    this.second as PssChartLegend,
                    composer,
                    updatedFlags
                )
                return Unit
            }
        }
    }
}
