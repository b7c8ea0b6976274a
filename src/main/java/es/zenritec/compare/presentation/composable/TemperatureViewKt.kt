/*
 * Draws one column of a forecast comparison grid: a date header above a divider, then three
 * fixed-size cells stacked below it, one for each model passed in. Each model's list of days or
 * hours is read at the same index i, so the three cells show three places for the same slot, and
 * the header text comes only from the first model's entry. A cell shows TemperatureItem for Data,
 * NoDataItem for Empty, and NullDataItem when the model or its entry at i is missing. Tapping a
 * Data cell sends that place's code, the slot time and type to navigate.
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

import es.zenritec.compare.presentation.model.DayOrHourType.Data
import es.zenritec.compare.presentation.model.DayOrHourType.Empty
import es.zenritec.compare.presentation.model.PoiAndDayOrHourDisplayModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography

import java.util.Locale

@Composable
fun TemperatureView(
        modifier: Modifier = Modifier,
        type: String,
        model1: PoiAndDayOrHourDisplayModel?,
        model2: PoiAndDayOrHourDisplayModel?,
        model3: PoiAndDayOrHourDisplayModel?,
        dp: Dp?,
        i: Int,
        navigate: ((Triple<String, String, String>) -> Unit)? = null) {
    // The header and all cells take their size from the same dimension resources, so rows line up
    // across columns, while the column itself can be resized through dp.
    val itemWidth = dimensionResource(R.dimen.comparator_item_width)
    val itemHeight = dimensionResource(R.dimen.comparator_item_height)
    val defaultXXLargeDim = dimensionResource(R.dimen.default_xx_large_dim)

    // getOrNull turns a null model, a null list or an i past the end into null, which later
    // selects NullDataItem instead of throwing; for example, with two entries and i = 2, the
    // result is null.
    val hourData1 = model1?.daysOrHours?.getOrNull(i)
    val hourData2 = model2?.daysOrHours?.getOrNull(i)
    val hourData3 = model3?.daysOrHours?.getOrNull(i)

    // The column falls back to itemWidth when dp is null.
    ConstraintLayout(
            modifier = modifier
                    .background(MaterialTheme.colors.surface)
                    .width(dp ?: itemWidth)
    ) {
        val (dateRef, dividerRef) = createRefs()
        val (dayOrHour1Ref, dayOrHour2Ref, dayOrHour3Ref) = createRefs()

        Text(
                modifier = Modifier
                        .constrainAs(ref = dateRef) {
                            top.linkTo(anchor = parent.top)
                            start.linkTo(anchor = parent.start)
                            end.linkTo(anchor = parent.end)
                            bottom.linkTo(anchor = dividerRef.bottom)
                        }
                        .width(width = itemWidth),
                text = if (hourData1.isNotNull() && hourData1 is Data) {
                    // Locale.ROOT keeps the uppercase mapping the same whatever the device
                    // language is.
                    hourData1.dayHourData.date.uppercase(locale = Locale.ROOT)
                } else {
                    ""
                },
                color = getColorFromAttr(attrColor = R.attr.lightDark),
                textAlign = TextAlign.Center,
                style = robotoCondensedTypography.body1.copy(fontWeight = FontWeight.Bold)
        )

        HorizontalDivider(
                modifier = Modifier
                        .constrainAs(ref = dividerRef) {
                            start.linkTo(anchor = parent.start)
                            end.linkTo(anchor = parent.end)
                            // This top margin sets the height of the header band, and the date
                            // text and all three cells hang off the divider's position.
                            top.linkTo(
                                    anchor = parent.top, margin =
                                    defaultXXLargeDim
                            )
                        },
                false
        )

        Box(
                modifier = Modifier
                        .width(width = itemWidth)
                        .height(height = itemHeight)
                        .constrainAs(ref = dayOrHour1Ref) {
                            // The first cell starts right under the divider, and each later cell
                            // links to the bottom of the one before, giving a vertical stack of
                            // three rows each itemHeight tall.
                            top.linkTo(anchor = dividerRef.bottom)
                            start.linkTo(anchor = parent.start)
                            end.linkTo(anchor = parent.end)
                        },
                contentAlignment = Alignment.TopStart,
        ) {
            // All three cases are covered here, but only Data gets a click handler, so empty and
            // missing cells are not tappable.
            when (hourData1) {
                is Data -> TemperatureItem(
                        modifier = Modifier.fillMaxSize().clickable {
                            // navigate is optional; when it is null, the cell still takes taps but
                            // does nothing. The Triple carries the place code, the slot time as a
                            // string, and this column's type.
                            navigate?.invoke(
                                    Triple(first = model1?.poi?.code!!,
                                    second = hourData1.dayHourData.time.toString(), third = type))

                        },
                        type = type,
                        dayHourData = hourData1.dayHourData
                )
                Empty -> NoDataItem(modifier = Modifier.fillMaxSize())
                null -> NullDataItem(modifier = Modifier.fillMaxSize())
            }
        }

        Box(
                modifier = Modifier
                        .width(width = itemWidth)
                        .height(height = itemHeight)
                        .constrainAs(ref = dayOrHour2Ref) {
                            // Linking to the first cell's bottom rather than the divider keeps the
                            // rows from overlapping.
                            top.linkTo(anchor = dayOrHour1Ref.bottom)
                            start.linkTo(anchor = parent.start)
                            end.linkTo(anchor = parent.end)
                        },
                contentAlignment = Alignment.TopStart,
        ) {
            // The branching is the same as in the first cell, but reads model2's entry at index i.
            when (hourData2) {
                is Data -> TemperatureItem(
                        modifier = Modifier.fillMaxSize().clickable {
                            navigate?.invoke(
                                    Triple(first = model2?.poi?.code!!,
                                            second = hourData2.dayHourData.time.toString(),
                                        third = type))
                        },
                        type = type,
                        dayHourData = hourData2.dayHourData
                )
                Empty -> NoDataItem(modifier = Modifier.fillMaxSize())
                null -> NullDataItem(modifier = Modifier.fillMaxSize())
            }
        }

        Box(
                modifier = Modifier
                        .width(width = itemWidth)
                        .height(height = itemHeight)
                        .constrainAs(ref = dayOrHour3Ref) {
                            top.linkTo(anchor = dayOrHour2Ref.bottom)
                            start.linkTo(anchor = parent.start)
                            end.linkTo(anchor = parent.end)
                        },
                contentAlignment = Alignment.TopStart,
        ) {
            // The third cell repeats the pattern with model3, and its top follows the second cell,
            // which completes the stack.
            when (hourData3) {
                is Data -> TemperatureItem(
                        modifier = Modifier.fillMaxSize().clickable {
                            navigate?.invoke(
                                    Triple(first = model3?.poi?.code!!,
                                            second = hourData3.dayHourData.time.toString(),
                                            third = type))
                        }, type = type,
                        dayHourData = hourData3.dayHourData
                )
                Empty -> NoDataItem(modifier = Modifier.fillMaxSize())
                null -> NullDataItem(modifier = Modifier.fillMaxSize())
            }
        }
    }
}
