/*
 * Loads the coast list for the screen and pairs it with a regional sponsor shown in the toolbar.
 * applyArguments is the entry point: it takes the region from the initial data, starts the sponsor
 * load, shows the loader and subscribes to the coasts use case. Each emission is mapped to display
 * models and written into uiState. uiState is a public MutableStateFlow that the fragment also
 * writes isLoading into, so loading can be cleared from several paths.
 */
package es.zenritec.coasts.presentation.feature.list

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coasts.domain.GetCoastsUseCase
import es.zenritec.coasts.domain.model.Coast
import es.zenritec.coasts.presentation.mapper.CoastDisplayMapper
import es.zenritec.coasts.presentation.model.CoastDisplayModel
import es.zenritec.coretemp.presentation.model.customview.OldSectionsItemType
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.core.presentation.model.customview.ToolbarType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CoastListViewModel @Inject constructor(
    private val useCase: GetCoastsUseCase,
    private val mapper: CoastDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    /**
     * Set only by handleSponsorResult, from a String argument. While it is null, no sponsor is
     * reloaded after the list arrives.
     */
    var currentRegion: String? = null

    override fun applyArguments(initialData: Any?) {
        super.applyArguments(initialData)
        // hasToolbarSponsorSupport() leaves this view model out of the base's call
        handleSponsorResult(initialData)
        showLoaderDefault()

        // Loading is shown before the subscription starts. Both onNext and onError set isLoading
        // back to false.
        viewModelScope.launch {
            useCase.getCoasts(
                createSubscriber(
                    onNext = {
                        onSuccess(mapper.toDisplayModel(it as Coast))
                    },
                    onError = {
                        postError("coast", it)
                        updateState { state -> state.copy(isLoading = false) }
                    },
                )
            )
        }
    }

    /**
     * Runs for each emission. The list is stored first and isLoading is cleared in a separate
     * update. Then the sponsor is loaded again for the known region, and its callback writes the
     * same list into the state once more.
     */
    private fun onSuccess(display: List<CoastDisplayModel>) {
        updateState { currentState ->
            currentState.copy(coastListDisplayModel = display)
        }

        updateState { currentState -> currentState.copy(isLoading = false) }
        // The loader's last state is hidden too: the screen otherwise replays a ShowLoader posted
        // before the coasts arrived and sets isLoading again.
        hideLoader()

        currentRegion?.let {
            loadSponsor(it) {
                updateState { currentState -> currentState.copy(coastListDisplayModel = display) }
            }
        }
    }

    override fun handleSponsorResult(result: Any?) {
        // A null or non-String result is ignored. For example, a region "north" is stored and its
        // sponsor loaded, while an Int argument leaves currentRegion null and publishes no toolbar
        // here.
        if (result != null) {
            val region = result as? String
            if (region != null) {
                currentRegion = region

                loadSponsor(region) { sponsor ->
                    // the toolbar (title, back icon while the toolbar is not enabled, sponsor), as CoastListLambda case 0
                    publishToolbarState(ToolbarType.Coasts, if (!toolbarEnabled) ToolbarIconType.Back { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack } else null, sponsor = sponsor as SponsorDisplayModel?, title = "coasts")
                    updateState { currentState ->
                        currentState.copy(isLoading = false)
                    }
                }
            }
        }
    }

    override fun hasToolbarSponsorSupport(): Boolean {
        return false
    }


    val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState.asStateFlow()

    private inline fun updateState(evaluate: (UiState) -> UiState) {
        uiState.update(evaluate)
    }

    /**
     * isLoading starts as true, so the screen shows loading until the first emission or error.
     * coastListDisplayModel starts empty.
     */
    data class UiState(
        val coastListDisplayModel: List<OldSectionsItemType> = emptyList(),
        val isLoading: Boolean = true,
    )
}
