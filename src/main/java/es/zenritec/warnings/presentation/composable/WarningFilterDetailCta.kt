/*
 * Draws one clickable card row that sums up a group of warnings: a colored circle with an alert
 * icon, a count followed by a singular or plural severity label, and a trailing chevron. The
 * severity comes from the first element of the pair's list. It sets the circle color, the icon
 * variant and the label. The list size sets the count. Tapping anywhere on the row passes the same
 * pair back to onWarningSelected, and the row does not react to taps when that callback is null.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.clima.weatherapp.R

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.warnings.getWarningColor
import es.zenritec.coretemp.presentation.model.WarningDisplayModel

@Composable
fun WarningFilterDetailCta(
    modifier: Modifier = Modifier,
    warningDisplayModel: Pair<Int, List<WarningDisplayModel>>,
    onWarningSelected: ((Pair<Int, List<WarningDisplayModel>>) -> Unit)?
) {

    // A list with exactly one element selects the singular label strings below. Any other size
    // selects the plural ones.
    val totalElements = warningDisplayModel.second.size
    // The list must not be empty, because first() throws NoSuchElementException on an empty list.
    // The severities of the other elements are never read.
    val severityLevel = warningDisplayModel.second.first().severity

    BoxCardContainer(
        modifier = modifier,
        padding = PaddingValues(horizontal = dimensionResource(R.dimen.zero_dp)),
        shape = MaterialTheme.shapes.medium
    ) {
        // The click handler sits on the outer column, so the whole fixed-height area is the tap
        // target. When the callback is null, enabled is false, so the row neither responds to taps
        // nor shows click feedback.
        val mod = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.warning_cta_size))
            .clickable(enabled = onWarningSelected.isNotNull()) {
                // The callback gets the original pair unchanged, including its Int first
                // component, which this composable never reads.
                onWarningSelected?.let {
                    it(warningDisplayModel)
                }
            }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = mod
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.default_small_margin)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.size(
                        width = dimensionResource(R.dimen.default_xxx_large_dim),
                        height = dimensionResource(R.dimen.default_x4_large_dim)
                    ).align(alignment = Alignment.Top)
                ) {
                    // The parent column's fixed width and height bound this circle. The clip keeps
                    // the severity background inside the circular shape.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(
                                getWarningColor(severityLevel)
                            )
                    ) {
                        // Only severity 3 uses icon_line_alert, and every other value uses the
                        // dark variant. For example, severity 2 gives icon_line_alert_dark.
                        Image(
                            painter = painterResource(
                                if (severityLevel == 3) R.drawable.icon_line_alert
                                else R.drawable.icon_line_alert_dark
                            ),
                            contentDescription = stringResource(R.string.warnings_title)
                        )
                    }
                }

                // weight(1f) lets this text column take all the width left between the icon and
                // the chevron, which pushes the chevron to the row's end.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            dimensionResource(R.dimen.default_med_dim)
                                .let {
                                    PaddingValues(
                                        start = it,
                                        end = it,
                                    )
                                }
                        )
                ) {
                    // Severity 2 maps to the medium strings and 3 to the high strings, and any
                    // other value, such as 0 or 1, falls back to low. For example, severity 3 with
                    // 4 warnings picks filter_warning_type_high_title.
                    val warningString = stringResource(
                        when (severityLevel) {
                            2 -> {
                                if (totalElements == 1) {
                                    R.string.filter_warning_type_medium_title_singular
                                } else {
                                    R.string.filter_warning_type_medium_title
                                }
                            }
                            3 -> {
                                if (totalElements == 1) {
                                    R.string.filter_warning_type_high_title_singular
                                } else {
                                    R.string.filter_warning_type_high_title
                                }
                            }
                            else -> {
                                if (totalElements == 1)
                                    R.string.filter_warning_type_low_title_singular
                                else
                                    R.string.filter_warning_type_low_title
                            }
                        }
                    )

                    // The count comes first, then a space, then the label. Four high-severity
                    // warnings render as "4 " followed by the plural high title.
                    Text(
                        text = "$totalElements $warningString",
                        style = MaterialTheme.typography.h5
                    )
                }
                // The chevron has a null contentDescription, so accessibility services skip it. It
                // is tinted with the theme's onPrimary color.
                Image(
                    painter = painterResource(R.drawable.icon_line_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.default_icon_size)),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary)
                )
            }
        }
    }
}
