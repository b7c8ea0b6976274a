/*
 * Stores a loaded point of interest in the view model's selection, as manual when caseIndex is 0
 * and as geolocated otherwise, then calls onLoadCompleted with its own semaphore and index.
 */
package es.zenritec.search.presentation

import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import java.util.concurrent.Semaphore

class PoiSelectionCallback(
    val viewModel: SearchViewModel,
    val semaphore: Semaphore,
    val index: Int,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (caseIndex) {
            0 -> {
                val poi = v as PoiDisplayModel
                viewModel.poiSelection.manualPoi = poi

                viewModel.onLoadCompleted(semaphore, index)
            }
            else -> {
                // Unlike case 0, this cast lets null through, so geolocatedPoi can be set to null.
                val poi = v as PoiDisplayModel?
                viewModel.poiSelection.geolocatedPoi = poi

                viewModel.onLoadCompleted(semaphore, index)
            }
        }
    }
}
