/*
 * Draws a card with a title built from a month name, a middle section that depends on the wrapped
 * model, and a button that calls the caller's listener. A null model shows three shimmering
 * placeholder columns, a model with data shows its icons in a grid of two or three columns, and a
 * model with an error shows a retry view whose action comes from the model. shouldAddDivider
 * decides, for each column index, where addRowDivider draws a 1 dp vertical line. Rows are sized
 * with IntrinsicSize.Max so those lines stretch to the tallest cell in the row.
 */
package es.zenritec.historic.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.presentation.composable.component.CustomButton
import es.zenritec.core.presentation.composable.component.EmptyDataView
import es.zenritec.core.presentation.composable.component.ErrorView
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.theme.dividerColor
import es.zenritec.coretemp.presentation.compose.component.IconTextDetailItem
import es.zenritec.coretemp.presentation.extensions.shimmerEffect
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.historic.presentation.model.ClimatologyMonthDisplayModel

import java.time.ZonedDateTime

/**
 * The title and the button render in every state. When the model is non-null but neither hasData
 * nor hasError holds, nothing renders between them. A null listener makes the button do nothing,
 * and the error view's retry does nothing when model.error or its action is null.
 */
@Composable
fun ClimatologyCtaItem(
    modifier: Modifier = Modifier,
    model: WrapDisplayModel<ClimatologyMonthDisplayModel>?,
    padding: PaddingValues,
    listener: (() -> Unit)?
) {

    // The caller's modifier is applied first, and then the width is capped at the max_tablet_width
    // dimension, so the card never grows wider than that on large screens.
    BoxCardContainer(
        modifier = modifier.widthIn(0.dp, dimensionResource(id = R.dimen.max_tablet_width)),
        padding = padding
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.default_med_dim))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Falls back to the current month in the device's default time zone whenever the
            // model, its displayModel or its month is null, so the loading state still shows a
            // complete title.
            val monthName =
                model?.displayModel?.month
                    ?: DateHelper.capitalizedMonthName(
                        ZonedDateTime.now()
                    )
            Text(
                text = stringResource(id = R.string.historical_cta_title, monthName),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.default_med_dim)),
                style = MaterialTheme.typography.h2
            )

            if (model == null) {
                // IntrinsicSize.Max makes the row as tall as its tallest column, which gives the
                // fillMaxHeight dividers a finite height to fill.
                Row(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.default_med_dim))
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Loading placeholders while no data is available
                    repeat(3) {
                        // With three columns only index 1 passes the check, so the dividers drawn
                        // before and after it fall between the three placeholders and never at the
                        // outer edges.
                        if (shouldAddDivider(it, 3))
                            addRowDivider(Modifier.width(1.dp).fillMaxHeight())
                        Column(
                            modifier = Modifier
                                .weight(1f / 3)
                                .padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(5.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // A shimmering 32 dp circle and a 40 dp rounded bar fill the space
                            // that an icon and its text take once data arrives.
                            Spacer(
                                modifier = Modifier
                                    .padding(top = 10.dp)
                                    .size(32.dp)
                                    .clip(CircleShape)
                                    .shimmerEffect()
                            )
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .shimmerEffect()
                            )
                        }
                        if (shouldAddDivider(it, 3))
                            addRowDivider(Modifier.width(1.dp).fillMaxHeight())
                    }
                }
            } else if (WrapHelper.hasData(model)) {
                // This branch is reached only after WrapHelper.hasData(model) returned true. The
                // !! throws if displayModel is still null.
                val icons = model.displayModel!!.icons

                // An empty list must be caught here. Zero icons would pass the modulo test below
                // and give zero rows, so without this branch the card would render nothing between
                // the title and the button.
                if (icons.isEmpty()) EmptyDataView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.historic_card_weather_item_height)),
                ) else {
                    // Three columns only when the icon count divides by three, otherwise two.
                    // rowItems rounds up, so 6 icons give 3 columns by 2 rows and 5 icons give 2
                    // columns by 3 rows, the last cell left empty.
                    val columnsGrid = if (icons.size % 3 == 0) 3 else 2
                    // Integer ceiling division, so a partial last row still gets drawn. For
                    // example, 7 icons fail the divide-by-three test, take 2 columns and give (7 +
                    // 1) / 2 = 4 rows.
                    val rowItems = (icons.size + columnsGrid - 1) / columnsGrid
                    Column(
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.default_med_dim)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        repeat(rowItems) { row ->
                            Row(
                                modifier = Modifier.height(IntrinsicSize.Max),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Cells are filled row by row from index columnsGrid * row +
                                // column, so with 2 columns, row 1 column 0 reads icon 2. Past the
                                // end of the list, getOrNull yields null and the cell stays an
                                // empty column.
                                repeat(columnsGrid) { column ->
                                    val model = icons.getOrNull(columnsGrid * row + column)
                                    // With two columns the check holds for index 0 and index 1, so
                                    // every cell gets a divider on each side. Any column count
                                    // other than 2 or 3 returns false and draws no vertical lines.
                                    if (shouldAddDivider(column, columnsGrid))
                                        addRowDivider(Modifier.width(1.dp).fillMaxHeight())
                                    // Each cell keeps its 1/columnsGrid weight even when empty, so
                                    // the cells of a short last row line up with the rows above.
                                    Column(
                                        modifier = Modifier.weight(1f / columnsGrid),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) { model?.let { IconTextDetailItem(Modifier.fillMaxWidth(), it) } }
                                    if (shouldAddDivider(column, columnsGrid))
                                        addRowDivider(Modifier.width(1.dp).fillMaxHeight())
                                }
                            }
                            // Separators go only between rows, never after the last one. Each is a
                            // spacer, a full-width 1 dp line and another spacer of the same
                            // default_med_dim size.
                            if (row < rowItems - 1) {
                                Spacer(
                                    modifier = Modifier.size(dimensionResource(id = R.dimen.default_med_dim))
                                )
                                addRowDivider(Modifier.fillMaxWidth().height(1.dp))
                                Spacer(
                                    modifier = Modifier.size(dimensionResource(id = R.dimen.default_med_dim))
                                )
                            }
                        }
                    }
                }
            } else if (WrapHelper.hasError(model)) ErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.historic_card_weather_item_height)),
                false,
                onRetry = { model.error?.action?.invoke() },
            )
            CustomButton(
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.default_large_dim)),
                text = stringResource(id = R.string.historical_cta_button),
                onClick = { listener?.invoke() }
            )
        }
    }
}

// Dividers go between grid columns: around the middle one of three, beside each one of two
fun shouldAddDivider(
    indexRow: Int,
    columns: Int
): Boolean = ((columns == 3) && (indexRow % columns == 1)) ||
        ((columns == 2) && (indexRow % columns <= 1))

/**
 * Draws a Material divider in dividerColor at 30% opacity. The caller's modifier sets its size: 1
 * dp wide with full height for separators between columns, or full width and 1 dp high between
 * rows.
 */
@Composable
fun addRowDivider(
    modifier: Modifier
) {
    Divider(
        modifier = modifier,
        color = dividerColor.copy(alpha = .3f)
    )
}
