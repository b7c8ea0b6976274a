/*
 * Loads ski information for one point of interest and exposes it as a list of display boxes.
 * applyArguments reads the id from a WrapSponsorBundle and starts two fetches in separate
 * coroutines: current conditions and ski info. When ski info arrives, it is mapped together with
 * the subscription status and stored in uiState. Only after that is the sponsored toolbar
 * published, titled with the station name kept in lastPoiName. A failed ski info fetch navigates
 * back.
 */
package es.zenritec.ski.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.model.SkiInfo
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.ski.domain.GetSkiInfoUseCase
import es.zenritec.ski.presentation.mapper.SkiInfoDisplayMapper
import es.zenritec.ski.presentation.model.SkiInfoBoxTypeDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * billingProvider is public; its isSubscribed result is passed to the mapper alongside each ski
 * info response.
 */
@HiltViewModel
class SkiInfoViewModel @Inject constructor(
    private val getSkiInfoUseCase: GetSkiInfoUseCase,
    private val skiInfoDisplayMapper: SkiInfoDisplayMapper,
    private val getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    val billingProvider: BillingProvider,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    /**
     * Stays blank until applyArguments receives a bundle with a non-null id.
     */
    private var selectedPoiId: String = ""
    var poiMap: Map<String, String>? = null
    /**
     * Holds the station name from the latest response and stays empty before one arrives, in which
     * case the toolbar falls back to ToolbarType.Ski.
     */
    var lastPoiName: String = ""
    private var defaultLabel: String = ""

    data class UiState(
        val skiInfo: ArrayList<SkiInfoBoxTypeDisplayModel>?
    )

    /**
     * A null list means nothing has loaded yet, and only the ski info onNext replaces it.
     */
    private val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState(null))
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    override fun applyArguments(arg: Any?) {
        super.applyArguments(arg)

        /**
         * Here a non-bundle argument or a null id returns after the base class has handled the
         * argument, so neither fetch starts and uiState stays null.
         */
        val poiId = (arg as? WrapSponsorBundle<String?>)?.bundle ?: return
        selectedPoiId = poiId

        /**
         * The subscriber's onNext ignores the conditions result, and this coroutine is not ordered
         * against the ski info fetch below.
         */
        viewModelScope.launch {
            getLocationCurrentConditionsUseCase.fetchConditionById(
                poiId,
                createSubscriber(onNext = { })
            )
        }

        val source = arg
        val onErrorAction = { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack }

        /**
         * The loader shown here is hidden in the ski info onNext, after the state update.
         */
        showLoaderDefault()
        viewModelScope.launch {
            getSkiInfoUseCase.fetchSkiInfo(
                selectedPoiId,
                createSubscriber(
                    onNext = { data ->
                        val displayModel: ArrayList<SkiInfoBoxTypeDisplayModel> = skiInfoDisplayMapper.toDisplayModel(
                            data as SkiInfo to billingProvider.isSubscribed()
                        )
                        lastPoiName = data.station.name

                        uiStateFlow.update { current ->
                            current.copy(
                                skiInfo = displayModel
                            )
                        }
                        hideLoader()
                        handleSponsorResult(arg)
                    },
                    onError = {
                        onErrorAction()
                    },
                )
            )
        }
    }

    /**
     * A sponsor is loaded only when the argument is a bundle with a non-null target; otherwise
     * nothing is published here.
     */
    override fun handleSponsorResult(wrapSponsor: Any?) {
        (wrapSponsor as? WrapSponsorBundle<String?>)?.target?.let { param ->
            loadSponsor(param) {
                // This runs with the sponsor from loadSponsor, which may be null. For example,
                // after a response for station "X" the toolbar is Custom("X").
                publishToolbarState(
                    if (lastPoiName.isNotEmpty()) ToolbarType.Custom(lastPoiName) else ToolbarType.Ski,
                    ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack },
                    sponsor = it as SponsorDisplayModel?,
                    title = "ski_activities"
                )
            }
        }
    }

    override fun hasToolbarSponsorSupport(): Boolean {
        return false
    }

}
