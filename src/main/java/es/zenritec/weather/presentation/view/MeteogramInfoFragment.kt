/*
 * Hosts the meteogram screen: it rebuilds the point id, coordinates, height and name from the
 * fragment arguments, sizes the meteogram for the device and observes the view model's state.
 * Errors go to the base error handler, and hour data is passed to a FragmentActionCallback that
 * feeds the list adapter. meteogramHeight is only set in onViewInflated, so it holds 0 until then.
 */
package es.zenritec.weather.presentation.view

import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.getDensity
import es.zenritec.core.presentation.extensions.getScreenSize
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.weather.databinding.MeteogramInfoLayoutBinding
import es.zenritec.weather.presentation.model.MeteogramArgumentsDisplayModel
import es.zenritec.weather.presentation.viewmodel.MeteogramInfoViewModel
import kotlin.math.roundToInt

@AndroidEntryPoint(BaseToolbarFragment::class)
class MeteogramInfoFragment :
    Hilt_MeteogramInfoFragment<MeteogramInfoViewModel, MeteogramInfoLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> MeteogramInfoLayoutBinding = MeteogramInfoLayoutBinding::inflate
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = AnalyticsAppStructure.Meteogram
    override fun getConfigAdsView() = ConfigAdsView("")
    override fun getToolbar(): BaseToolbar = binding.meteogramToolbar

    /**
     * Meteogram height screen size defined to set a personalized height adapted to the device.
     */
    var meteogramHeight: Int = 0

    override fun getInitialData() =
        arguments?.run {
            MeteogramArgumentsDisplayModel(
                getString(Constants.POI_ID),
                getString(Constants.LAT),
                getString(Constants.LON),
                getString(Constants.HEIGHT)?.ifBlank { null },
                getString(Constants.POI_NAME),
            )
        }

    /*********************************** LIFE CYCLE ***********************************/

    override fun onViewInflated() {
        binding.meteogramList.edgeEffectFactory =
            AnimationHandler.createEdgeEffect(true)

        // Sizes
        val density = context?.getDensity() ?: 1.0f
        // Tablets use the fixed 720 height. Phones take the second value of the screen size minus
        // 280 dp converted to pixels, for example 2400 - 280 × 3.0 = 1560. Without an activity,
        // 720 replaces the screen value, giving 720 - 280 × 2.0 = 160 at density 2. Without a
        // context, density falls back to 1.0.
        meteogramHeight = if (context?.isTablet() == true) {
            Constants.DEFAULT_METEOGRAM_HEIGHT
        } else {
            ((activity?.getScreenSize()?.second ?: Constants.DEFAULT_METEOGRAM_HEIGHT) - 280 * density).roundToInt()
        }

        viewModel.state.diff(
            viewLifecycleOwner,
            { it.error },
        ) {
            baseUIErrorHandler(it)
        }
        // The hours of the meteogram (with the temperature range) build the list's adapter.
        viewModel.state.diff(viewLifecycleOwner, { it.hourData }, FragmentActionCallback(this, 3))
    }

    /*********************************** INNER ***********************************/
    private companion object Constants {
        const val POI_ID = "poiId"
        const val LAT = "latitude"
        const val LON = "longitude"
        const val HEIGHT = "height"
        const val POI_NAME = "poiName"
        /**
         * Serves both as the tablet height and as the fallback screen size when the activity
         * provides none.
         */
        const val DEFAULT_METEOGRAM_HEIGHT = 720
    }
}
