/*
 * ViewModel for a screen that picks a province or a municipality from a searchable list.
 * applyArguments reads a FilterRegionBundleParam, loads the matching list through one of two use
 * cases, and RegionListCallback maps the result into the private regions list and publishes it in
 * uiState. filterRegions then narrows that stored list, so searching shows nothing until a load
 * has finished. handleSponsorResult builds the toolbar from the filterType and activityType that
 * applyArguments stored earlier.
 */
package es.zenritec.filters.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetMunicipalitiesUseCase
import es.zenritec.coretemp.domain.interactor.GetRegionsUseCase
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.filter.FilterRegionBundleParam
import es.zenritec.coretemp.presentation.model.filter.FilterRegionDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedRegionDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.Region
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.filters.presentation.mapper.FilterRegionDisplayMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FilterRegionViewModel @Inject constructor(
    private val regionsUseCase: GetRegionsUseCase,
    private val displayMapper: FilterRegionDisplayMapper,
    private val municipalitiesUseCase: GetMunicipalitiesUseCase,
    configurationUseCase: ConfigurationUseCase,
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * A null regionData means nothing has loaded yet; infoType selects the empty-results or error
     * image, and null hides it.
     */
    data class UiState(
        val regionData: List<FilterRegionDisplayModel>?,
        val infoType: ImageInfoType?,
        val regionSelected: SelectedRegionDisplayModel?,
    )

    val mutableUiState = MutableStateFlow(UiState(null, null, null))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Holds the full last-loaded list, so each search filters the complete list, never an
     * already-narrowed one.
     */
    private var regions: List<FilterRegionDisplayModel> = emptyList()
    /**
     * Both stay empty until applyArguments gets a bundle, and both feed the toolbar title.
     */
    var filterType = ""
    var activityType = ""

    override fun applyArguments(params: Any?) {
        super.applyArguments(params)

        params?.let { defParam ->
            (defParam as? FilterRegionBundleParam)?.let {
                filterType = it.filterType
                // "all" and "" both become null, meaning no activity filter; "ski" stays "ski".
                val type = it.activityType.takeIf { t -> listOf("all", "").contains(t).not() }
                // "-1" means no region, and at 59 no preselected name; either becomes null.
                val id = it.regionId.takeIf { regionId ->
                    listOf("-1").contains(regionId).not()
                }
                val name = it.selectedName.takeIf { sName -> listOf("-1").contains(sName).not() }
                // "regions" lists provinces; any other filter lists municipalities
                if (filterType == REGIONS) {
                    // The comparison is case-insensitive: "ski" gives SKI, while null or any
                    // unlisted value such as "golf" falls back to SEA_SPORTS.
                    activityType = when (type?.uppercase()) {
                        BEACHES -> BEACHES
                        SKI -> SKI
                        else -> SEA_SPORTS
                    }
                    // Both branches pass the same callback and error handler, so provinces and
                    // municipalities fill uiState the same way.
                    viewModelScope.launch {
                        showLoaderDefault()
                        regionsUseCase.subscribe(
                            regionsUseCase.repository.getRegions(type, id),
                            subscriber = createSubscriber(
                                { hideLoader() },
                                RegionListCallback(name),
                                RegionErrorHandler(),
                            )
                        )
                    }
                } else {
                    // The municipality list always takes BEACHES for the title; a null activity
                    // type is sent as "".
                    activityType = BEACHES
                    viewModelScope.launch {
                        showLoaderDefault()
                        municipalitiesUseCase.subscribe(
                            flow = municipalitiesUseCase.repository.getMunicipalities(type.orEmpty()),
                            subscriber = createSubscriber(
                                { hideLoader() },
                                RegionListCallback(name),
                                RegionErrorHandler(),
                            )
                        )
                    }
                }
                // Returning skips the error below, which is reached only when params is null or
                // not a FilterRegionBundleParam.
                return
            }
        }
        mutableUiState.update { it.copy(infoType = ImageInfoType.ErrorData) }
    }

    override fun handleSponsorResult(sponsorResult: Any?) {
        sponsorResult?.let { defParam ->
            (defParam as? FilterRegionBundleParam)?.let {
                // The toolbar type comes from this result's filterType, but the title uses the
                // fields applyArguments set.
                publishToolbarState(
                    type = if (it.filterType == REGIONS) ToolbarType.SelectProvince else ToolbarType.SelectMunicipality,
                    navIconType = if (!toolbarEnabled) ToolbarIconType.Back {
                        _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
                    } else {
                        null
                    },
                    sponsor = null,
                    title = AnalyticsAppStructure.FilterRegion(activityType, filterType)
                        .displayModel.screenName
                )
            }
        }
    }

    /**
     * The search box narrows the list to the rows whose name contains the query (ignoring case); an
     * empty query shows every row again, and no match shows the empty-results info.
     */
    fun filterRegions(query: String) {
        // An empty query matches every name, so clearing the search restores the full list.
        val filtered = regions.filter { it.name.contains(query, ignoreCase = true) }
        mutableUiState.update {
            // Clearing infoType when there are matches also hides an earlier error image.
            it.copy(regionData = filtered, infoType = if (filtered.isEmpty()) ImageInfoType.EmptyData else null)
        }
    }

    /**
     * Marks the first row whose name exactly equals the preselected name; if no row matches, none
     * is marked.
     */
    private inner class RegionListCallback(private val selectedName: String?) :
        (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // The result is cast unchecked to a list of Region and replaces the stored list.
            regions = displayMapper.toDisplayModels(result as List<Region>)
            selectedName?.let { name ->
                regions.firstOrNull { it.name == name }?.let {
                    it.selected = true
                }
            }
            // Only the rows change, so any info image already set stays.
            mutableUiState.update { it.copy(regionData = regions) }
        }
    }

    private inner class RegionErrorHandler : (BaseError) -> Unit {
        /**
         * The list already shown is kept; only the error image is added.
         */
        override fun invoke(invoke: BaseError) {
            mutableUiState.update { it.copy(infoType = ImageInfoType.ErrorData) }
        }
    }

    /**
     * The activity constants are uppercase because applyArguments uppercases the incoming type
     * before comparing.
     */
    companion object {
        private const val REGIONS = "regions"
        private const val SEA_SPORTS = "SEA_SPORTS"
        private const val BEACHES = "BEACHES"
        private const val SKI = "SKI"
    }
}
