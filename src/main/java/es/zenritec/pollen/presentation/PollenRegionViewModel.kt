/*
 * Loads a region's pollen days and exposes the screen state as a StateFlow that the Compose screen
 * collects. On each applyArguments it first starts the sponsor load, which publishes the toolbar
 * once the sponsor arrives. It then fetches pollen data, but only while no days are held yet. The
 * fetch shows the default loader and subscribes two PollenRegionLoadHandler instances, numbered 0
 * and 1, to the use case. Those handlers share this view model and the requested day key.
 */
package es.zenritec.pollen.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.pollen.presentation.model.PollenDayDisplayModel
import es.zenritec.pollen.presentation.model.PollenDisplayModel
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
    internal val pollenDisplayMapper: PollenDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BasePollenViewModel(configurationUseCase, getSectionSponsorUseCase) {

    /**
     * The empty pollenData list marks "nothing loaded yet". applyArguments relies on it to skip
     * reloading once the days are present, for example when arguments are applied again to the
     * same view model.
     */
    internal val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            pollenData = emptyList(),
            pollen = emptyList(),
            tabs = emptyList(),
            lastUpdate = "",
            selectedTab = 0,
        )
    )
    /**
     * Read-only view for the UI; only code inside this module writes through mutableUiState.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    override fun applyArguments(data: Any?) {
        // The base arguments handling runs before the sponsor load and the data fetch.
        super.applyArguments(data)
        handleSponsorResult(data)

        if (uiState.value.pollenData.isEmpty()) {
            // A null data value, a non-WrapSponsorBundle value or a null bundle gives a null key.
            // A non-null bundle is expected to be a String and is passed through normalizeDate.
            val timeStampKey = ((data as? WrapSponsorBundle<*>)?.bundle as String?)?.let { normalizeDate(it) }
            getPollenData(timeStampKey)
        }
    }

    override fun handleSponsorResult(data: Any?) {
        (data as? WrapSponsorBundle<*>)?.target?.let { target ->
            loadSponsor(target) {
                // Each sponsor that loadSponsor delivers republishes the whole toolbar with that
                // sponsor.
                trackAnalytics(it)
            }
        }
    }

    fun getPollenData(timeStampKey: String?) {
        // The loader is shown before the coroutine is launched, so it is visible while the request
        // is pending.
        showLoaderDefault()
        viewModelScope.launch {
            // A null key reaches both handlers as an empty string.
            getPollenDataUseCase.getPollenData(
                createSubscriber(
                    // The day tabs and the selected day's list; timeStampKey selects the tab.
                    PollenRegionLoadHandler(this@PollenRegionViewModel, timeStampKey.orEmpty(), 0),
                    // The error screen, whose action reloads the same day.
                    PollenRegionLoadHandler(this@PollenRegionViewModel, timeStampKey.orEmpty(), 1),
                )
            )
        }
    }

    /** The pollen toolbar: back (when the toolbar is not the main one), legend and sponsor. */
    private fun trackAnalytics(sponsor: Any?) {
        // The back icon appears only when the toolbar is not the main one and uses action 0. The
        // info icon always appears, carrying the legend click event and action 1.
        publishToolbarState(
            type = ToolbarType.Pollen,
            navIconType = if (toolbarEnabled) null else ToolbarIconType.Back(LegendOrBackAction(this, 0)),
            secondaryIconType = ToolbarIconType.Info(
                EventTrackDisplayModel(
                    "click", "access", "access_legend", "pollen_list", null, null, null, null,
                    "health", null, "pollen", null, null, "access_legend_pollen"
                ),
                LegendOrBackAction(this, 1)
            ),
            sponsor = sponsor as SponsorDisplayModel?,
            title = "pollen_list"
        )
    }

    /**
     * Initially every list is empty, lastUpdate is "" and selectedTab is 0.
     */
    data class UiState(
        val pollenData: List<PollenDayDisplayModel>,
        val pollen: List<PollenDisplayModel>,
        val tabs: List<AnimatedTabItemDisplayModel>,
        val lastUpdate: String?,
        val selectedTab: Int,
    )
}
