/*
 * Draws a full-width row that shows a title, a right chevron and a bottom divider. Tapping the row
 * calls the optional onClick. An outer ConstraintLayout handles the click, padding and minimum
 * height. It holds one inner ConstraintLayout, capped at the tablet width, where the title,
 * divider and chevron are placed.
 */
package es.zenritec.coasts.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.theme.iconTint
import es.zenritec.coretemp.presentation.model.customview.SingleTextDisplayModel

@Composable
internal fun SingleTextItem(
    modifier: Modifier = Modifier,
    singleTextDisplayModel: SingleTextDisplayModel,
    onClick: (() -> Unit)?
) {

    // maxWidth is used only to cap the inner layout's width. marginSmall spaces the title from the
    // top and bottom.
    val maxWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val marginSmall = dimensionResource(id = R.dimen.default_x_small_margin)

    ConstraintLayout(
        modifier = modifier
            .clickable(
                enabled = onClick.isNotNull(),
                onClick = { onClick?.invoke() }
            )
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.default_med_dim),
                vertical = dimensionResource(R.dimen.zero_dp)
            )
            .defaultMinSize(
                minHeight = dimensionResource(id = R.dimen.old_section_recycler_list_height)
            )
    ) {

        val contentRef = createRef()

        // Inner layout fills the row but never grows beyond the tablet width.
        ConstraintLayout(
            modifier = Modifier.constrainAs(contentRef) {
                // Linking start and end while capping the width centres the inner layout when the
                // row is wider than maxWidth. The extra space is split evenly on both sides.
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints.atMost(maxWidth)
                // The inner layout takes the outer layout's full height, so the chevron and
                // divider track the row's real height.
                height = Dimension.fillToConstraints
            }
        ) {

            val (
                textRef,
                dividerRef,
                arrowRef
            ) = createRefs()

            // The Pair is only used to give local names to two theme values.
            val (
                titleStyle,
                linkColor
            ) = Pair(
                MaterialTheme.typography.body1,
                MaterialTheme.colors.onPrimary
            )

            Text(
                text = singleTextDisplayModel.title,
                color = linkColor,
                style = titleStyle,
                modifier = Modifier.constrainAs(textRef) {
                    // Equal margins above and below keep the title vertically centred.
                    top.linkTo(parent.top, margin = marginSmall)
                    bottom.linkTo(parent.bottom, margin = marginSmall)
                    start.linkTo(parent.start)
                    // The title ends where the chevron starts and fills the width between, so long
                    // titles wrap instead of running under the icon.
                    end.linkTo(arrowRef.start)
                    width = Dimension.fillToConstraints
                }
            )

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.card_vertical_double_margin_title_content)
                    )
                    .constrainAs(dividerRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                false
            )

            // The chevron is centred vertically at the end edge and tinted with iconTint.
            Image(
                painter = painterResource(id = R.drawable.icon_line_chevron_right),
                contentDescription = "arrow",
                modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size))
                    .constrainAs(arrowRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                colorFilter = ColorFilter.tint(iconTint),
            )
        }
    }
}
