/*
 * Renders a summary header for one flu period: a bold week label above a two-line date range,
 * stacked in a column inside a ConstraintLayout that spans the parent width. Both texts fall back
 * to an empty string when their data is missing, and a date formatting failure is reported to
 * Crashlytics instead of being thrown out of the composition.
 */
package es.zenritec.flu.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.flu.presentation.model.FluDisplayModel
import java.text.SimpleDateFormat

@Composable
fun FluResumeItem(
    modifier: Modifier = Modifier,
    data: FluDisplayModel.Resume,
) {
    val context = LocalContext.current
    val deltaMinWidth = dimensionResource(R.dimen.default_med_dim)
    val deltaSpacer = dimensionResource(R.dimen.default_small_margin)
    val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = deltaMinWidth)
    ) {
        val topRef = createRef()
        Column(
            modifier = Modifier
                .padding(bottom = deltaSpacer)
                .constrainAs(topRef) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // The column fills the space between its start and end links but never grows
                    // past max_tablet_width; because it is linked to both sides, it stays centred
                    // on wide screens.
                    width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // toInt() drops any fraction, so a week of 12.0 shows the week string followed by "
            // 12". A null week gives an empty line.
            Text(
                text = "${data.week?.let { stringResource(R.string.week) + " " + it.toInt() } ?: ""}",
                style = MaterialTheme.typography.body1.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                modifier = Modifier.fillMaxWidth(),
            )
            // Setting both minLines and maxLines to 2 keeps the height fixed whether the range is
            // shown or empty.
            Text(
                text = try {
                    // Start and end use separate patterns from resources with the same
                    // DateHelper.locale. Their outputs are joined with one space.
                    val dateFormatter = SimpleDateFormat(context.resources.getString(R.string.date_long_format_start), DateHelper.locale)
                    val dateFormatterEnd = SimpleDateFormat(context.resources.getString(R.string.date_long_format_end), DateHelper.locale)
                    if (data.dateStart == null || data.dateEnd == null) {
                        null
                    } else {
                        ("${dateFormatter.format(data.dateStart)} ${dateFormatterEnd.format(data.dateEnd)}")
                    }
                } catch (e: Exception) {
                    // An exception from building a formatter or formatting a date is recorded, and
                    // the text falls back to "".
                    Firebase.crashlytics.recordException(e)
                    null
                } ?: "",
                maxLines = 2,
                minLines = 2,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
