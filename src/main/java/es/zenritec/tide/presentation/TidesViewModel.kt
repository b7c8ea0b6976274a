package es.zenritec.tide.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.db.data.dao.DaoCallbackDispatcher
import es.zenritec.pollen.presentation.DispatchFunction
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
class TidesViewModel(
    private val tideDataUseCase: GetTideDataUseCase,
    private val currentConditionUseCase: GetCurrentConditionUseCaseContract,
    private val tideDetailsDisplayMapper: TideDetailsDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase
) : BaseToolbarViewModel(
    configurationUseCase, getSectionSponsorUseCase
) {

    /**
     * Ad custom params stay null until assigned; sponsor ad requests pass them as they are.
     */
    var adsCustomParams: Map<String, Any>? = null
    var minLevel: Float = 0F
    var maxLevel: Float = 0F
    /**
     * selectTideTab reads this, so it must be assigned before any tab is selected, or lateinit
     * throws.
     */
    lateinit var itemDataResponse: Pair<List<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem>, TideDetailsAllInfoDisplayModel>

    // Poi id received in the bundle
    var poiId: String? = null
    data class UiState(
        val tabDataList: List<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem>,
        val tidesByDayList: Triple<TideChartDisplayModel, Float, Float>?,
        val showCtaCoastalPoint: Boolean,
    )
    private val uiStateFlow: MutableStateFlow<UiState> =
        MutableStateFlow(UiState(emptyList(), null, false))
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()
    var locationName: String = ""
    var poiName: String = ""

    override fun handleSponsorResult(result: Any?) {
        (result as? WrapSponsorBundle)?.let {
            // Only sponsor bundles with a non-null target load a sponsor.
            it.target?.let { screenPair ->
                loadSponsor(screenPair, DispatchFunction(this, 10))
            }
        }
    }
    override fun hasToolbarSponsorSupport(): Boolean = false
    override fun onBundleReceived(data: Any?) {
        super.onBundleReceived(data)
        // The loader is shown before either request is launched.
        showLoaderDefault()
        (data as? WrapSponsorBundle)?.let {
            val bundle = (it.bundle as Pair<String, *>?)
            // The bundle's first element is the poi id; a null bundle starts no request.
            bundle?.let { setData ->
                setData.first.let { poiId ->
                    this.poiId = poiId
                    // The current condition and tide data requests run in separate coroutines, so
                    // either may finish first.
                    viewModelScope.launch {
                        val interactorCallback = DaoCallbackDispatcher(
                            28,
                            this@TidesViewModel,
                            TidesViewModelAction(
                                this@TidesViewModel,
                                data,
                                0
                            )
                        )
                        val subscriber =
                            this@TidesViewModel.createSubscriber(interactorCallback)
                        currentConditionUseCase.fetchConditionById(poiId, subscriber)
                    }
                    viewModelScope.launch {
                        val interactorCallback = DaoCallbackDispatcher(
                            29,
                            this@TidesViewModel,
                            bundle
                        )
                        val subscriber = this@TidesViewModel.createSubscriber(
                            interactorCallback = interactorCallback,
                            viewAction = ViewActionLambda(0, this@TidesViewModel, data)
                        )
                        // Tide data is requested for the same poi id stored above.
                        tideDataUseCase.getTideData(bundle.first, 7, subscriber)
                    }
                }
            }
        }
    }

    fun selectTideTab(position: Int) {
        // Positions at or beyond the tab count are ignored, leaving the state unchanged.
        if (itemDataResponse.first.size > position) {
            // Every tab is copied, and only the one whose own index equals position is marked
            // selected.
            val tabDataList = itemDataResponse.first.map {
                it.copy(
                    selected = it.index == position
                )
            }
            uiStateFlow.update {
                it.copy(
                    tabDataList = tabDataList
                )
            }
            tabDataList.let {
                // pointData and lineData are read at the tab position, so each needs at least as
                // many entries as there are tabs.
                val pointAndLine = itemDataResponse.second
                with(TideChartDisplayModel(
                    pointData = pointAndLine.pointData[position],
                    lineData = pointAndLine.lineData[position]
                )) {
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
