/*
 * Shows one tab of a sea spot's forecast as a table. The fragment builds CoastalInfoParams from
 * its arguments. CoastalPointInfoViewModel loads the spot and maps it for that tab. The fragment
 * then redraws the column titles and the table adapter each time the mapped display model changes.
 */
package es.zenritec.seasports.presentation

import es.zenritec.coretemp.presentation.view.BaseFragment
import android.view.LayoutInflater
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.seasports.databinding.CoastalPointInfoFragmentBinding
import es.zenritec.seasports.presentation.adapter.SeaSpotLocationInfoAdapter
import es.zenritec.seasports.presentation.model.CoastalInfoParams
import es.zenritec.seasports.presentation.model.SeaSpotLocationDisplayModel

@AndroidEntryPoint(BaseFragment::class)
class CoastalPointInfoFragment :
    Hilt_CoastalPointInfoFragment<CoastalPointInfoViewModel, CoastalPointInfoFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> CoastalPointInfoFragmentBinding =
        CoastalPointInfoFragmentBinding::inflate

    /**
     * Returns null when there are no arguments. Otherwise both fields may still be null. The view
     * model posts an error for a missing poiId and keeps its initial model for a missing tabName.
     */
    override fun getInitialData() : Any? {
        return arguments?.let {
            CoastalInfoParams(
                poiId = it.getString("poiId"),
                tabName = it.getString("COASTAL_POINT_INFO_BUNDLE")
            )
        }
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
        return null
    }

    override fun getConfigAdsView(): ConfigAdsView {
        // Only a module id is given here, with no ad or shadow views.
        return ConfigAdsView("")
    }

    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        // Selecting just the display model means renderView runs only when that model changes, not
        // on other state updates.
        viewModel.uiState.diff(viewLifecycleOwner, { it.seaSpotLocationDisplayModel }, ::renderView)
    }

    /**
     * Fills the table with the forecast rows, in the columns of this tab (its viewName).
     */
    private fun renderView(model: SeaSpotLocationDisplayModel) {
        with(binding) {
            // The first three columns are wind and gust in the wind_waves tab, the wind waves
            // otherwise; the last three are the sea (total, or ground swell).
            val windTab = model.viewName == "wind_waves"
            mainValueTitle.setText(if (windTab) R.string.coast_column_wind else R.string.coast_column_height)
            secondaryValueTitle.setText(if (windTab) R.string.coast_column_gust else R.string.coast_column_period)
            mainDirectionTitle.setText(R.string.coast_column_direction)
            waveHeightTitle.setText(R.string.coast_column_height)
            wavePeriodTitle.setText(R.string.coast_column_period)
            waveDirectionTitle.setText(R.string.coast_column_direction)
            // A new adapter replaces the old one on every render. A null viewName is passed on as
            // empty text, and the titles above treat it as a non-wind tab.
            coastalPointTable.adapter =
                SeaSpotLocationInfoAdapter(null, model.viewName.orEmpty(), model.marineSpots)
        }
    }

}
