/*
 * Hosts the comparator list. The fragment reads its initial config from a JSON argument and mounts
 * Compose content that builds the screen from this fragment instance. tooltipBalloon and
 * comparatorRoute are mutable state that the effect functions write; a click on an item reads the
 * route. Each item click becomes a navigation value on the view model's screenFlow plus an
 * analytics event.
 */
package es.zenritec.compare.presentation

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.view.LayoutInflater
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.compare.databinding.CompareByDaysOrHoursFragmentBinding
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.feature.compare.CompareSelectedConfigDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus

@AndroidEntryPoint(BaseToolbarFragment::class)
class CompareByDaysOrHoursFragment :
    Hilt_CompareByDaysOrHoursFragment<CompareByDaysOrHoursViewModel, CompareByDaysOrHoursFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> CompareByDaysOrHoursFragmentBinding = CompareByDaysOrHoursFragmentBinding::inflate

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    override fun getToolbar(): BaseToolbar = binding.compareSelectorToolbar

    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    /**
     * Returns null when the argument is missing or malformed; a JSON syntax error is recorded to
     * Crashlytics instead of crashing.
     */
    override fun getInitialData(): CompareSelectedConfigDisplayModel? {
        return arguments?.getString("compareType")?.let {
            try {
                Gson().fromJson(it, CompareSelectedConfigDisplayModel::class.java)
            } catch (iae: JsonSyntaxException) {
                Firebase.crashlytics.recordException(iae)
                null
            }
        }
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * Created lazily by tooltipEffect and reset to null when the view that created it is
     * destroyed.
     */
    var tooltipBalloon: Balloon? = null
    /**
     * Empty until comparatorInfoEffect sets it; while empty, clicks are tracked as days.
     */
    var comparatorRoute: String = ""

    // Opens the hourly or daily detail of the selected item and tracks the click
    fun onCompareItemClicked(compareInfo: Triple<String, String, String>) {
        // The third element picks hour or day detail, and any value other than "hours" goes to day
        // detail; the first and second elements fill the first and last arguments.
        val flow = if (compareInfo.third == "hours") {
            ScreenFlowStatus.WeatherFlow.NavigateToHourWeatherDetail(
                compareInfo.first,
                null,
                null,
                null,
                compareInfo.second
            )
        } else {
            ScreenFlowStatus.WeatherFlow.NavigateToDayWeatherDetail(
                compareInfo.first,
                null,
                null,
                null,
                compareInfo.second
            )
        }
        viewModel.screenFlow.value = flow
        // The analytics label follows comparatorRoute, not compareInfo.third, so the two can
        // disagree.
        val pair = if (comparatorRoute == "comparator/hours") {
            Pair("hours", "home_48hours_detail")
        } else {
            Pair("days", "home_14days_detail")
        }
        trackEvent(EventTrackDisplayModel("click", pair.first, comparatorRoute, pair.second))
    }

    override fun onViewInflated() {
        binding.compareByDaysView.apply {
            // Ties the composition to the view lifecycle, so a recreated view gets a fresh
            // composition instead of a leaked one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                CompareByDaysOrHoursFragmentInitViews(this@CompareByDaysOrHoursFragment).Content()
            }
        }
    }


}
