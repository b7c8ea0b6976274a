/*
 * Builds the composable content for one bar slot of a chart placed in a ConstraintLayout: a bar
 * whose height follows an animated fraction and, over it, one polyline per series with a dot and,
 * on the selected slot, a title label. Each series is stroked as an Android path during drawing.
 * The y offset of its point at validBarCount is stored in a remembered map that later compositions
 * read to place the dot and label. Before composing, the scope's helper hash is captured and the
 * scope is reset; if the content changes that hash, onLayoutChanged runs after commit. The
 * file-level suppression lets the code reach members not otherwise visible to this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope

import es.zenritec.core.presentation.theme.highlightColor
import es.zenritec.coretemp.presentation.compose.model.BarChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel

/**
 * Holds no state of its own; invoke captures all inputs in the lambda it returns, so State values
 * such as selectedIndex and animatedFraction are read only when that lambda composes.
 */
object BarGraphConstraintLayoutContent {
    /**
     * validBarCount is compared with selectedIndex to decide highlight and labels, and it is also
     * used as the point index inside every series.
     */
    operator fun invoke(
        trigger: MutableState<Unit>,
        constraintLayoutScope: ConstraintLayoutScope,
        onLayoutChanged: () -> Unit,
        validBarCount: Int,
        sortedBarGraphs: BarChartDisplayModel,
        lineInfoChart: LineInfoChartDisplayModel,
        selectedIndex: MutableIntState,
        barShape: Shape,
        animatedFraction: State<Float>
    ): @Composable () -> Unit = {

        trigger.value = Unit
        // Helpers created by the content change this hash; a change requests a new layout pass
        val previousHelpersHashCode = constraintLayoutScope.helpersHashCode
        constraintLayoutScope.reset()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = if (validBarCount == selectedIndex.intValue) {
                        // The slot gets a half-transparent highlight only when it is the selected
                        // one and the model asks for a click shadow; every other case leaves the
                        // background unspecified.
                        when(sortedBarGraphs.showShadowClick) {
                            true -> highlightColor.copy(alpha = 0.5f)
                            else -> Color.Unspecified

                        }
                    } else {
                        Color.Unspecified
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The outer box clips to the bar shape and aligns its child to the bottom, so the
            // inner bar grows upward from the baseline.
            Box(
                modifier = Modifier
                    .clip(barShape)
                    .fillMaxSize()
                    .padding(horizontal = 8.dp)
                    .background(color = Color.Transparent),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Height is animatedFraction of the padded box, so 0.6 fills 60 percent of it; the
                // width comes from the model, not from the slot.
                Box(
                    modifier = Modifier
                        .clip(barShape)
                        .width(sortedBarGraphs.width)
                        .fillMaxHeight(animatedFraction.value)
                        .background(color = sortedBarGraphs.type.colorValue)
                )
            }
        }

        val barHeight by remember {
            // Maps a series index in lineInfoChart.data to the pixel y offset of that series'
            // point at validBarCount. The map object is never replaced, so writing its entries
            // does not trigger recomposition.
            mutableStateOf(LinkedHashMap<Int, Float>())
        }
        var animationFinished by remember {
            // Becomes true during the first composition of any dot column, which starts the 0 to
            // 10dp dot size animation.
            mutableStateOf(false)
        }
        val animatedWidth by animateDpAsState(
            targetValue = if (animationFinished) 10.dp else 0.dp,
            label = "size"
        )
        lineInfoChart.data.forEachIndexed { index, it ->

            if (!barHeight.containsKey(index)) {
                // Seeding with 0 puts dots at the top before anything has been drawn, and it makes
                // barHeight.size count the series for the label rule.
                barHeight[index] = 0f
            }

            // A full-size spacer used only as a drawing surface for this series' polyline.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithCache {

                        // Everything below runs on every draw; nothing is cached between draws.
                        onDrawBehind {

                            val value = it.points
                            val points = mutableListOf<Offset>()
                            // This is the raw dp number 5, not converted to pixels, so the x shift
                            // below is 2.5 px at any density.
                            val pointRadius = 5.dp.value
                            // Keeps the series index, because the nested lambdas below redeclare
                            // index.
                            val barHeightKey = index

                            // Points are spaced by their position, so n points give progress
                            // values 0 to n-1 spread across the width.
                            val progress = value.mapIndexed { index, _ ->
                                index.toFloat()
                            }
                            // The colour comes from the point type's own color when set, or else
                            // is derived from a pair of types. Slot 0 pairs the first type with
                            // the last (lineal) or with itself. Other slots use the series index
                            // as a point index and pair it with the next point, or with itself at
                            // the end.
                            val pathColor = when {
                                validBarCount == 0 -> value.firstOrNull()?.type?.color
                                    ?: value
                                        .firstOrNull()?.type
                                        ?.getColorValue(
                                            if (lineInfoChart.isLineal) value.lastOrNull()?.type
                                            else value.firstOrNull()?.type
                                        )
                                barHeightKey == 0 && value.size == 1 -> value.getOrNull(barHeightKey)?.type?.color
                                    ?: value.getOrNull(barHeightKey)?.type
                                        ?.getColorValue(value.getOrNull(barHeightKey + 1)?.type)

                                value.size == 1 -> value.getOrNull(0)?.type?.color
                                    ?: value.getOrNull(0)?.type
                                        ?.getColorValue(value.getOrNull(barHeightKey)?.type)

                                else -> value.getOrNull(barHeightKey)?.type?.color
                                    ?: value.getOrNull(barHeightKey)?.type
                                        ?.getColorValue(
                                            when {
                                                value.size == barHeightKey + 1 -> value.getOrNull(
                                                    barHeightKey
                                                )?.type

                                                else -> value.getOrNull(barHeightKey + 1)?.type
                                            }
                                        )
                            }

                            // Builds one offset per point: y is the point value taken as a percent
                            // of barValueHeight (0 when missing), and x is the index mapped into
                            // the width by xPosFromWidth.
                            progress.forEachIndexed { pIndex, p ->
                                val y =
                                    value.getOrNull(pIndex)?.value?.percentOf(barValueHeight)
                                        ?: 0f
                                val x =
                                    xPosFromWidth(
                                        currentProgress = p,
                                        currentWidth = size.width,
                                        minLine = progress.min(),
                                        maxLine = progress.max()
                                    ) + pointRadius / 2

                                points += Offset(x, y)
                            }

                            // The path starts at the first point and middle points always extend
                            // it. The last point is joined only when validBarCount is 0, so other
                            // slots stop one point short.
                            val svgPath = android.graphics.Path().apply {
                                points.forEachIndexed { index, p ->
                                    when (index) {
                                        0 -> moveTo(p.x, p.y.convertValue(size.height))
                                        points.lastIndex -> {
                                            when (validBarCount) {
                                                0 -> {
                                                    lineTo(
                                                        p.x,
                                                        p.y.convertValue(size.height)
                                                    )
                                                }
                                            }
                                        }

                                        else -> lineTo(p.x, p.y.convertValue(size.height))
                                    }
                                }
                            }

                            // Strokes the path 2dp wide with round caps, falling back to
                            // highlightColor when no colour was resolved.
                            drawPath(
                                path = svgPath.asComposePath(),
                                color = pathColor ?: highlightColor,
                                style = Stroke(
                                    width = 2.dp.toPx(),
                                    cap = StrokeCap.Round
                                )
                            )
                            // Written while drawing and read by the spacers below during
                            // composition, so dot and label offsets use the value stored by the
                            // last draw pass. This column's drawn point supplies that value.
                            barHeight[barHeightKey] =
                                points.getOrNull(validBarCount)?.y?.convertValue(size.height) ?: 0f
                        }
                    }
            )
            // Dot column: a spacer pushes the dot down to this series' stored y; for example, a
            // stored 120 px at density 2 gives a 60dp offset.
            Column(
                Modifier
                    .padding(top = 2.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                with(LocalDensity.current) {
                    Spacer(modifier = Modifier.height(barHeight[index]?.toDp() ?: 0.dp))
                    // Set while composing, so the dot grows from 0 to 10dp once, right after its
                    // first composition.
                    animationFinished = true
                }
                // The border uses the type's color or its colorValue, then a 1dp inset is filled
                // with colorValue, both shaped by dotShape.
                Box(
                    modifier = Modifier
                        .size(animatedWidth)
                        .border(
                            width = 1.dp,
                            color = it.type.color ?: it.type.colorValue,
                            shape = it.dotShape
                        )
                        .padding(all = 1.dp)
                        .clip(it.dotShape)
                        .background(color = it.type.colorValue))
            }

            // A label is shown only on the selected slot and only for series that enable dots.
            if (validBarCount == selectedIndex.intValue && it.showDots) {

                Column(
                    Modifier
                        .clipToBounds()
                        .zIndex(1f)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    with(LocalDensity.current) {
                        Spacer(
                            modifier = Modifier.height(
                                when (barHeight.size) {
                                    in 2..Int.MAX_VALUE -> {
                                        // With two or more series, a label goes 15dp below its
                                        // point when its offset exceeds the previous series'
                                        // offset by less than 40dp, and otherwise 16dp above. For
                                        // example, 100dp over 80dp differs by 20dp and gives
                                        // 115dp, while 150dp over 80dp gives 134dp. The first
                                        // series and single-series charts always go above.
                                        if (index != 0 &&
                                            (barHeight[index]?.toDp() ?: 0.dp) - (barHeight[index - 1]?.toDp()
                                                ?: 0.dp) < 40.dp
                                        ) {
                                            (barHeight[index]?.toDp() ?: 0.dp) + 15.dp
                                        } else {
                                            (barHeight[index]?.toDp() ?: 0.dp) - 16.dp
                                        }
                                    }

                                    else -> (barHeight[index]?.toDp() ?: 0.dp) - 16.dp
                                }
                            )
                        )
                    }
                    // Points are indexed directly, so this series must have a point at
                    // validBarCount.
                    BarLabel(
                        color = it.type.colorValue,
                        label = it.points[validBarCount].title,
                    )
                }
            }
        }
        if (constraintLayoutScope.helpersHashCode != previousHelpersHashCode) {
            // Runs after the composition commits, and only when the content changed the helper
            // hash captured before reset.
            SideEffect(onLayoutChanged)
        }
    }
}
