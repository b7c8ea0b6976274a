package es.zenritec.pollen.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.pollen.domain.GetPollenDataUseCase
import es.zenritec.pollen.presentation.mapper.PollenDisplayMapper
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PollenRegionViewModel @Inject constructor(
    private val getPollenDataUseCase: GetPollenDataUseCase,
    private val pollenDisplayMapper: PollenDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BasePollenViewModel(configurationUseCase, getSectionSponsorUseCase) {

    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            pollenData = emptyList(),
            pollen = emptyList(),
            tabs = emptyList(),
            lastUpdate = null,
            selectedTab = 0,
        )
    )
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    override fun initData(data: Any?) {
        super.initData(data)
        handleSponsorResult(data)

        // Loads only while no data is held, so repeated initData calls do not refetch. An empty
        // result, though, is fetched again on the next call.
        if (uiState.value.pollenData.isEmpty()) {
            // The bundle is treated as a String and normalized before it is compared with pollen
            // ids.
            val timeStampKey = ((data as? WrapSponsorBundle<*>)?.bundle as String?)?.let { normalizeDate(it) }
            getPollenData(timeStampKey)
        }
    }

    override fun handleSponsorResult(data: Any?) {
        (data as? WrapSponsorBundle<*>)?.target?.let { target ->
            loadSponsor(target) {
                trackAnalytics(it)
            }
        }
    }

    private fun getPollenData(timeStampKey: String?) {
        showLoader()
        viewModelScope.launch {
            getPollenDataUseCase.getPollenData(
                createSubscriber(
                    { result ->
                        mutableUiState.update { state ->
                            state.copy(
                                pollenData = pollenDisplayMapper.mapPollens(result.pollens),
                                lastUpdate = result.lastUpdated,
                                tabs = PollenDisplayMapper.createTabs(pollenDisplayMapper.mapPollens(result.pollens)),
                                pollen = pollenDisplayMapper.mapPollens(result.pollens),
                                selectedTab = result.pollens.indexOfFirst {
                                    // indexOfFirst gives -1 on no match, and takeIf maps both -1
                                    // and 0 to 0. For example, a match at index 2 selects tab 2,
                                    // and no match selects tab 0.
                                    it.id == timeStampKey
                                }.takeIf { it > 0 } ?: 0
                            )
                        }
                    },
                    { error ->
                        handleError(error) {
                            // Retry the request after a short pause
                            viewModelScope.launch {
                                // Each retry waits one second and reuses the same timestamp key,
                                // so the same tab is targeted.
                                showLoader(100L)
                                delay(1_000)
                                getPollenData(timeStampKey)
                            }
                        }
                    },
                )
            )
        }
    }

    /**
     * pollenData, pollen and tabs all come from the same mapped pollen list. selectedTab indexes
     * into that list.
     */
    data class UiState(
        val pollenData: List<PollenDisplayModel>,
        val pollen: List<PollenDisplayModel>,
        val tabs: List<TabDisplayModel>,
        val lastUpdate: String?,
        val selectedTab: Int,
    )
}
