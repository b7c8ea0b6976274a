/*
 * Backs the pollen detail screen for one region. Arguments arrive as a WrapSponsorBundle: its
 * target starts sponsor loading, and its bundle is a pair of region key and label that triggers
 * loadRegion. loadRegion fetches the region's days, turns each day into a tab plus a list of
 * display models, picks a selected tab, and publishes all of it in one UiState update. The toolbar
 * is published through dispatcher once a sponsor resolves. It reads regionName and
 * pollenInfoRegion, so until a load succeeds it shows the generic pollen title.
 */
package es.zenritec.pollen.presentation.regiondetails

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.pollen.domain.GetPollenByRegionUseCase
import es.zenritec.pollen.domain.model.PollenDetailsData
import es.zenritec.pollen.presentation.BasePollenViewModel
import es.zenritec.pollen.presentation.mapper.PollenDetailsDisplayMapper
import es.zenritec.pollen.presentation.model.PollenDisplayModel
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PollenRegionDetailsViewModel @Inject constructor(
    private val getPollenByRegionUseCase: GetPollenByRegionUseCase,
    private val pollenDetailsDisplayMapper: PollenDetailsDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase
) : BasePollenViewModel(configurationUseCase, getSectionSponsorUseCase) {

    /**
     * pollenData holds one list of display models per day, index-aligned with tabs. pollen is the
     * flat list for the selected tab. pollenInfoRegion is the region name paired with its urlized
     * form.
     */
    data class UiState(
        val pollenData: List<List<PollenDisplayModel>>,
        val pollen: List<PollenDisplayModel>,
        val tabs: List<AnimatedTabItemDisplayModel>,
        val selectedTab: Int,
        val lastUpdate: String?,
        val pollenInfoRegion: Pair<String, String>
    )

    /**
     * The empty initial pollen list is what applyArguments checks to decide whether a load is
     * still needed.
     */
    internal val mutableUiState = MutableStateFlow(
        UiState(
            pollenData = emptyList(),
            pollen = emptyList(),
            tabs = emptyList(),
            selectedTab = 0,
            lastUpdate = null,
            pollenInfoRegion = Pair("", "")
        )
    )
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Assigned only by a load that returns data and a non-empty region name; while empty,
     * dispatcher falls back to ToolbarType.Pollen.
     */
    var regionName = ""
        private set

    override fun applyArguments(sponsor: Any?) {
        super.applyArguments(sponsor)
        handleSponsorResult(sponsor)
        // Skips reloading when pollen is already shown, so reapplying the same arguments keeps the
        // current state. A load that produced no pollen will be retried.
        if (uiState.value.pollen.isEmpty() && sponsor != null) {
            (sponsor as? WrapSponsorBundle<*>)?.let {
                (it.bundle as Pair<String, String>?)?.let { regionInfo -> loadRegion(regionInfo) }
            }
        }
    }

    override fun handleSponsorResult(sponsorData: Any?) {
        if (sponsorData != null) {
            (sponsorData as? WrapSponsorBundle<*>)?.let {
                // A null target means no sponsor is loaded, so dispatcher and the toolbar it
                // publishes are not reached from here.
                it.target?.let { target -> loadSponsor(target, this::dispatcher) }
            }
        }
    }

    /** The region's toolbar: its name (or the pollen title), back, legend and sponsor. */
    private fun dispatcher(sponsor: Any?) {
        // The back icon appears only when toolbarEnabled is false. Actions 0 and 1 tell back and
        // legend apart. Before any load, title is "pollen_list/" because pollenInfoRegion.second
        // is still "".
        publishToolbarState(
            type = if (regionName.isNotEmpty()) ToolbarType.Custom(regionName) else ToolbarType.Pollen,
            navIconType = if (toolbarEnabled) null else ToolbarIconType.Back(PollenRegionDetailsAction(this, 0)),
            secondaryIconType = ToolbarIconType.Info(
                EventTrackDisplayModel(
                    "click", "access", "access_legend", "pollen_detail", null, null, null, null,
                    "health", null, "pollen", null, null, "access_legend_pollen"
                ),
                PollenRegionDetailsAction(this, 1)
            ),
            sponsor = sponsor as SponsorDisplayModel?,
            title = "pollen_list/" + uiState.value.pollenInfoRegion.second
        )
    }

    /**
     * regionInfo.first is the key sent to the use case. On error, the retry lambda calls this
     * again with the same pair, which shows the loader again.
     */
    fun loadRegion(regionInfo: Pair<String, String>) {
        showLoaderDefault()
        // The label is normalized once here and reused for every tab built below.
        val regionLabel = regionInfo.second?.let { normalizeDate(it) }
        viewModelScope.launch {
            getPollenByRegionUseCase.getPollenByRegion(regionInfo.first, createSubscriber(
                { pollenDetailsData: Any? ->
                    pollenDetailsData as PollenDetailsData
                    // Region info is only replaced when the response has data and a region name
                    val infoStr = pollenDetailsData.regionName
                    // For example, name "Madrid" with a null urlized value gives Pair("Madrid",
                    // ""). A null result keeps the previous pollenInfoRegion.
                    val loadedRegionInfo =
                        if (pollenDetailsData.pollenData.isNotEmpty() && !infoStr.isNullOrEmpty()) {
                            regionName = infoStr
                            Pair(infoStr, pollenDetailsData.regionUrlized ?: "")
                        } else {
                            null
                        }

                    // Filled as a side effect of mapIndexed, so tabs[i] always describes
                    // pollenData[i].
                    val tabs = ArrayList<AnimatedTabItemDisplayModel>()
                    val pollenData = pollenDetailsData.pollenData.mapIndexed { index, data ->
                        addTab(data.date, index, tabs, regionLabel)
                        pollenDetailsDisplayMapper.toDisplayModels(data.pollen)
                    }

                    // findSelectedTab gets a copy of the day lists. Its pollen result is untyped,
                    // so non-list values become an empty list and non-PollenDisplayModel items are
                    // dropped.
                    val (selectedTab, pollen) = findSelectedTab(tabs, ArrayList(pollenData))
                    val flatPollen = (pollen as? List<*>)?.filterIsInstance<PollenDisplayModel>() ?: emptyList()

                    // One update publishes data, tabs and selection together, so collectors never
                    // see them out of step.
                    this@PollenRegionDetailsViewModel.mutableUiState.update { state ->
                        state.copy(
                            pollenData = pollenData,
                            pollen = flatPollen,
                            tabs = tabs,
                            selectedTab = selectedTab,
                            lastUpdate = pollenDetailsData.lastUpdate,
                            pollenInfoRegion = loadedRegionInfo ?: state.pollenInfoRegion
                        )
                    }

                    hideLoader()
                },
                { error: BaseError ->
                    postError("pollen_detail", error, true) { loadRegion(regionInfo) }
                }
            ))
        }
    }
}
