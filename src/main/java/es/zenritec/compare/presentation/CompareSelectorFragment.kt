/*
 * Shows the comparison selector screen: a toolbar above a Compose list fed by the view model's
 * state. When the view is inflated, the list collects that state with lifecycle awareness and
 * wires the save, data-change and place-select callbacks to handler objects. Deleting a place
 * rebuilds the state directly on the view model. Places picked on the search screen return through
 * the navigation saved-state entry "searchResultBundle", which is cleared and then decoded from
 * JSON into the view model. The view model's toolbar flag decides which main-listener callback
 * fires.
 */
package es.zenritec.compare.presentation

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.compare.databinding.CompareSelectorFragmentBinding
import es.zenritec.compare.presentation.composable.CompareList
import es.zenritec.compare.presentation.model.ComparatorDataDisplayModel
import es.zenritec.compare.presentation.model.CompareTypeDisplayModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.isSmallScreen
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.getSavedStateLiveData
import es.zenritec.core.presentation.extensions.clearLiveData
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import com.google.gson.Gson
import android.view.LayoutInflater
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.listener.MainListener

@AndroidEntryPoint(BaseToolbarFragment::class)
class CompareSelectorFragment : Hilt_CompareSelectorFragment<CompareSelectorViewModel, CompareSelectorFragmentBinding>() {

    /**
     * Filled in onViewInflated and passed to CompareList as its enabled flag.
     */
    private var isTabletLayout: Boolean = false

    override val bindingInflater: (LayoutInflater) -> CompareSelectorFragmentBinding =
        CompareSelectorFragmentBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure = AnalyticsAppStructure.MeteoComparatorHome

    override fun getConfigAdsView() = ConfigAdsView("")

    override fun getToolbar(): BaseToolbar = binding.compareSelectorToolbar

    override fun notifyMainListener() {
        // When the view model enables the toolbar, the activity gets onFirstAction; otherwise it
        // gets onFeatureSelected with null. Either call is skipped if the activity is not a
        // MainListener.
        if (viewModel.toolbarEnabled) {
            (activity as? MainListener)?.onFirstAction()
        } else {
            (activity as? MainListener)?.onFeatureSelected(null)
        }
    }

    override fun onViewInflated() {
        // The value is read once per inflation, so each recreated view takes it again from
        // isSmallScreen.
        isTabletLayout = isSmallScreen

        binding.compareSelectorList.run {
            // Disposal is tied to the view lifecycle rather than the fragment, so a view recreated
            // from the back stack gets a fresh composition bound to its own lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EltScreen {
                    // By default, collection pauses below STARTED, so changes made while the
                    // screen is stopped appear when it returns.
                    val state by viewModel.state.collectAsStateWithLifecycle()
                    CompareList(
                        enabled = isTabletLayout,
                        items = state.comparatorValues,
                        onSaveClick = remember(this@CompareSelectorFragment) {
                            // Keyed on the fragment so the same handler is reused across
                            // recompositions and CompareList does not see a new callback each
                            // time. Each handler tracks its event and forwards the position to
                            // the view model's onFilterSelected.
                            FilterSelectHandler(this@CompareSelectorFragment, 0)
                        },
                        onSelectDataChange = remember(this@CompareSelectorFragment) {
                            // This uses the same handler type and key as the save callback but is
                            // built with 1 instead of 0.
                            FilterSelectHandler(this@CompareSelectorFragment, 1)
                        },
                        onPoisSelect = remember(this@CompareSelectorFragment) {
                            SearchBarClickHandler(this@CompareSelectorFragment)
                        },
                        onPoisToggle = remember(viewModel) {
                            { tuple: Pair<Int, Int> ->
                                with(viewModel) {
                                    // Inside with(viewModel), state, timeZoneId,
                                    // updateSaveButtonState and _state all refer to view model
                                    // members. Example: the tuple (0, 2) removes the third place
                                    // of the second option; tuple.first is not read here.
                                    val comparatorValues =
                                        CompareTypeDisplayModel.Generic.copyWithPreviousData(
                                            this.state.value.comparatorValues,
                                        )
                                    // Drop the deleted entry from the second option; clear the timezone once it has none left
                                    comparatorValues.getOrNull(1)?.pois?.let { pois ->
                                        pois.removeAt(tuple.second)
                                        if (pois.isEmpty()) {
                                            timeZoneId = null
                                        }
                                    }

                                    // The save button state is recomputed from the edited list
                                    // before that list is published, so both reflect the same
                                    // places.
                                    updateSaveButtonState(comparatorValues)

                                    // Assigning a new ComparatorDataDisplayModel makes the state
                                    // flow emit, and the list recomposes.
                                    _state.value = ComparatorDataDisplayModel(comparatorValues)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no saved-state entry is returned, nothing is observed; the observer is bound to the
        // view lifecycle, so it stops when the view is destroyed.
        findNavController().getSavedStateLiveData<Bundle>("searchResultBundle")?.let {
            viewLifecycleOwner.observeLiveData(it) { searchResult ->
                // The cleared (null) value comes back to this observer: clearing it again would loop
                if (searchResult == null) return@observeLiveData
                it.clearLiveData()
                // The result is cleared before it is applied, so a recreated view does not apply
                // it again.
                setSearchResultBundle(searchResult)
            }
        }
    }

    /**
     * The search screen leaves the picked place as SelectedPoiDisplayModel JSON under
     * "searchResultBundle"; a cleared (null) value is ignored.
     */
    private fun setSearchResultBundle(searchResult: Bundle?) {
        // A missing bundle, a missing key or a non-String value returns early without touching the
        // view model.
        val json = searchResult?.getSerializable("searchResultBundle") as? String ?: return
        // A new Gson instance decodes each result into SelectedPoiDisplayModel before the view
        // model receives it.
        viewModel.onPoiSelected(Gson().fromJson(json, SelectedPoiDisplayModel::class.java))
    }
}
