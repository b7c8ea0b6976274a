package es.zenritec.ski.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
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
import es.zenritec.ski.presentation.mapper.SkiCamsDisplayMapper
import es.zenritec.ski.presentation.model.SkiCamContentType
import es.zenritec.ski.presentation.model.SkiInfoDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A ski station's webcams, with list ads between them. The station's current conditions give the
 * ad targeting, and its ski information the urlized names used for analytics and the ad page.
 * SkiCamsCallback does the work of each result: 0 the toolbar, 1 the conditions, 2 the cams, and
 * any other kind the ski information.
 */
@HiltViewModel
class SkiCamsViewModel @Inject constructor(
    private val getSkiInfoUseCase: GetSkiInfoUseCase,
    val skiCamMapper: SkiCamsDisplayMapper,
    private val getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    data class UiState(
        val list: List<SkiCamContentType>
    )

    val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState(emptyList()))
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    /**
     * Each new list of cams and ads; the fragment builds its adapter from it.
     */
    val adsFlow: StateFlow<UiState> get() = uiState

    var adTargeting: Map<String, Any>? = null
    var skiInfo: SkiInfoDisplayModel? = null
    var adCount: Int = 0
    var contentList: List<SkiCamContentType> = emptyList()

    val contentTypes: List<SkiCamContentType> get() = contentList

    /**
     * The list ads' extra targeting: the station's conditions.
     */
    val extraParams: Map<String, Any>? get() = adTargeting

    override fun applyArguments(arg: Any?) {
        super.applyArguments(arg)
        val poiId = (arg as? WrapSponsorBundle<String?>)?.bundle ?: return
        showLoaderDefault()
        viewModelScope.launch {
            getLocationCurrentConditionsUseCase.fetchConditionById(
                poiId,
                createSubscriber(onNext = SkiCamsCallback(this@SkiCamsViewModel, 1))
            )
        }
        viewModelScope.launch {
            getSkiInfoUseCase.fetchSkiInfo(
                poiId,
                createSubscriber(onNext = {
                    SkiCamsCallback(this@SkiCamsViewModel, 3)(it)
                    hideLoader()
                })
            )
        }
        viewModelScope.launch {
            getSkiInfoUseCase.fetchSkiCams(
                poiId,
                createSubscriber(onNext = {
                    SkiCamsCallback(this@SkiCamsViewModel, 2)(it)
                    hideLoader()
                })
            )
        }
    }

    override fun handleSponsorResult(wrapSponsor: Any?) {
        (wrapSponsor as? WrapSponsorBundle<String?>)?.target?.let { target ->
            loadSponsor(target, SkiCamsCallback(this, 0))
        }
    }

    /**
     * The ski cams toolbar, with the sponsor the section's target gave.
     */
    fun showToolbar(type: ToolbarType, icon: ToolbarIconType?, sponsorInfo: SponsorDisplayModel?, screenName: String) {
        publishToolbarState(type, icon, sponsor = sponsorInfo, title = screenName)
    }

    /**
     * Back from the cams to the screen that opened them.
     */
    fun navigateBack() {
        screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
    }
}
