package es.zenritec.tide.presentation

import android.graphics.Color
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.tide.databinding.TidesFragmentBinding
import es.zenritec.tide.presentation.chart.DateValueFormatter
import es.zenritec.tide.presentation.chart.NumValueFormatter
import es.zenritec.tide.presentation.composable.TideDetailItem
import es.zenritec.tide.presentation.model.TideChartDisplayModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Tides of a coastal place, day by day (the graph's tides/poi/{poiId}[/date/{date}] screen): a tab
 * per day, the day's high and low waters, and the height curve. TidesFragmentActions handles each
 * state change: the tabs, the chart, the coastal point button and the sponsor.
 */
@AndroidEntryPoint
class TidesFragment : Hilt_TidesFragment<TidesViewModel, TidesFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> TidesFragmentBinding =
        TidesFragmentBinding::inflate

    override val analyticsStructure: AnalyticsAppStructure? = null

    /**
     * The place id and the day to open (yyyy-MM-dd, or null for today), with the tides analytics
     * target.
     */
    override val initialData: Any?
        get() = WrapSponsorBundle(
            Pair(arguments?.getString("poiId").orEmpty(), arguments?.getString("date")),
            AnalyticsAppStructure.TidesDetails("", null).displayModel.target
        )

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("beach_tides", "mareas")

    override fun getToolbar(): BaseToolbar = binding.tidesToolbar

    override fun onViewInflated() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.map { it.tabDataList }.distinctUntilChanged().collect {
                TidesFragmentActions(this@TidesFragment, TidesFragmentActions.TIMES_DATA).invoke(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.map(PropertySelector(0)).distinctUntilChanged().collect {
                TidesFragmentActions(this@TidesFragment, TidesFragmentActions.CHART).invoke(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.map(PropertySelector(1)).distinctUntilChanged().collect {
                TidesFragmentActions(this@TidesFragment, TidesFragmentActions.CTA_POINT).invoke(it)
            }
        }
        viewModel.sponsorState.observe(viewLifecycleOwner) {
            TidesFragmentActions(this@TidesFragment, TidesFragmentActions.SPONSOR).invoke(it)
        }
    }

    /**
     * The toolbar shows the place and the day of the selected tab.
     */
    fun setTitleForDay(index: Int) {
        val day = viewModel.uiState.value.tabDataList.getOrNull(index)?.text.orEmpty()
        binding.tidesToolbar.setTitle(listOf(viewModel.poiName, day).filter { it.isNotEmpty() }.joinToString(" · "))
    }

    /**
     * The day's high and low waters as a list, and its height curve (line data) on the chart, with
     * the hours in the place's time zone and the heights between the given minimum and maximum.
     */
    fun drawChart(data: Triple<TideChartDisplayModel, Float, Float>) {
        val (chartData, minLevel, maxLevel) = data
        binding.tidesList.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EltScreen {
                    Column {
                        chartData.pointData.data.forEach { TideDetailItem(tideDisplayModel = it) }
                    }
                }
            }
        }
        val entries = chartData.lineData.data.map { Entry(it.timeStamp.toFloat(), it.height) }
        val dataSet = LineDataSet(entries, "").apply {
            setDrawCircles(false)
            setDrawValues(false)
            setDrawFilled(true)
            color = Color.rgb(33, 150, 243)
            lineWidth = 2f
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }
        with(binding.chartLayout.tideChart) {
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.valueFormatter = DateValueFormatter(chartData.lineData.timeZone)
            axisLeft.valueFormatter = NumValueFormatter()
            axisLeft.axisMinimum = minLevel
            axisLeft.axisMaximum = maxLevel
            axisRight.isEnabled = false
            description.isEnabled = false
            legend.isEnabled = false
            this.data = LineData(dataSet)
            invalidate()
        }
    }
}
