/*
 * Loads flu data for a screen, exposes it as a StateFlow of section items, and sets up the toolbar
 * with a back button, a legend icon and a sponsor. Each applyArguments call lets the base class
 * handle the arguments first, passes a String argument to the sponsor and toolbar setup, and then
 * starts a fetch. On success the list starts with a week summary, followed by the mapped regions,
 * and the loader is hidden. On failure an error is posted whose retry route runs the fetch again.
 */
package es.zenritec.flu.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.OldSectionsItemType
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.flu.domain.GetFluUseCase
import es.zenritec.flu.domain.model.FluData
import es.zenritec.flu.presentation.mapper.FluRegionDisplayMapper
import es.zenritec.flu.presentation.mapper.FluResumeDisplayMapper
import es.zenritec.flu.presentation.model.FluDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FluViewModel @Inject constructor(
    private val getFluUseCase: GetFluUseCase,
    private val fluRegionDisplayMapper: FluRegionDisplayMapper,
    private val fluResumeDisplayMapper: FluResumeDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    /**
     * Only the success callback of getFluData writes to this state. The screen observes it through
     * the read-only uiState.
     */
    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Order matters: base arguments are applied, then the sponsor and toolbar are set up, then the
     * data is fetched. Every call starts a new fetch.
     */
    override fun applyArguments(data: Any?) {
        super.applyArguments(data)
        handleSponsorResult(data)
        getFluData()
    }

    private fun getFluData() {
        showLoaderDefault()
        viewModelScope.launch {
            // On error, postError receives retryFluData as its next route, so retrying goes back
            // through the delayed reload below.
            getFluUseCase.getFlu(createSubscriber(
                { data ->
                    val fluData = data as FluData
                    val fluDisplayModels = fluRegionDisplayMapper.toDisplayModels(fluData.regions)
                    val resume = FluDisplayModel.Resume(
                        week = fluData.weekNumber,
                        dateStart = fluData.dateStart,
                        dateEnd = fluData.dateEnd,
                    )
                    // The Resume item always comes first, so the list is never empty. For example,
                    // three regions give four items, and no regions give just the summary.
                    val fluDisplay = arrayListOf<OldSectionsItemType>(resume)
                    fluDisplay.addAll(fluDisplayModels)

                    mutableUiState.update { it.copy(fluData = fluDisplay) }
                    hideLoader()
                },
                { error -> postError("flu_list", error, true, nextRoute = ::retryFluData) }
            ))
        }
    }

    // Shows a short loader, waits a moment and then reloads the data
    fun retryFluData() {
        viewModelScope.launch {
            // getFluData shows the default loader again, so the loader shown here only covers the
            // one-second wait.
            showLoaderDefault(100L)
            delay(1000L)
            getFluData()
        }
    }

    override fun handleSponsorResult(result: Any?) {
        if (result is String) {
            loadSponsor(result) { sponsor ->
                var backIcon: ToolbarIconType.Back? = null
                // A back icon is built only when toolbarEnabled is false. Otherwise null is
                // passed, and publishToolbarState gets no back action.
                if (!toolbarEnabled) {
                    backIcon = ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack }
                }
                val legendEvent = EventTrackDisplayModel(
                    "click",
                    "access",
                    "access_legend",
                    "flu_list",
                    productView = "health",
                    profileType = "flu",
                    interactionActionDetail = "access_legend_flu",
                )
                publishToolbarState(
                    ToolbarType.Flu,
                    backIcon,
                    ToolbarIconType.Info(legendEvent) { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToLegend("flu") },
                    sponsor = sponsor as SponsorDisplayModel?,
                    title = "flu_list",
                )
            }
        }
    }

    /**
     * Always returns false, whatever sponsor was loaded.
     */
    override fun hasToolbarSponsorSupport(): Boolean {
        return false
    }

    /**
     * isLoading starts as true, and no code in this class changes it.
     */
    data class UiState(
        val fluData: List<OldSectionsItemType> = listOf(),
        val isLoading: Boolean = true,
    )
}
