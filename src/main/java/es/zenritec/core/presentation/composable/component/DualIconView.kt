/*
 * Draws a full-width, surface-coloured row with a start icon button, a title over a subtitle, an
 * end icon button or an empty spacer, and up to two dividers under the subtitle. The outer
 * ConstraintLayout sets the row background, minimum height and whole-row click. The inner one
 * places the children against each other. Both icons stretch or centre between the title's top and
 * the subtitle's bottom, and the two texts fill the width left between the icons. Each icon button
 * is enabled only when its callback in the model has a value.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.hasValue
import es.zenritec.core.presentation.extensions.themeColor
import es.zenritec.core.presentation.model.DualIconDisplayModel
import es.zenritec.core.presentation.theme.appTypography

@Composable
fun DualIconView(
    modifier: Modifier = Modifier, dualIconDisplayModel: DualIconDisplayModel, onClick: (() -> Unit)? = null
) {
    val defaultSmallMargin = dimensionResource(R.dimen.default_small_margin)
    val defaultMedMargin = dimensionResource(R.dimen.default_med_dim)
    val defaultTextVerticalMargin = dimensionResource(R.dimen.dual_icon_text_vertical_margin)
    // The row stays clickable even when onClick is null; a tap then invokes nothing.
    ConstraintLayout(
        modifier
            .background(MaterialTheme.colors.surface)
            .defaultMinSize(minHeight = dimensionResource(id = R.dimen.default_title_cta_dim))
            .clickable { onClick?.invoke() }
            .fillMaxWidth()
    ) {
        ConstraintLayout(Modifier.fillMaxSize()) {
            // The references are created up front so that the icons can link to title and subtitle
            // before those Texts are declared.
            val (startIcon, subtitle, title, endIcon) = createRefs()
            val (divider, endDivider) = createRefs()

            IconButton(
                onClick = {
                    dualIconDisplayModel.onClick?.invoke()
                },
                modifier = Modifier
                    .width(dimensionResource(R.dimen.default_xxx_large_dim))
                    .constrainAs(startIcon) {
                        start.linkTo(parent.start, margin = defaultMedMargin)
                        top.linkTo(title.top)
                        bottom.linkTo(subtitle.bottom)
                        // With fillToConstraints the start button's height spans from the title's
                        // top to the subtitle's bottom, so it matches the height of both text
                        // lines.
                        height = Dimension.fillToConstraints
                    },
                enabled = dualIconDisplayModel.onClick.hasValue()
            ) {
                Icon(
                    painter = painterResource(dualIconDisplayModel.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size)),
                    tint = themeColor(R.attr.colorOnSurface),
                )
            }

            // A non-null count is passed to painterResource as the end icon's drawable. This icon
            // gets no tint, unlike the start icon, which is tinted with colorOnSurface.
            dualIconDisplayModel.count?.let {
                IconButton(
                    onClick = {
                        dualIconDisplayModel.secondaryOnClick?.invoke()
                    },
                    modifier = Modifier.constrainAs(endIcon) {
                        end.linkTo(parent.end)
                        top.linkTo(title.top)
                        bottom.linkTo(subtitle.bottom)
                    },
                    enabled = dualIconDisplayModel.secondaryOnClick.hasValue()
                ) {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size))
                    )
                }
            } ?: run {
                // The spacer still constrains endIcon, so the title's end link has a real anchor
                // at the parent's end when no end icon is shown.
                Spacer(Modifier.constrainAs(endIcon) {
                    end.linkTo(parent.end)
                    top.linkTo(title.top)
                    bottom.linkTo(subtitle.bottom)
                })
            }

            Text(
                text = dualIconDisplayModel.title,
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(startIcon.end, margin = defaultMedMargin)
                    // The title's width is the space between the start icon plus the medium margin
                    // and the end icon minus the small margin.
                    end.linkTo(endIcon.start, margin = defaultSmallMargin)
                    top.linkTo(parent.top, margin = defaultTextVerticalMargin)
                    width = Dimension.fillToConstraints
                },
                color = MaterialTheme.colors.onSurface,
                style = appTypography.h3
            )

            // A null subtitle becomes an empty string, so the subtitle reference is always laid
            // out for the icons' bottom links.
            Text(
                text = dualIconDisplayModel.subtitle.orEmpty(),
                modifier = Modifier.constrainAs(subtitle) {
                    top.linkTo(title.bottom)
                    start.linkTo(title.start)
                    end.linkTo(title.end)
                    width = Dimension.fillToConstraints
                },
                color = MaterialTheme.colors.onSurface,
                style = appTypography.body1
            )

            // Optional dividers below the subtitle, toggled by the first two flags
            if (dualIconDisplayModel.flags.firstOrNull() == true) {
                // An empty flags list gives null here, which compares unequal to true, so no
                // divider is drawn.
                CustomDivider(Modifier.constrainAs(divider) {
                    start.linkTo(parent.start, margin = defaultMedMargin)
                    end.linkTo(parent.end, margin = defaultMedMargin)
                    top.linkTo(subtitle.bottom, margin = defaultTextVerticalMargin)
                    width = Dimension.fillToConstraints
                }, false)
            }

            // getOrNull(1) skips this divider when flags has fewer than two entries. The divider
            // sits 28.dp below the subtitle and ends 1.dp from the parent, while the first divider
            // uses defaultTextVerticalMargin and medium margins on both sides.
            if (dualIconDisplayModel.flags.getOrNull(1) == true) {
                CustomDivider(Modifier.constrainAs(endDivider) {
                    start.linkTo(parent.start, margin = defaultMedMargin)
                    end.linkTo(parent.end, margin = 1.dp)
                    top.linkTo(subtitle.bottom, margin = 28.dp)
                    width = Dimension.fillToConstraints
                }, false)
            }
        }
    }
}
