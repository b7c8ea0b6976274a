/*
 * Loads the featured sea sports list for a screen and exposes it as a StateFlow of display models.
 * applyArguments drives the flow: it lets the base class and sponsor handling process the
 * arguments, shows the loader, then starts the use case with the id taken from the bundle. Each
 * result replaces the UI state through the display mapper. Errors are posted under the sea_sports
 * key with a retry that repeats the request.
 */
package es.zenritec.seasports.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.seasports.domain.model.FeaturedSport
import es.zenritec.seasports.presentation.model.FeaturedSportDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.seasports.domain.GetSeaSportUseCase
import es.zenritec.seasports.presentation.mapper.SeaSportsDisplayMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SeaSportsViewModel @Inject constructor(
    private val getSeaSportsUseCase: GetSeaSportUseCase,
    private val seaSportsDisplayMapper: SeaSportsDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    //region UIState
    data class UiState(
        val seaSportListDisplayModel: List<FeaturedSportDisplayModel>
    )

    /**
     * Starts with an empty list, so observers see no items until the first successful result.
     */
    private val mutableUiState = MutableStateFlow(
        UiState(listOf())
    )
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    //endregion

    override fun handleSponsorResult(model: Any?) {
        /**
         * Only a WrapSponsorBundle with a non-null target loads a sponsor; the toolbar is then
         * published with a back icon that sets the screen flow to NavBack.
         */
        if(model is WrapSponsorBundle<*>){
            model.target?.let { bundleModel ->
                loadSponsor(
                    bundleModel
                ){
                    publishToolbarState(
                        ToolbarType.SeaSports,
                        ToolbarIconType.Back { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack },
                        sponsor = it as SponsorDisplayModel?
                    )
                }
            }
        }
    }

    override fun applyArguments(model: Any?) {
        super.applyArguments(model)
        handleSponsorResult(model)
        // Any other argument type yields a null id, while a WrapSponsorBundle whose bundle is not
        // a String throws ClassCastException.
        val id = (model as? WrapSponsorBundle<*>)?.bundle as String?
        val onRetry: () -> Unit = {
            applyArguments(model)
        }
        showLoaderDefault()
        getSeaSportsData(id, onRetry)
    }

    override fun hasToolbarSponsorSupport(): Boolean = false

    /**
     * The error retry calls getSeaSportsData again with the same id, so it repeats only the fetch,
     * not the argument and sponsor handling that onRetry would rerun.
     */
    private fun getSeaSportsData(id: String?, onRetry: () -> Unit) {
        viewModelScope.launch {
            getSeaSportsUseCase.invoke(
                id,
                createSubscriber(
                    onNext = { seaSports ->
                        mutableUiState.value = UiState(seaSportsDisplayMapper.toDisplayModels(seaSports as List<FeaturedSport>))
                    },
                    onError = { error ->
                        postError("sea_sports", error, true) { getSeaSportsData(id, onRetry) }
                    }
                )
            )
        }
    }
}
