/*
 * Dispatches one shared function type to five behaviours chosen by the integer b. Each branch
 * casts the captured c, d, e and f, and the single invoke argument, to the types it expects, so
 * pairing b with the wrong captured values fails at the first cast. Branch 0 forwards to a
 * navigation controller helper and branch 1 hands a call result to an inbound service. Branch 2
 * draws chart labels and grid lines, and branch 3 updates two remote views and posts a
 * notification. Branch 4 and every other value react to a tab selection in the days or hours box
 * holder.
 */
package androidx.navigation.internal

import android.app.Notification
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.nativeCanvas
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.work.ListenableWorker
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.tide.presentation.ViewActionLambda
import es.zenritec.weather.databinding.BoxHoursLayoutBinding
import es.zenritec.weather.databinding.DaysBoxHolderLayoutBinding
import es.zenritec.weather.presentation.adapter.holder.DaysBoxHolder
import es.zenritec.weather.presentation.adapter.holder.HoursBoxHolder
import es.zenritec.weather.presentation.model.DayComponentDisplayModel
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import es.zenritec.weatherapp.presentation.worker.GeofencingWorker
import kotlin.jvm.internal.Ref

/**
 * Function object that runs one of several callbacks, chosen by [b],
 * over the captured values [c], [d], [e] and [f].
 */
class b(
    val c: Any?,
    val d: Any?,
    val e: Any?,
    val f: Any?,
    val b: Int
) : (Any?) -> Any? {
    /**
     * Any b outside 0 to 4 falls to the hours branch, so the last case doubles as the default.
     */
    override fun invoke(value: Any?): Any? = when (b) {
        // The captured values are passed through in order, with the invoke argument appended as
        // the back stack entry, and the helper's result is returned unchanged.
        0 -> NavControllerImpl.b(c as Ref.BooleanRef, d as NavControllerImpl, e as NavDestination, f as Bundle?, value as NavBackStackEntry)
        1 -> {
            val inboundService = c as app.cash.zipline.internal.bridge.InboundService
            val call = value as app.cash.zipline.Call
            // The invoke argument must be a call; its d and e fields, together with the captured
            // e, form the result that is handed over with the captured call d.
            inboundService.c.d.a(
                d as app.cash.zipline.Call,
                app.cash.zipline.CallResult(e, call.d, call.e),
            )
            Unit
        }
        2 -> {
            val barChartDisplayModel = c as es.zenritec.coretemp.presentation.compose.model.BarChartDisplayModel
            val drawScope = value as androidx.compose.ui.graphics.drawscope.DrawScope
            // d is reused across draws as the list of row y positions. It is cleared first so each
            // draw starts empty and index i always matches legend entry i.
            val circleXCoord = d as ArrayList<Float>
            circleXCoord.clear()
            // Row labels on both sides, remembering the vertical position of each row
            for (i in barChartDisplayModel.legend.indices) {
                val paint = drawScope.drawContext.canvas.nativeCanvas
                val lineInfoChartDisplayModel = e as es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel
                // Left labels come from the line chart legend, indexed by the bar legend's
                // positions, so that legend must be at least as long; they are skipped when the
                // line chart has no values.
                if (lineInfoChartDisplayModel.values.isNotEmpty()) {
                    paint.drawText(
                        lineInfoChartDisplayModel.legend[i],
                        30f,
                        drawScope.size.height + 10 - (drawScope.size.height * i / (barChartDisplayModel.legend.size - 1)),
                        (f as android.graphics.Paint),
                    )
                }
                paint.drawText(
                    barChartDisplayModel.legend[i],
                    drawScope.size.width - 30,
                    drawScope.size.height + 10 - (drawScope.size.height * i / (barChartDisplayModel.legend.size - 1)),
                    f as android.graphics.Paint,
                )
                // Rows are spaced evenly upward from the bottom. With height 300 and three legend
                // entries, i = 0, 1 and 2 store 300, 150 and 0, while their labels sit 10 lower at
                // 310, 160 and 10.
                circleXCoord.add(drawScope.size.height - (drawScope.size.height * i / (barChartDisplayModel.legend.size - 1)))
            }
            // first() is the bottom row and last() the top row, so the left axis at x 80 runs from
            // 100 below the bottom row to 50 above the top one. An empty legend makes first()
            // throw NoSuchElementException.
            drawScope.drawLine(es.zenritec.core.presentation.theme.axisLineColor, Offset(80f, circleXCoord.first() + 100), Offset(80f, circleXCoord.last() - 50), 5f)
            for (i in barChartDisplayModel.legend.indices) {
                // One thin horizontal line per stored row, spanning between the two axes 80 pixels
                // in from each side.
                drawScope.drawLine(es.zenritec.core.presentation.theme.gridLineColor, Offset(80f, circleXCoord[i]), Offset(drawScope.size.width - 80, circleXCoord[i]), 1f)
            }
            // The right axis mirrors the left one at width minus 80, using the same vertical
            // extent.
            drawScope.drawLine(es.zenritec.core.presentation.theme.axisLineColor, Offset(drawScope.size.width - 80, circleXCoord.first() + 100), Offset(drawScope.size.width - 80, circleXCoord.last() - 50), 5f)
        }
        // Both remote views get the same, possibly null, icon bitmap before the notification f is
        // posted under a fixed id through the worker's notification manager; the branch returns
        // Unit.
        3 -> {
            (c as RemoteViews).setImageViewBitmap(R.id.iv_icon, value as Bitmap?)
            (d as RemoteViews).setImageViewBitmap(R.id.iv_icon, value)
            val context = e as GeofencingWorker
            context.notificationManager.notify(666, f as Notification)
            ListenableWorker.Result.success()
            Unit
        }
        4 -> {
            val bindingView = d as DaysBoxHolderLayoutBinding
            val newSelectedPositionData = value as Pair<Int, String>
            // If the recycler has no layout manager, the safe call yields null and let still runs,
            // so the holder's saved state is reset to null rather than kept.
            bindingView.recyclerView.layoutManager?.onSaveInstanceState().let {
                (c as DaysBoxHolder).savedLayoutState = it
            }
            val valueHolder = e as ViewActionLambda
            // The pair's first value is the selected tab index and must be within heights; the
            // height at that index is what the view action receives.
            valueHolder(
                (f as DayComponentDisplayModel).heights[newSelectedPositionData.first].value
            )
            (c as DaysBoxHolder).onSelected?.invoke(
                EventTrackDisplayModel(
                    category = "click",
                    action = "select",
                    tag = "select_tab",
                    label = newSelectedPositionData.second,
                    sublabel = "",
                    referral = "detail",
                    section = newSelectedPositionData.second,
                    dataType = "days"
                )
            )
            // The tab selector moves last, after the state save, view action and tracking. The
            // tracked event uses the pair's second value as both label and section.
            bindingView.tabSelector.select(newSelectedPositionData.first)
            Unit
        }
        else -> {
            // Same steps as branch 4, using the hours holder, binding and model, and tracking data
            // type hours instead of days.
            val bindingView = d as BoxHoursLayoutBinding
            val newSelectedPositionData = value as Pair<Int, String>
            bindingView.recyclerView.layoutManager?.onSaveInstanceState().let {
                (c as HoursBoxHolder).savedLayoutState = it
            }
            val valueHolder = e as ViewActionLambda
            valueHolder(
                (f as HourComponentDisplayModel).heights[newSelectedPositionData.first].value
            )
            (c as HoursBoxHolder).onSelected?.invoke(
                EventTrackDisplayModel(
                    category = "click",
                    action = "select",
                    tag = "select_tab",
                    label = newSelectedPositionData.second,
                    sublabel = "",
                    referral = "detail",
                    section = newSelectedPositionData.second,
                    dataType = "hours"
                )
            )
            bindingView.tabSelector.select(newSelectedPositionData.first)
            Unit
        }
    }
}
