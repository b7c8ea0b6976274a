/*
 * Loads the tides screen for one point of interest and exposes it as a UiState flow.
 * applyArguments reads a poi id and a day string from a WrapSponsorBundle and starts two separate
 * requests. The current-conditions request sets ad targeting, the poi name and the coastal-point
 * button flag, then loads the toolbar sponsor. The tide-data request goes to onTideData, which
 * maps the result into tab items and per-day chart data. selectTideTab then publishes the tab list
 * with one tab selected, plus a chart triple holding that day's data and the shared minLevel and
 * maxLevel. itemDataResponse is lateinit and set only in onTideData, so calling selectTideTab
 * earlier throws UninitializedPropertyAccessException.
 */
package es.zenritec.tide.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.tide.domain.model.TideDetailsAllInfo
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import es.zenritec.tide.domain.GetTideDataUseCase
import es.zenritec.tide.presentation.mapper.TideDetailsDisplayMapper
import es.zenritec.tide.presentation.model.TideChartDisplayModel
import es.zenritec.tide.presentation.model.TideDetailsAllInfoDisplayModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TidesViewModel @Inject constructor(
    private val tideDataUseCase: GetTideDataUseCase,
    private val currentConditionUseCase: GetCurrentConditionUseCaseContract,
    val tideDetailsDisplayMapper: TideDetailsDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase
) : BaseToolbarViewModel(
    configurationUseCase, getSectionSponsorUseCase
) {

    /**
     * Set from the current conditions and read by TidesFragmentActions when it builds ad requests.
     * It stays null until that response arrives.
     */
    var adsCustomParams: Map<String, Any>? = null
    /**
     * minLevel and maxLevel are computed once in onTideData and go into every chart triple, so all
     * days share one vertical scale.
     */
    var minLevel: Float = 0F
    var maxLevel: Float = 0F
    /**
     * first holds the tab items. second holds the point and line lists, indexed by tab position.
     */
    lateinit var itemDataResponse: Pair<List<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem>, TideDetailsAllInfoDisplayModel>

    // Poi id received in the bundle
    var poiId: String? = null
    data class UiState(
        val tabDataList: List<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem>,
        val tidesByDayList: Triple<TideChartDisplayModel, Float, Float>?,
        val showCtaCoastalPoint: Boolean,
    )
    /**
     * Starts with no tabs, no chart and the coastal-point button hidden.
     */
    private val uiStateFlow: MutableStateFlow<UiState> =
        MutableStateFlow(UiState(emptyList(), null, false))
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()
    var locationName: String = ""
    var poiName: String = ""

    /**
     * Acts only on a WrapSponsorBundle with a non-null target. It publishes a toolbar titled with
     * poiName and a back icon that posts NavBack.
     */
    override fun handleSponsorResult(result: Any?) {
        (result as? WrapSponsorBundle<*>)?.let {
            it.target?.let { screenPair ->
                loadSponsor(screenPair) { sponsor ->
                    publishToolbarState(
                        ToolbarType.Custom(poiName),
                        ToolbarIconType.Back { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack },
                        sponsor = sponsor as SponsorDisplayModel?,
                        title = "beach_tides"
                    )
                }
            }
        }
    }
    override fun hasToolbarSponsorSupport(): Boolean = false
    override fun applyArguments(data: Any?) {
        super.applyArguments(data)
        // The loader is hidden only by the tide-data callbacks. The conditions request never hides
        // it.
        showLoaderDefault()
        (data as? WrapSponsorBundle<*>)?.let {
            // The bundle's first element is the poi id. The second is the day string that
            // onTideData passes to the mapper.
            val bundle = (it.bundle as Pair<String, *>?)
            bundle?.let { setData ->
                setData.first.let { poiId ->
                    this.poiId = poiId
                    viewModelScope.launch {
                        // showCtaCoastalPoint is true for any type other than "beach", including a
                        // missing Poi. handleSponsorResult runs after poiName is set, so the
                        // toolbar shows the fetched name.
                        val subscriber = this@TidesViewModel.createSubscriber(onNext = { result ->
                            // Either half of the pair may be null. A missing Poi leaves poiName empty.
                            val json = result as Pair<CurrentConditions?, Poi?>
                            adsCustomParams = json.first?.adTargeting
                            poiName = json.second?.name.orEmpty()
                            uiStateFlow.update { currentState -> currentState.copy(showCtaCoastalPoint = json.second?.type != "beach") }
                            handleSponsorResult(data)
                        })
                        currentConditionUseCase.fetchConditionById(poiId, subscriber)
                    }
                    // Launched apart from the conditions coroutine, so neither waits for the
                    // other.
                    viewModelScope.launch {
                        val subscriber = this@TidesViewModel.createSubscriber(
                            onNext = { result -> onTideData(result as TideDetailsAllInfo, bundle) },
                            onError = { err ->
                                hideLoader()
                                postError("beach_tides", err, true) { applyArguments(data) }
                            }
                        )
                        tideDataUseCase.getTideData(bundle.first, 7, subscriber)
                    }
                }
            }
        }
    }

    /**
     * Both folds start at 0, so minLevel is never above 0 and maxLevel never below it. For heights
     * [1.2, 3.4], minLevel is 0 and maxLevel is 3.4. Only the bundle's second element (the day)
     * reaches the mapper. The loader is hidden once the tabs are published and a tab is chosen.
     */
    private fun onTideData(tideDetailsData: TideDetailsAllInfo, bundle: Pair<String, *>) {
        minLevel = tideDetailsData.lineData.fold(0.0f) { level, tide -> min(level, tide.height) }
        maxLevel = tideDetailsData.lineData.fold(0.0f) { level, tide -> max(level, tide.height) }
        // A null day string is passed to the mapper as "".
        itemDataResponse = TideDetailsDisplayMapper.buildDisplayModels(Pair(tideDetailsData, bundle.second as String? ?: ""))
        uiStateFlow.update { it.copy(tabDataList = itemDataResponse.first) }
        // This selects the tab the mapper marked as selected. If none is marked, indexOfFirst
        // gives -1, selectTideTab ignores it, and no chart is published.
        selectTideTab(itemDataResponse.first.indexOfFirst { it.selected })
        hideLoader()
    }

    fun selectTideTab(position: Int) {
        // A negative or out-of-range position does nothing.
        if (position >= 0 && itemDataResponse.first.size > position) {
            // Rebuilds the items so that only the item whose index equals position is selected.
            // With position 2, only the item with index 2 is selected.
            val tabDataList = itemDataResponse.first.map {
                AnimatedTabItemDisplayModel.DefaultAnimatedTabItem(
                    it.index, it.text, selected = it.index == position
                )
            }
            uiStateFlow.update {
                it.copy(
                    tabDataList = tabDataList
                )
            }
            tabDataList.let {
                // The point and line lists are read at position, so tab position and day data must
                // line up.
                val pointAndLine = itemDataResponse.second
                with(TideChartDisplayModel(
                    pointData = pointAndLine.pointData[position],
                    lineData = pointAndLine.lineData[position]
                )) {
                    // This triple of chart model, minLevel and maxLevel is what
                    // TidesFragmentActions.handleChart receives.
                    uiStateFlow.update {
                        it.copy(
                            tidesByDayList = Triple(this, minLevel, maxLevel)
                        )
                    }
                }
            }
        }
    }
}
