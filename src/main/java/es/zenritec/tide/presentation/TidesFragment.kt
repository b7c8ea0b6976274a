package es.zenritec.tide.presentation

import android.view.LayoutInflater
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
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
@AndroidEntryPoint(BaseToolbarFragment::class)
class TidesFragment : Hilt_TidesFragment<TidesViewModel, TidesFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> TidesFragmentBinding =
        TidesFragmentBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * The place id and the day to open (yyyy-MM-dd, or null for today), with the tides analytics
     * target.
     */
    override fun getInitialData(): Any? =
        WrapSponsorBundle(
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
            viewModel.uiState.map { it.tidesByDayList }.distinctUntilChanged().collect {
                TidesFragmentActions(this@TidesFragment, TidesFragmentActions.CHART).invoke(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.map { it.showCtaCoastalPoint }.distinctUntilChanged().collect {
                TidesFragmentActions(this@TidesFragment, TidesFragmentActions.CTA_POINT).invoke(it)
            }
        }
        viewModel.sponsorState.observe(viewLifecycleOwner) {
            it?.let { TidesFragmentActions(this@TidesFragment, TidesFragmentActions.SPONSOR).invoke(it) }
        }
    }

    /**
     * The day of the selected tab, shown above its tides.
     */
    private val dayTitle = mutableStateOf("")

    private val chartState = mutableStateOf<Triple<TideChartDisplayModel, Float, Float>?>(null)

    fun setTitleForDay(index: Int) {
        dayTitle.value = viewModel.uiState.value.tabDataList.getOrNull(index)?.text.orEmpty()
    }

    /**
     * The day's high and low waters as a list, under the day's height curve (line data), with the
     * hours in the place's time zone and the heights between the given minimum and maximum.
     */
    fun drawChart(data: Triple<TideChartDisplayModel, Float, Float>) {
        chartState.value = data
        val container = binding.chartLayout.root
        // the binding's chart view stays in the layout; the Compose view is added once beside it
        if (container.children.none { it is ComposeView }) {
            container.addView(
                ComposeView(container.context).apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        EltScreen {
                            chartState.value?.let { (chart, minLevel, maxLevel) ->
                                TidesDayContent(dayTitle.value, chart, minLevel, maxLevel)
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * The day's curve (heights against time, labelled with the chart formatters at each high and low
 * water) and the list of its high and low waters.
 */
@Composable
private fun TidesDayContent(title: String, chart: TideChartDisplayModel, minLevel: Float, maxLevel: Float) {
    val lineColor = MaterialTheme.colors.primary
    val textColor = MaterialTheme.colors.onSurface
    val heightFormatter = remember { NumValueFormatter() }
    Column(modifier = Modifier.fillMaxWidth()) {
        if (title.isNotEmpty()) {
            Text(
                text = title,
                style = MaterialTheme.typography.h3,
                modifier = Modifier.padding(dimensionResource(id = R.dimen.default_med_dim))
            )
        }
        val points = chart.lineData.data
        if (points.size > 1) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.modal_default_icon_size) * 3)
                    .padding(horizontal = dimensionResource(id = R.dimen.default_med_dim))
            ) {
                val first = points.first().timeStamp.toFloat()
                val span = (points.last().timeStamp - points.first().timeStamp).toFloat().coerceAtLeast(1f)
                val range = (maxLevel - minLevel).takeIf { it > 0f } ?: 1f
                fun x(t: Long) = (t - first) / span * size.width
                fun y(h: Float) = size.height - (h - minLevel) / range * size.height
                val path = Path().apply {
                    points.forEachIndexed { i, p ->
                        if (i == 0) moveTo(x(p.timeStamp), y(p.height)) else lineTo(x(p.timeStamp), y(p.height))
                    }
                }
                drawPath(path, color = lineColor, style = Stroke(width = 2.dp.toPx()))
                val paint = android.graphics.Paint().apply {
                    color = textColor.toArgb()
                    textSize = 11.sp.toPx()
                    isAntiAlias = true
                }
                // a fresh formatter each draw: its label cadence (every sixth blank) counts on across calls, so a redraw blanked a time
                val hourFormatter = DateValueFormatter(chart.lineData.timeZone)
                chart.pointData.data.forEach { p ->
                    val px = x(p.timeStamp).coerceIn(0f, size.width)
                    val py = y(p.height).coerceIn(0f, size.height)
                    drawCircle(lineColor, radius = 3.dp.toPx(), center = Offset(px, py))
                    drawContext.canvas.nativeCanvas.drawText(
                        "${hourFormatter.getFormattedValue(p.timeStamp.toFloat())} ${heightFormatter.getFormattedValue(p.height)}",
                        (px - 30.dp.toPx()).coerceIn(0f, size.width - 60.dp.toPx()),
                        // above a high water, below a low one (in the curve's lower half), so the curve never crosses its label
                        if (py > size.height / 2) (py + 6.dp.toPx() + paint.textSize).coerceAtMost(size.height)
                        else (py - 6.dp.toPx()).coerceAtLeast(paint.textSize),
                        paint
                    )
                }
            }
        }
        // each row as high as a list row (its box matches its parent's height, which a column leaves unbounded)
        chart.pointData.data.forEach {
            TideDetailItem(Modifier.height(dimensionResource(id = R.dimen.default_xxx_large_dim)), it)
        }
    }
}
