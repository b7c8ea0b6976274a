/*
 * Turns the result of a pollen load for one region into screen state. Branch 0 reads the result as
 * PollenData and any other branch reads it as a BaseError. On success each day becomes both a tab
 * and a display model, the selected tab is resolved from those, the whole UiState is replaced and
 * the loader is hidden. On failure the shown list is emptied and the error is posted with a new
 * PollenDataLoader for the same view model and region.
 */
package es.zenritec.pollen.presentation

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.pollen.domain.model.PollenData
import es.zenritec.pollen.domain.model.PollenDayData
import es.zenritec.pollen.presentation.model.PollenDayDisplayModel
import kotlinx.coroutines.flow.update

class PollenRegionLoadHandler(
    private val viewModel: PollenRegionViewModel,
    private val regionId: String,
    private val branch: Int,
) : Function1<Any?, kotlin.Unit> {

    public override fun invoke(result: Any?): kotlin.Unit {
        when (branch) {
            0 -> {
                (result as PollenData).let { pollenData ->
                    val tabs = ArrayList<AnimatedTabItemDisplayModel>()
                    // The index i goes to addTab, which fills tabs as a side effect, so tab n and
                    // pollenDisplay[n] describe the same day.
                    val pollenDisplay = pollenData.pollenData.mapIndexed { i: Int,
                                      it: PollenDayData ->
                        BasePollenViewModel.addTab(it.date, i, tabs, regionId)
                        PollenDayDisplayModel(it.date, ArrayList(viewModel.pollenDisplayMapper.toDisplayModels(it.pollen)))
                    }
                    // The pair's first value is the selected tab index, and its second value is
                    // the day whose pollen becomes the visible list.
                    val lastSelectedTabAndList = BasePollenViewModel.findSelectedTab(tabs, ArrayList(pollenDisplay))
                    viewModel.mutableUiState.update {
                        PollenRegionViewModel.UiState(
                            pollenDisplay,
                            lastSelectedTabAndList.second.pollen,
                            tabs,
                            pollenData.lastUpdate,
                            lastSelectedTabAndList.first
                        )
                    }
                    viewModel.hideLoader()
                }
            }
            else -> {
                (result as BaseError).let { error ->
                    viewModel.mutableUiState.update { it.copy(pollen = emptyList()) }
                    // Only the pollen list is cleared here, so the tabs and other state from an
                    // earlier success stay as they were.
                    viewModel.postError("pollen_list", error, true, PollenDataLoader(viewModel, regionId))
                }
            }
        }

    }
}
