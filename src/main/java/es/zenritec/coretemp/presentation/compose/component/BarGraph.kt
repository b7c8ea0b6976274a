/*
 * Draws a bar chart in Compose: a legend row, two unit captions, then a fixed-height box where a
 * canvas drawn by xAxis sits under a horizontally scrolling row of animated, tappable bars. Each
 * bar's height is item.value times 156 dp, the same height as the canvas column, so a value of 1
 * reaches the canvas top. Selection lives in a remembered index that the parent clears by passing
 * an empty key, and taps and scroll activity go back to the parent through the two callbacks.
 * ChartLegend draws a colored swatch with a label, and TooltipChart draws a bordered card around
 * tooltip content.
 */
package es.zenritec.coretemp.presentation.compose.component

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.compose.model.BarChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.BarInfoDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ChartItemType
import kotlin.NoWhenBranchMatchedException

/**
 * Parameters are copied into local names and used through them below. selected only matters by
 * being empty or not, onLineSelected receives the scrolling flag, and onBarSelected receives the
 * tapped bar's title.
 */
@Composable
fun BarGraph(
    modifier: Modifier,
    barChartDisplayModel: BarChartDisplayModel,
    lineInfoChartDisplayModel: LineInfoChartDisplayModel,
    selected: String,
    onLineSelected: (Boolean) -> Unit,
    onBarSelected: (String) -> Unit
) {
    val graphBarData = barChartDisplayModel
    val lineData = lineInfoChartDisplayModel
    val resetKey = selected
    val onScrollActive = onLineSelected
    // The selected index survives recompositions. While the parent passes an empty key it is
    // forced back to 0 on every composition. For example, after a tap on bar 3 followed by an
    // empty key, the border moves back to bar 0.
    val selectedIndex = remember { mutableIntStateOf(0) }
    if (resetKey.isEmpty()) selectedIndex.intValue = 0

    // Bar type by declaration order: circle, rounded top, rectangle
    val roundedShape: Shape = when (graphBarData.roundType.ordinal) {
        // The match is on the ordinal rather than the enum constant, so reordering the enum
        // changes which shape each bar gets. Any ordinal above 2 throws while composing.
        0 -> CircleShape
        1 -> RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp)
        2 -> RectangleShape
        else -> throw NoWhenBranchMatchedException()
    }

    val density = LocalDensity.current
    val onPrimaryColor = MaterialTheme.colors.onPrimary
    // Resources.getFont exists only from API 26, so older devices load the same font through
    // ResourcesCompat.
    val typeface: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        LocalContext.current.resources.getFont(R.font.robotocondensed_regular)
    } else {
        ResourcesCompat.getFont(LocalContext.current, R.font.robotocondensed_regular)
    }
    // The Paint is remembered keyed only on density. A later change to the theme color or typeface
    // is not applied until density changes. Its 12 sp text size is converted to pixels because the
    // Paint works in raw pixels.
    val textFonts = remember(density) {
        Paint().apply {
            color = onPrimaryColor.hashCode()
            textAlign = Paint.Align.CENTER
            setTypeface(typeface)
            textSize = density.run { 12.sp.toPx() }
        }
    }

    // A fresh empty list is created on every composition and handed to xAxis. It is not
    // remembered.
    val horizontalLines = mutableListOf<HorizontalLine>()
    Column(
        modifier = modifier.padding(end = 3.dp).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /*LEGEND*/
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 7.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) { BarGraphFlowRowContent(lineData, graphBarData) }

        // Each caption takes half the width: line units on the left and bar units on the right.
        Row(
            modifier = Modifier
                .padding(start = 6.dp, top = 12.dp, end = 6.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = lineData.legendUnits,
                modifier = Modifier.weight(0.5f),
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                style = robotoCondensedTypography.h3
            )
            Text(
                text = graphBarData.legendUnits,
                modifier = Modifier.weight(0.5f),
                fontSize = 12.sp,
                textAlign = TextAlign.End,
                style = robotoCondensedTypography.h3
            )
        }
        Spacer(Modifier.height(25.dp))

        // The canvas column and the bar row both start at the top-start corner. The row is
        // declared later, so it is drawn over the canvas.
        Box(modifier = Modifier.height(195.dp), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(156.dp)
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    xAxis(
                        graphBarData = graphBarData,
                        horizontalLines = horizontalLines,
                        lineData = lineData,
                        textFonts = textFonts
                    )
                }
            }
            // isScrolling is copied from the scroll state during composition. The effect is keyed
            // on it, so onLineSelected gets false on first composition, true when a scroll starts
            // and false when it ends.
            val scrollState = rememberScrollState()
            var isScrolling by remember { mutableStateOf(false) }
            LaunchedEffect(isScrolling) { onScrollActive(isScrolling) }
            isScrolling = scrollState.isScrollInProgress
            // The horizontal padding is wider on tablets, 39 dp versus 30 dp. It is applied before
            // horizontalScroll, so it stays fixed while the bars scroll.
            Row(
                modifier = Modifier
                    .padding(horizontal = if (isTablet()) 39.dp else 30.dp)
                    .fillMaxWidth()
                    .height(185.dp)
                    .horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // index counts only BarInfoDisplayModel entries, so selectedIndex refers to a
                // position among bars, not among all items in data.
                graphBarData.data.filterIsInstance<BarInfoDisplayModel>().forEachIndexed { index, item ->
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                    ) {
                        // The target starts at 0. The effect flips it to true after the first
                        // composition, so each bar grows from 0 to item.value over 1000 ms. This
                        // happens once per bar slot, because the flag is remembered.
                        val animatedValue = remember { mutableStateOf(false) }
                        val animatedHeight by animateFloatAsState(
                            targetValue = if (animatedValue.value) item.value else 0f,
                            animationSpec = tween(durationMillis = 1000),
                            label = "height"
                        )
                        LaunchedEffect(true) { animatedValue.value = true }
                        ConstraintLayout(
                            modifier = Modifier.fillMaxHeight().width(50.dp),
                        ) {
                            val (bar, month) = createRefs()
                            // The animated fraction is scaled to the 156 dp canvas height. For
                            // example, value 0.5 gives 78 dp. The 20 dp bar sits inside the 50 dp
                            // column with 10 dp start and end margins.
                            Box(modifier = Modifier
                                .height((animatedHeight * 156).dp)
                                .constrainAs(ref = bar) {
                                    end.linkTo(parent.end, margin = 10.dp)
                                    start.linkTo(parent.start, margin = 10.dp)
                                    top.linkTo(parent.top, margin = 0.dp)
                                    bottom.linkTo(parent.bottom)
                                }
                                .width(20.dp)
                                .then(
                                    if (selectedIndex.value == index)
                                        Modifier.border(
                                            BorderStroke(
                                                1.dp,
                                                MaterialTheme.colors.onPrimary
                                            )
                                        )
                                    else Modifier
                                )
                                .background(graphBarData.type.colorValue, shape = roundedShape)
                                .clickable {
                                    // A tap stores this bar's position for the border and reports
                                    // its title. The index is cleared again only through an empty
                                    // key.
                                    selectedIndex.value = index
                                    onBarSelected(item.title)
                                }
                            )
                            Row(
                                modifier = Modifier.constrainAs(ref = month) {
                                    end.linkTo(parent.end, margin = 0.dp)
                                    start.linkTo(parent.start, margin = 0.dp)
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom, margin = 5.dp)
                                },
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Bottom,
                            ) {
                                // An empty title is replaced by a single space. Only the exact
                                // title "full" is drawn at 12 sp. Every other title gets 0 sp and
                                // takes no visible space, although it stays in the 30 dp slot.
                                Text(
                                    item.title.ifEmpty { " " },
                                    fontFamily = robotoCondensedTypography.body1.fontFamily,
                                    fontSize = if (item.title == "full") 12.sp else 0.sp,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier.width(30.dp),
                                    color = MaterialTheme.colors.onPrimary
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one legend entry: a 7 dp square filled with the item type's color, followed by the type's
 * label string resource.
 */
@Composable
fun ChartLegend(type: ChartItemType) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        Spacer(
            modifier = Modifier
                .width(7.dp)
                .height(7.dp)
                .background(type.colorValue, RoundedCornerShape(1.dp)))
        Text(
            text = stringResource(type.labelRes),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = robotoCondensedTypography.body1
        )
    }
}

/**
 * Draws a fixed 34 by 16 dp card with a rounded border in the given color.
 */
@Composable
fun TooltipChart(borderColor: Color, text: String) {
    Card(
        modifier = Modifier.border(1.dp, color = borderColor, RoundedCornerShape(5.dp))
            .size(34.dp, 16.dp)
    ) {
        // TooltipChartContent(text) returns a composable lambda, and the trailing parentheses
        // invoke it as the card's content.
        TooltipChartContent(text)()
    }
}
