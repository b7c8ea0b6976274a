/*
 * Shows a card of recommendations for one warning severity level. The integer severity is mapped
 * once to a pair of string resources, a level title and a recommendation text, and both texts
 * below read from that pair. The layout is a bold heading, a divider, a row with a circular dot
 * coloured by getWarningColor beside the uppercase level title, and the recommendation paragraph
 * under it. Severities other than 1, 2 and 3 still draw the card, with the no-risk title and an
 * empty recommendation.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.core.presentation.warnings.getWarningColor

/**
 * The caller's modifier goes only to the outer card container, and inner elements build their own
 * modifiers. The values padding defaults to the zero_dp dimension resource.
 */
@Composable
fun WarningRecommendation(
    modifier: Modifier,
    severity: Int,
    values: PaddingValues = PaddingValues(dimensionResource(id = R.dimen.zero_dp))
) {
    // The card shape comes from the theme's medium shape, so a theme change alters every
    // recommendation card.
    BoxCardContainer(modifier, values, MaterialTheme.shapes.medium) {
        // Severity level to (title, recommendation) string resources
        val warningRecommendation = when (severity) {
            // For example, severity 2 gives the medium title with the important recommendation,
            // while 0, 4 or a negative value gives null.
            1 -> R.string.filter_warning_type_low_title_singular to R.string.warnings_severity_risk_recommendation
            2 -> R.string.filter_warning_type_medium_title_singular to R.string.warnings_severity_important_recommendation
            3 -> R.string.filter_warning_type_high_title_singular to R.string.warnings_severity_extreme_recommendation
            else -> null
        }

        // spacedBy puts the small margin between the heading, divider, severity row and
        // recommendation, with no space before the first or after the last.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.default_small_margin),
                    vertical = dimensionResource(id = R.dimen.default_med_dim)
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.default_small_margin)
            )
        ) {
            Text(
                text = stringResource(id = R.string.warnings_detail_aemet_recommendations),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onPrimary
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = R.dimen.default_small_margin)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A Spacer of equal width and height with a CircleShape background draws a filled
                // dot. It is drawn for every severity, even one with no mapped pair.
                Spacer(
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.default_med_dim))
                        .background(
                            getWarningColor(severity),
                            CircleShape
                        )
                )
                // When the pair is null the no-risk title is used, and uppercase() runs after that
                // fallback, so both cases show in capitals.
                Text(
                    text = (warningRecommendation?.first?.let { stringResource(id = it) } ?:
                        stringResource(id = R.string.warnings_severity_no_risk_title)).uppercase(),
                    style = robotoCondensedTypography.body1.copy(fontWeight = FontWeight.Bold)
                )
            }

            // For an unmapped severity this Text still composes with an empty string, so the
            // column keeps a spaced slot below the row.
            Text(
                text = warningRecommendation?.second?.let { stringResource(id = it) } ?: "",
                style = MaterialTheme.typography.body1
            )
        }


    }
}
