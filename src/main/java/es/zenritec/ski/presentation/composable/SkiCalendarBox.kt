/*
 * Renders a card that shows a title and a start and an end date, each in a row with a calendar
 * icon. SkiCalendarBox places a BoxCardContainer in a full-width ConstraintLayout. A nested
 * ConstraintLayout inside the card stacks the title and two CalendarItem rows from top to bottom.
 * CalendarItem pairs the icon with a column holding a label from a string resource and the date
 * text as given. The dates arrive as ready strings and are shown without parsing.
 */
package es.zenritec.ski.presentation.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.iconColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography

@Composable
fun SkiCalendarBox(modifier: Modifier = Modifier,
                   @StringRes titleRes: Int,
                   startDate: String, endDate: String, paddingValues: PaddingValues) {
    // The same dimension is used for the title's top margin, the start row's top margin and the
    // side margins of every child. CalendarItem reuses it as its own padding.
    val padding = dimensionResource(R.dimen.default_med_dim)
    val widthContainer = dimensionResource(R.dimen.max_tablet_width)
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()){
        val boxContainer = createRef()
            BoxCardContainer(
                modifier = Modifier
                    .constrainAs(boxContainer){
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // The card spans the width between the parent edges but is capped at
                        // max_tablet_width. Because both edges are linked to the parent, a wider
                        // screen leaves the capped card centred by the default bias.
                        width = Dimension.fillToConstraints.atMost(widthContainer)
                    },padding = paddingValues) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth(),){
                    // The three references form one vertical chain: the title, then the start row
                    // below it, then the end row below that.
                    val (textTitle, startCalendar, endCalendar) = createRefs()
                    Text(
                        modifier = Modifier
                            .constrainAs(textTitle){
                                top.linkTo(parent.top, margin = padding)
                                start.linkTo(parent.start, margin = padding)
                                end.linkTo(parent.end, margin = padding)
                                // With fillToConstraints, the title takes exactly the width
                                // between its start and end margins, so long titles wrap instead
                                // of overflowing.
                                width = Dimension.fillToConstraints
                            },
                        text = stringResource(titleRes),
                        style = MaterialTheme.typography.h2
                    )
                    CalendarItem(
                        modifier = Modifier
                            .constrainAs(startCalendar){
                                top.linkTo(textTitle.bottom, margin = padding)
                                start.linkTo(parent.start, margin = padding)
                                end.linkTo(parent.end, margin = padding)
                                width = Dimension.fillToConstraints
                            },
                        textRes = R.string.ski_info_calendar_start,
                        text = startDate
                    )
                    CalendarItem(
                        modifier = Modifier
                            .constrainAs(endCalendar){
                                // No top margin is needed here, because each CalendarItem already
                                // adds vertical padding of default_med_dim. The gap between the
                                // two rows is therefore that dimension twice: the start row's
                                // bottom padding plus the end row's top padding.
                                top.linkTo(startCalendar.bottom)
                                start.linkTo(parent.start, margin = padding)
                                end.linkTo(parent.end, margin = padding)
                                width = Dimension.fillToConstraints
                            },
                        textRes = R.string.ski_info_calendar_end,
                        text = endDate
                    )
                }
            }
    }
}

@Composable
fun CalendarItem(modifier: Modifier, @StringRes textRes: Int, text: String){
    // The caller's modifier carries the constraints, and the vertical padding is added on top of
    // it. The icon and the text column are centred vertically against each other.
    Row(
        modifier = modifier
            .padding(vertical = dimensionResource(id = R.dimen.default_med_dim)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.default_icon_size)),
            painter = painterResource(id = R.drawable.icon_calendar),
            tint = iconColor,
            contentDescription = "calendar"
        )
        // fillMaxWidth inside the Row makes the column take the width left after the icon. The
        // horizontal padding keeps the text away from the icon and from the row's end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.default_med_dim)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label's colour is looked up from the darkWithAlpha theme attribute rather than a
            // fixed colour.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(textRes),
                color = getColorFromAttr(R.attr.darkWithAlpha),
                style = robotoCondensedTypography.body1
            )
            // The date string is shown exactly as passed in by SkiCalendarBox.
            Text(
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h5,
                text = text
            )
        }

    }
}
