/*
 * Renders a horizontally scrollable rain bar chart with a column of y-axis labels on each side and
 * a legend row underneath. PssRainChart lays out these pieces in a ConstraintLayout. The first
 * yTitles entry feeds both the left PssLegendY and the bar scale, a second entry adds a right-hand
 * axis, and each legend type becomes a PssChartLegend swatch. Bars, grid lines and rotated titles
 * are drawn on one Canvas in fixed 45dp slots (a 36dp bar plus a 9dp gap), and the scroll offset
 * is turned back into a slot index that selects a bar and reports it through onIndexChanged.
 * PssLegendY hands its drawing to LegendLabelDrawer, which places labels using the same baseline
 * and top padding as the bars.
 */
package es.zenritec.pss.presentation.composable

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.res.ResourcesCompat
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.theme.DividerColor
import es.zenritec.core.presentation.theme.GridLineColor
import es.zenritec.core.presentation.theme.GridLineColorDark
import es.zenritec.core.presentation.theme.RobotoCondensedTypography
import es.zenritec.coretemp.presentation.extensions.getCompatFont
import es.zenritec.pss.presentation.model.PssBarInfoDisplayModel
import es.zenritec.pss.presentation.model.PssChartDisplayModel
import es.zenritec.pss.presentation.model.PssChartItemType
import es.zenritec.pss.presentation.model.PssChartLegend

/**
 * Draws one vertical axis on a Canvas exactly as wide as the units title, measured with the
 * regular paint; LegendLabelDrawer then writes the units and the scaled values onto it. Both
 * paints take the theme's onPrimary color and a 12sp Roboto Condensed face, and they are
 * remembered per density so their text size follows density changes.
 */
@Composable
fun PssLegendY(
    modifier: Modifier,
    legend: PssChartLegend
) {
    val density = LocalDensity.current
    val color = MaterialTheme.colors.onPrimary
    val axisUnitPadding: Dp = dimensionResource(id = R.dimen.default_large_dim)
    // The bars' scale stops this far below the top, the chart's axis and description paddings
    val axisTopPadding: Dp = dimensionResource(id = R.dimen.default_med_dim) + dimensionResource(id = R.dimen.default_x_med_dim)
    val robotoCondensedBoldTypeface =
        getCompatFont(R.font.robotocondensed_bold)
    val robotoCondensedRegularTypeface =
        getCompatFont(R.font.robotocondensed_regular)
    val axisCondensedFamily = RobotoCondensedTypography.body1.copy(fontSize = 12.sp)
    val paintBold = remember(density) {
        Paint().apply {
            this.color = color.toArgb()
            this.typeface = robotoCondensedBoldTypeface
            this.textSize = density.run { axisCondensedFamily.fontSize.toPx() }
        }
    }
    val paintRegular = remember(density) {
        Paint().apply {
            this.color = color.toArgb()
            this.typeface = robotoCondensedRegularTypeface
            this.textSize = density.run { axisCondensedFamily.fontSize.toPx() }
        }
    }
    val unitsText = stringResource(id = legend.units.resId)
    val textWidthDp = with(density) { paintRegular.measureText(unitsText).toDp() }
    // The draw lambda is a LegendLabelDrawer instance kept by remember, so it is rebuilt only when
    // one of these listed inputs changes.
    Canvas(modifier = modifier.width(textWidthDp), onDraw = remember(
        unitsText, paintBold, density, legend, axisUnitPadding, axisTopPadding, paintRegular, textWidthDp,
    ) {
        LegendLabelDrawer(
            density,
            legend,
            unitsText,
            paintBold,
            axisUnitPadding,
            axisTopPadding,
            paintRegular,
            textWidthDp
        )
    })
}

/**
 * One legend entry: a 7dp square with 1dp rounded corners in the type's color, followed by its
 * label. The label joins the start and end string resources with a space. If either resource is
 * null the text is empty, but the swatch still shows.
 */
@Composable
fun PssChartLegend(type: PssChartItemType) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        Spacer(
            modifier = Modifier
                .width(7.dp)
                .height(7.dp)
                .background(type.color, RoundedCornerShape(1.dp)),
        )
        val legend =
            if (type.labelStartRes.isNotNull() && type.labelEndRes.isNotNull()) {
                stringResource(type.labelStartRes!!) + " " + stringResource(type.labelEndRes!!)
            } else {
                ""
            }

        Text(
            text = legend,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = RobotoCondensedTypography.body1,
        )
    }
}

/**
 * Scales every bar against the first y-axis entry and tracks which bar sits at the left edge of
 * the scrolled view, reporting it with its index through onIndexChanged. Bars with value -1f are
 * drawn as shaded empty slots and do not extend the scrollable width past the last real bar.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PssRainChart(
    modifier: Modifier,
    graphBarData: PssChartDisplayModel,
    onIndexChanged: ((PssBarInfoDisplayModel?, Int) -> Unit)?
) {
    // Largest value of the first axis, or 0f when there is no axis or it has no values; a zero max
    // makes every bar zero height instead of dividing by zero.
    val maxMainAxisValue: Float =
        if (graphBarData.yTitles.isNotEmpty()) {
            graphBarData.yTitles.first().values.maxOfOrNull { it.toFloat() } ?: 0f
        } else 0f
    // Paint for drawing bar descriptions
    val density = LocalDensity.current
    // Dark theme switches the empty-slot shading to GridLineColorDark and thickens the dividers of
    // titles without a colon.
    val darkTheme = isSystemInDarkTheme()
    val color = MaterialTheme.colors.onPrimary
    val robotoCondensedTypography = RobotoCondensedTypography.body1
    val context = LocalContext.current
    // Loads the regular face directly from resources on API 26 and above, where Resources.getFont
    // exists, and through ResourcesCompat on older versions.
    val robotoCondensedRegularTypeface =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            context.resources.getFont(R.font.robotocondensed_regular)
        } else {
            ResourcesCompat.getFont(context,R.font.robotocondensed_regular)
        }
    // Paint for the rotated bar titles, sized from the body1 style; like the axis paints, it is
    // remembered only per density.
    val textPaint = remember(density) {
        Paint().apply {
            this.color = color.toArgb()
            this.typeface = robotoCondensedRegularTypeface
            this.textSize = density.run { robotoCondensedTypography.fontSize.toPx() }
        }
    }


    // Each bar owns a 45dp slot: a 36dp bar with 4.5dp of gap on each side. Example at density 1:
    // slot i spans 45i to 45i+45 px, and its bar spans 45i+4.5 to 45i+40.5.
    val barSize: Float = with(density) { 36.dp.toPx() }
    val spacing: Float = with(density) { 9.dp.toPx() }
    val spacingHalf: Float = spacing / 2
    val barSizeWithSpacing: Float = barSize + spacing
    // Width of n slots minus one trailing gap, used as the right edge of the clip and of the title
    // loop. With 3 values at density 1 this is 3 * 45 - 9 = 126 px; with no values it is -9.
    val spaceNeededForBars: Float =
        (graphBarData.values.size * barSizeWithSpacing) - spacing

    val hapticFeedback = LocalHapticFeedback.current
    val scrollState = rememberScrollState()
    // Starts at -1, which no real index matches, so the first run of the effect below always
    // selects the bar at scroll 0, firing a haptic tick and reporting it.
    val selectedItem = remember { mutableIntStateOf(-1) }

    // Select the bar under the scroll position and notify the change
    LaunchedEffect(scrollState.value) {
        // Floors the shifted offset to a slot index; adding half a gap makes the switch happen
        // 4.5dp before each slot boundary. At density 1, scroll 40 gives (40 + 4.5) / 45 = 0, and
        // scroll 41 gives 45.5 / 45 = 1.
        val index = ((scrollState.value + spacingHalf) / (barSize + spacing)).toInt()
        // The haptic tick and state update happen only when the index actually changes. The
        // callback is skipped when the index lands past the end of values, for example with an
        // empty list, but the new index is still stored.
        if (index != selectedItem.intValue) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            selectedItem.intValue = index
            graphBarData.values.getOrNull(index)?.let { onIndexChanged?.invoke(it, index) }
        }
    }
    // The chart row fills the space above the legend box, keeping a 16dp gap; the legend box is
    // pinned to the bottom and takes its height from its content.
    ConstraintLayout(
        modifier = modifier,
    ) {
        val (barChart, pssDisplayData) = createRefs()
        Row(
            modifier = Modifier.constrainAs(barChart) {
                this.top.linkTo(parent.top)
                this.start.linkTo(parent.start)
                this.end.linkTo(parent.end)
                this.bottom.linkTo(pssDisplayData.top, 16.dp)
                this.width = Dimension.fillToConstraints
                this.height = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The bar scale subtracts these three dimensions, the same ones PssLegendY subtracts
            // as its unit and top paddings.
            val axisUnitPadding: Dp = dimensionResource(id = R.dimen.default_large_dim)
            val axisPadding: Dp = dimensionResource(id = R.dimen.default_med_dim)
            val axisDescriptionPadding: Dp = dimensionResource(id = R.dimen.default_x_med_dim)
            // The left axis appears only when there is at least one axis entry; the right axis
            // below needs a second entry.
            if (graphBarData.yTitles.isNotEmpty()) {
                PssLegendY(
                    modifier = Modifier.fillMaxHeight(),
                    graphBarData.yTitles.first(),
                )
            }

            Spacer(modifier = Modifier.size(2.5.dp))
            // Vertical divider padded 3dp from the top, like the chart canvas, so both start at
            // the same height.
            Divider(
                modifier = Modifier
                    .padding(
                        top = 3.dp,
                    )
                    .width(dimensionResource(id = R.dimen.default_min_dim))
                    .fillMaxHeight(),
                color = DividerColor,
            )
            // Scrollable viewport taking whatever width the Row has left after the axes and
            // dividers.
            BoxWithConstraints(
                modifier = Modifier
                    .weight(1f)
                    .horizontalScroll(scrollState),
            ) {
                // Index of the last bar with real data, so trailing -1f entries add no scroll
                // range.
                val lastIndex =
                    graphBarData.values.indexOfLast { it.value != -1f }
                val boxSize = (lastIndex + 1).toFloat()
                // Content width is the box's minimum width plus lastIndex slots, since 45 *
                // (lastIndex + 1) - 36 - 9 = 45 * lastIndex. When minWidth equals the viewport
                // width, the maximum scroll is 45 * lastIndex, which the effect above maps back to
                // exactly lastIndex. Example: lastIndex 4 at density 1 adds 180 px. With no real
                // data, lastIndex is -1 and the extra is -45.
                val realWidth =
                    this.minWidth + with(density) {
                        ((barSizeWithSpacing * boxSize) - barSize - spacing).toDp()
                    }
                val separationColor =
                    if (darkTheme) GridLineColorDark else GridLineColor

                // Grid lines sit 45.5dp apart, running upward from the baseline, which lies
                // axisUnitPadding above the canvas bottom. Their count is the scale height divided
                // by that spacing, rounded up: 200 px over 45.5 px gives 4 whole steps plus 1 for
                // the remainder, so 5. All drawing is clipped horizontally to
                // 0..spaceNeededForBars and vertically to 10 px past the canvas height.
                Canvas(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .fillMaxHeight()
                        .width(realWidth),
                    onDraw = {
                        val separationHeight = 45.5.dp
                        val canvasWidth = size.width
                        val canvasHeight = size.height + 10
                        val graphicBoundHeight =
                            size.height - axisUnitPadding.toPx() - axisPadding.toPx() - axisDescriptionPadding.toPx()
                        val separationSize: Int =
                            (graphicBoundHeight / density.run { separationHeight.toPx() }).toInt() +
                                    (if (graphicBoundHeight % density.run { separationHeight.toPx() } > 0.0f) 1 else 0)
                        clipRect(
                            left = 0f, top = 0f, right = spaceNeededForBars, bottom = canvasHeight,
                        ) {
                            // Draw horizontal grid lines
                            for (i in 0 until separationSize) {
                                // Line i lies i spacings above the baseline; the loop stops as
                                // soon as a line would fall above the canvas top.
                                val value = size.height - (i * density.run { separationHeight.toPx() }) - axisUnitPadding.toPx()
                                if (value < 0) {
                                    break
                                }
                                drawLine(
                                    start = Offset.Zero.copy(y = value),
                                    end = Offset(x = canvasWidth, y = value),
                                    color = GridLineColor,
                                    strokeWidth = 1 * density.density,
                                )
                            }

                            // Draw bars
                            graphBarData.values.forEachIndexed { index, barChartItem ->
                                if (barChartItem.value == -1f) {
                                    val emptyBarStart = index * barSizeWithSpacing
                                    val emptyBarEnd = emptyBarStart + barSizeWithSpacing
                                    val emptyBarHeight =
                                        size.height - axisUnitPadding.toPx()
                                    drawLine(
                                        start = Offset.Zero.copy(
                                            x = emptyBarEnd - spacing,
                                            y = 0f
                                        ),
                                        end = Offset(
                                            x = emptyBarEnd - spacing,
                                            y = emptyBarHeight
                                        ),
                                        color = GridLineColor,
                                        strokeWidth = 1 * density.density,
                                    )

                                    drawRect(
                                        color = separationColor,
                                        topLeft = Offset(emptyBarStart, 0f),
                                        size = Size(
                                            emptyBarEnd - emptyBarStart,
                                            emptyBarHeight,
                                        ),
                                    )
                                } else {
                                    // Bar height is scaled to the graph's height
                                    val barHeight: Float =
                                        if (maxMainAxisValue > 0f) barChartItem.value / maxMainAxisValue * graphicBoundHeight else 0f
                                    // Bars grow upward from the baseline: top = canvas height -
                                    // barHeight - axisUnitPadding. Example: max 20, value 10 and
                                    // scale height 200 give barHeight 100; with height 260 and
                                    // padding 24, the bar spans y 136 to 236.
                                    val graphicHeight: Float = size.height - barHeight
                                    val topLeftRounded =
                                        graphicHeight - axisUnitPadding.toPx()
                                    // Left edge of the bar: the slot start plus half a gap.
                                    val barOrigin: Float =
                                        barSizeWithSpacing * index + spacingHalf
                                    // Draw each separation lines
                                    if (index != 0) {
                                        // A divider sits at the slot's left edge (barOrigin -
                                        // spacingHalf = 45dp * index) for every real bar except
                                        // the first. Titles containing ':' get the grid color, and
                                        // all others use onPrimary.
                                        val color =
                                            when (barChartItem.title.contains(":")) {
                                                true -> GridLineColor
                                                false -> color
                                            }
                                        // Colon titles, and every title in light theme, get 1dp
                                        // lines; titles without a colon get 2dp in dark theme.
                                        val strokeWidth =
                                            when (barChartItem.title.contains(":") || !darkTheme) {
                                                true -> 1 * density.density
                                                false -> 2 * density.density
                                            }
                                        drawLine(
                                            start = Offset.Zero.copy(
                                                x = (barOrigin) - spacingHalf,
                                                y = 0f
                                            ),
                                            end = Offset(
                                                x = (barOrigin) - spacingHalf,
                                                y = size.height - axisUnitPadding.toPx()
                                            ),
                                            color = color,
                                            strokeWidth = strokeWidth,
                                        )
                                    }
                                    // Only ROUNDED bars whose value is exactly 15f are drawn as a
                                    // Path built from a RoundRect over the bar's rectangle. Every
                                    // other bar is a plain rectangle with the same position, size
                                    // and type color.
                                    when (barChartItem.type == PssChartItemType.ROUNDED && barChartItem.value == 15f) {
                                        true -> {
                                            val colorAux = Path().apply {
                                                this.addRoundRect(
                                                    RoundRect(
                                                        Rect(
                                                            offset = Offset(
                                                                x = (barOrigin),
                                                                y = topLeftRounded,
                                                            ),
                                                            size = Size(
                                                                width = barSize,
                                                                height = barHeight,
                                                            ),
                                                        )
                                                    ),
                                                )
                                            }
                                            drawPath(colorAux, barChartItem.type.color)
                                        }
                                        false -> {
                                            drawRect(
                                                color = barChartItem.type.color,
                                                topLeft = Offset(
                                                    x = barOrigin,
                                                    y = topLeftRounded,
                                                ),
                                                size = Size(
                                                    width = barSize,
                                                    height = barHeight,
                                                ),
                                            )
                                        }
                                    }
                                }
                            }

                            // Draw text descriptions for each bar
                            var currentX = 0f
                            // Titles are laid out slot by slot, separately from the bar pass.
                            // Since currentX = 45dp * index stays below spaceNeededForBars for
                            // every valid index, the index bound is what ends the loop.
                            var currentIndex = 0
                            while (currentIndex < graphBarData.values.size && currentX < spaceNeededForBars) {
                                val descriptionBar = graphBarData.values[currentIndex].title
                                val textWidth = textPaint.measureText(descriptionBar)
                                val textHeight = (textPaint.descent() - textPaint.ascent())

                                // Measure center positions
                                val offsetX =  currentX + (barSizeWithSpacing -textWidth) / 2
                                // offsetX centers the title in its 45dp slot, which shares its
                                // center with the bar. The baseline comes out at size.height -
                                // descent, so the unrotated text's descent touches the canvas
                                // bottom, in the band below the bars.
                                val offsetY =  size.height -textHeight

                                // The 35 degree rotation about the text's center is wrapped in
                                // save and restore, so it does not tilt the next title or anything
                                // drawn later.
                                drawContext.canvas.nativeCanvas.apply {
                                    save()
                                    rotate(
                                        35f,
                                        offsetX + textWidth / 2,
                                        offsetY + textHeight / 2,
                                    )
                                    drawText(descriptionBar, offsetX, offsetY + textHeight - textPaint.descent(), textPaint)
                                    restore()
                                }

                                currentX += barSizeWithSpacing
                                currentIndex += 1
                            }
                        }
                    },
                )
            }
            // Right-hand divider closing the scroll area, with the same 3dp top padding as the
            // left one.
            Divider(
                modifier = Modifier
                    .padding(
                        top = 3.dp,
                    )
                    .width(dimensionResource(id = R.dimen.default_min_dim))
                    .fillMaxHeight(),
                color = DividerColor,
            )

            // Second-axis labels are scaled by their own maximum in LegendLabelDrawer, while bar
            // heights always follow the first axis.
            if (graphBarData.yTitles.size > 1) {
                PssLegendY(
                    modifier = Modifier.fillMaxHeight(),
                    graphBarData.yTitles[1]
                )
            }
        }
        Box(
            modifier = Modifier.constrainAs(pssDisplayData) {
                this.bottom.linkTo(parent.bottom)
                this.start.linkTo(parent.start)
                this.end.linkTo(parent.end)
                this.width = Dimension.fillToConstraints
            },
            contentAlignment = Alignment.Center,
        ) {
            // Legend entries wrap onto new lines as needed, 48dp apart horizontally, and are
            // centered in the full-width box.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(48.dp),
            ) {
                graphBarData.legend.forEach {
                    PssChartLegend(it)
                }
            }
        }
    }
}

/**
 * Draw callback for PssLegendY, implemented as a function type so an instance can be passed
 * directly as the Canvas onDraw. On the native canvas it writes the units title with the regular
 * paint at the top left, then each legend value as an integer label in the bold paint, centered
 * within textWidthDp.
 */
class LegendLabelDrawer(
    private val density: Density,
    private val legend: PssChartLegend,
    private val unitsText: String,
    private val paintBold: Paint,
    private val axisUnitPadding: Dp,
    private val axisTopPadding: Dp,
    private val paintRegular: Paint,
    private val textWidthDp: Dp
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Height of one line of regular text, used as the units title baseline so the whole
            // title sits inside the canvas top.
            val textHeight = paintRegular.descent() - paintRegular.ascent()
            // Falls back to 0f for an empty list, in which case the loop below draws no labels at
            // all.
            val maxValue = legend.values.maxOrNull() ?: 0f
            // Same baseline as the bars: axisUnitPadding above the canvas bottom.
            val graphHeight = size.height - axisUnitPadding.toPx()
            // The bars' height for the top value, so each label sits level with its bar height
            val scaleHeight = graphHeight - axisTopPadding.toPx()
            drawContext.canvas.nativeCanvas.apply {
                // Units title at the top of the axis
                drawText(unitsText, 0f, textHeight, paintRegular)
                // Axis values, scaled to the chart height
                legend.values.forEach { value ->
                    val label = value.toInt().toString()
                    // Example: max 20 and scaleHeight 200 put value 10 at 100 above the baseline.
                    // With no positive max, every label sits on the baseline.
                    val y = if (maxValue > 0f) {
                        graphHeight - value / maxValue * scaleHeight
                    } else {
                        graphHeight
                    }
                    // Centers each label within the units-title width; a label wider than that
                    // title gets a negative x.
                    val x = (density.run { textWidthDp.toPx() } - paintBold.measureText(label)) / 2
                    drawText(label, x, y, paintBold)
                }
            }
        }
    }
}
