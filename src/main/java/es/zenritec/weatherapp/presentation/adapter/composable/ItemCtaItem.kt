/*
 * Lays out one call-to-action row: an optional top divider, then a circular icon badge, a title
 * and a trailing chevron, inside a full-width column with medium horizontal padding. The model's
 * risk level drives three things at once: the badge background colour, the tint on the
 * server-loaded icon, and how the title text is built. When riskLevel is null, the icon keeps its
 * own colours and the title falls back to the model's string resource or plain title.
 */
package es.zenritec.weatherapp.presentation.adapter.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.clima.weatherapp.R

import es.zenritec.core.domain.extensions.hasValue
import es.zenritec.core.presentation.composable.component.CustomDivider
import es.zenritec.core.presentation.composable.component.ServerImage
import es.zenritec.core.presentation.theme.chevronTint
import es.zenritec.core.presentation.theme.defaultBackground
import es.zenritec.coretemp.presentation.model.customview.CtaDisplayModel

@Composable
fun CtaItem(
    modifier: Modifier = Modifier,
    ctaDisplayModel: CtaDisplayModel,
    showDivider: Boolean = false
) {

    // The same medium dimension serves as both the column's horizontal padding and the spacing
    // between badge, title and chevron.
    val defaultMedHorizontalPadding = dimensionResource(id = R.dimen.default_med_dim)
    val riskLevel = ctaDisplayModel.riskLevel
    val title = ctaDisplayModel.title

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = defaultMedHorizontalPadding
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // The divider is drawn above the row content, inside the horizontal padding, and without a
        // shadow.
        if (showDivider) {
            CustomDivider(
                modifier = Modifier.fillMaxWidth(),
                showShadow = false
            )
        }

        // weight(1f) lets the row take whatever column height remains after the optional divider.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(defaultMedHorizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Levels 1, 2 and 3 map to the low, medium and high warning colours. Any other value
            // that passes hasValue(), such as 5, gets C_500. When hasValue() is false, the badge
            // uses defaultBackground.
            val bgColor = if(riskLevel.hasValue()) {
                val color = when(riskLevel){
                    1 -> R.color.warnings_risk_low
                    2 -> R.color.warnings_risk_medium
                    3 -> R.color.warnings_risk_high
                    else -> R.color.C_500
                }
                colorResource(id = color)
            } else {
                defaultBackground
            }
            Box(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.default_icon_container_size))
                    .clip(CircleShape)
                    .background(bgColor),
                contentAlignment = Alignment.Center
            ) {
                // A null level leaves colorFilter null, so the image is drawn untinted. Level 3
                // tints with S_50, and every other level, such as 1 or 4, tints with I_500.
                val colorFilter = riskLevel?.let { level ->
                    ColorFilter.tint(
                        colorResource(
                            id = if(level == 3) R.color.S_50 else R.color.I_500
                        )
                    )
                }
                ServerImage(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.default_icon_size)),
                    imageId = ctaDisplayModel.imageId,
                    contentScale = ContentScale.None,
                    colorFilter = colorFilter
                )
            }
            // Warning CTAs build their title from the risk level; otherwise fall back to the resource title, then the plain title
            val cleanTitle = when{
                // For any non-null level other than 3, the model title is put before the warnings
                // label. For example, title "Rain" with level 2 gives "Rain " followed by the
                // warnings_title text.
                riskLevel != null && riskLevel != 3 -> "${title} ${stringResource(R.string.warnings_title)}"
                // Level 3 shows only the warnings label and drops the model title. A null level
                // yields null, so the elvis chain tries titleResId, then title, then an empty
                // string.
                riskLevel == 3 -> stringResource(R.string.warnings_title)
                else -> null
            } ?: ctaDisplayModel.titleResId?.let { resId -> stringResource(id = resId) } ?: title ?: ""

            // weight(1f) gives the text all the width left by the badge and the chevron, which
            // keeps the chevron at the row's end. Long titles are cut at three lines.
            Text(
                text = cleanTitle,
                modifier = Modifier
                    .weight(1f),
                maxLines = 3,
                style = MaterialTheme
                    .typography
                    .h5
            )
            Icon(
                painter = painterResource(R.drawable.icon_line_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.default_icon_size)),
                tint = chevronTint
            )
        }
    }
}
