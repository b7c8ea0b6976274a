/*
 * Draws one column of a three-way comparison grid for a single day or hour slot: a date header, a
 * divider, then three stacked cells of equal size, one per point of interest. Each cell takes the
 * entry at `position` from its poi's `daysOrHours` list. A Data entry shows precipitation or wind,
 * depending on `showPrecipitation`. An Empty entry shows NoDataItem, and a missing entry shows
 * NullDataItem. ConstraintLayout chains the parts top to bottom: header, divider, cell 1, cell 2,
 * cell 3. Taps on the first two cells report a Triple to `onItemClick`.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.compare.presentation.model.DayOrHourType
import es.zenritec.compare.presentation.model.PoiAndDayOrHourDisplayModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography

/**
 * `position` is one index shared by all three lists, so each row shows the same slot for a
 * different poi. `customWidth` changes only the outer column width; the header and cells keep the
 * width from the dimension resource.
 */
@Suppress(
    "VariableNaming", "MagicNumber", "NestedBlockDepth", "LongMethod", "LargeClass",
    "OutdatedGradleDependency"
)
@Composable
fun PrecipitationView(
    modifier: Modifier = Modifier,
    showPrecipitation: Boolean,
    poi1: PoiAndDayOrHourDisplayModel?,
    poi2: PoiAndDayOrHourDisplayModel?,
    poi3: PoiAndDayOrHourDisplayModel?,
    customWidth: Dp? = null,
    position: Int,
    onItemClick: ((Triple<String, String, String>) -> Unit)? = null
) {
    // Every cell uses the same resource width and height, so the three rows stack evenly.
    // `dividerPaddingTop` is the gap between the column top and the divider, which leaves room for
    // the header.
    val width: Dp = dimensionResource(R.dimen.comparator_item_width)
    val height: Dp = dimensionResource(R.dimen.comparator_item_height)
    val dividerPaddingTop = dimensionResource(R.dimen.default_xx_large_dim)
    // `getOrNull` and the safe calls turn a null poi, a null list or an out-of-range index into
    // null without throwing. For example, position 5 on a three-entry list gives null, which later
    // selects NullDataItem.
    val poi1Item: DayOrHourType? = poi1?.daysOrHours?.getOrNull(position)
    val poi2Item: DayOrHourType? = poi2?.daysOrHours?.getOrNull(position)
    val poi3Item: DayOrHourType? = poi3?.daysOrHours?.getOrNull(position)


    // When `customWidth` is null, the column falls back to the resource width; the theme surface
    // colour fills its background.
    ConstraintLayout(modifier = modifier
        .background(MaterialTheme.colors.surface)
        .width(customWidth ?: width)) {
        // These references tie the header, the divider and the three cells to the constraints
        // declared below.
        val (textDayRow, divider) = createRefs()
        val (constraintList1, constraintList2, constraintList3) = createRefs()
        // The header date comes from poi1 alone, uppercased. If poi1's entry is Empty or missing,
        // the header is blank even when poi2 or poi3 hold data for the slot.
        val dateStr: String =
            if (poi1Item.isNotNull() && poi1Item is DayOrHourType.Data) poi1Item.dayHourData.date.uppercase()
            else ""
        Text(dateStr,
            modifier = Modifier
                .constrainAs(textDayRow) {
                    // Linking the header's top to the parent and its bottom to the divider's
                    // bottom centres it vertically in the space above and around the divider.
                    bottom.linkTo(divider.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .width(width),
            color = getColorFromAttr(R.attr.lightDark),
            textAlign = TextAlign.Center,
            style = robotoCondensedTypography.body1.copy(fontWeight = FontWeight.Bold),
        )

        // The divider's top sits `dividerPaddingTop` below the parent top. It is the anchor for
        // the first cell.
        HorizontalDivider(
            Modifier
                .constrainAs(divider) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = dividerPaddingTop)
                },
            false
        )

        // The first cell hangs from the divider's bottom; the second and third cells chain from
        // it, so moving it moves them too.
        Box(
            modifier = Modifier.width(width).height(height).constrainAs(constraintList1) {
                top.linkTo(divider.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }, contentAlignment = Alignment.TopStart
        ) {
            // The when covers three cases: a Data entry, the Empty object and null. Only Data
            // carries `dayHourData` for the item views.
            when (poi1Item) {
                is DayOrHourType.Data -> {
                    // Both branches get the same data and the same click payload;
                    // `showPrecipitation` only decides which view renders it.
                    if (showPrecipitation) {
                        // The Triple holds the poi code, the entry time as a string, and "days" or
                        // "hours". "days" is chosen when `temperature.max` is non-null, so an
                        // entry with a max of 21 reports "days" and one without a max reports
                        // "hours".
                        PrecipitationItem(
                            Modifier
                                .fillMaxSize()
                                .clickable(onClick = {
                                    onItemClick?.invoke(
                                        Triple(
                                            poi1?.poi?.code!!,
                                            poi1Item.dayHourData.time.toString(),
                                            if (poi1Item.dayHourData.temperature.max.isNotNull()) "days" else "hours"
                                        )
                                    )
                                }),
                            poi1Item.dayHourData,
                        )
                    } else {
                        WindItem(
                            Modifier
                                .fillMaxSize()
                                .clickable(onClick = {
                                    onItemClick?.invoke(
                                        Triple(
                                            poi1?.poi?.code!!,
                                            poi1Item.dayHourData.time.toString(),
                                            if (poi1Item.dayHourData.temperature.max.isNotNull()) "days" else "hours"
                                        )
                                    )


                                }),
                            poi1Item.dayHourData,
                        )
                    }
                }
                // Empty means the list has an entry at this position but it carries no data. This
                // differs from null, where no entry was found at all.
                DayOrHourType.Empty -> {
                    NoDataItem(
                        Modifier
                            .fillMaxSize()
                    )
                }
                // Null covers a missing poi, a missing list, or a position past the list's end.
                null -> {
                    NullDataItem(
                        Modifier
                            .fillMaxSize()
                    )
                }
            }
        }
        // The second cell is anchored to the bottom of the first cell, which keeps the rows
        // stacked without overlap.
        Box(
            modifier = Modifier.width(width).height(height).constrainAs(constraintList2) {
                top.linkTo(constraintList1.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }, contentAlignment = Alignment.TopStart
        ) {
            // The branch logic is the same as the first cell's, but the payload takes its code and
            // time from poi2.
            when (poi2Item) {
                is DayOrHourType.Data -> {
                    if (showPrecipitation) {
                        PrecipitationItem(
                            Modifier
                                .fillMaxSize()
                                .clickable(onClick = {
                                    onItemClick?.invoke(
                                        Triple(
                                            poi2?.poi?.code!!,
                                            poi2Item.dayHourData.time.toString(),
                                            if (poi2Item.dayHourData.temperature.max.isNotNull()) "days" else "hours"
                                        )
                                    )
                                }),
                            poi2Item.dayHourData,
                        )
                    } else {
                        WindItem(
                            Modifier
                                .fillMaxSize()
                                .clickable(onClick = {
                                    onItemClick?.invoke(
                                        Triple(
                                            poi2?.poi?.code!!,
                                            poi2Item.dayHourData.time.toString(),
                                            if (poi2Item.dayHourData.temperature.max.isNotNull()) "days" else "hours"
                                        )
                                    )
                                }),
                            poi2Item.dayHourData,
                        )
                    }
                }
                DayOrHourType.Empty -> {
                    NoDataItem(
                        Modifier
                            .fillMaxSize()
                    )
                }
                null -> {
                    NullDataItem(
                        Modifier
                            .fillMaxSize()
                    )
                }
            }
        }
        // The third cell closes the chain below the second; nothing is constrained to its bottom.
        Box(
            modifier = Modifier.width(width).height(height).constrainAs(constraintList3) {
                top.linkTo(constraintList2.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }, contentAlignment = Alignment.TopStart
        ) {
            when (poi3Item) {
                is DayOrHourType.Data -> {
                    // Unlike the first two cells, these items get no clickable modifier, so taps
                    // on the third cell never call `onItemClick`.
                    if (showPrecipitation) {
                        PrecipitationItem(
                            Modifier
                                .fillMaxSize(),
                            poi3Item.dayHourData,
                        )
                    } else {
                        WindItem(
                            Modifier
                                .fillMaxSize(),
                            poi3Item.dayHourData,
                        )
                    }
                }
                // As in the other cells, Empty and null pick different placeholder views, so a
                // maintainer can tell an empty entry from a missing one.
                DayOrHourType.Empty -> {
                    NoDataItem(
                        Modifier
                            .fillMaxSize()
                    )
                }
                null -> {
                    NullDataItem(
                        Modifier
                            .fillMaxSize()
                    )
                }
            }
        }
    }
}
