/*
 * Renders one warning's detail layout inside a ConstraintLayout with two references. When isWide
 * is true, a column holding an optional title and the description sits at the top. The container
 * below it holds WarningDetailContent, which receives onClick. That container is composed in both
 * modes and is constrained beneath the column's reference, centred between the parent's sides.
 * hasTitle and isWide each choose between default_ignored_dim and default_x_large_dim for spacing.
 */
package es.zenritec.warnings.presentation.adapter.holder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.theme.Typography
import es.zenritec.warnings.presentation.model.WarningDisplayModel

@Composable
fun WarningDetailBox(
    modifier: Modifier = Modifier,
    warningDisplayModel: WarningDisplayModel,
    onClick: () -> Unit,
    hasTitle: Boolean,
    isWide: Boolean,
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // The two references are destructured from createRefs. titleOutCard is attached to a
        // composable only when isWide is true.
        val (titleOutCard, boxCardContainer) = createRefs()

        // Compact layouts skip the title and description column entirely, so only the container
        // below is composed.
        if (isWide) {
            // widthIn bounds the width between zero_dp and max_tablet_width, while
            // fillToConstraints spans the space between the 16dp side margins.
            Column(
                modifier = Modifier
                    .widthIn(
                        min = dimensionResource(id = R.dimen.zero_dp),
                        max = dimensionResource(id = R.dimen.max_tablet_width),
                    )
                    .constrainAs(titleOutCard) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        width = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
            ) {
                // Without a title, the column shows only the spacer and the description.
                if (hasTitle) {
                    Spacer(modifier = Modifier.size(size = dimensionResource(id = R.dimen.default_large_dim)))
                    // A null title is rendered as an empty string through orEmpty.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = warningDisplayModel.title.orEmpty(),
                        color = MaterialTheme.colors.onPrimary,
                        style = Typography.h2,
                    )
                }
                // This is the gap before the description: default_ignored_dim after a title,
                // default_x_large_dim otherwise. The description therefore keeps a top offset even
                // without the title's leading spacer.
                Spacer(
                    modifier = Modifier.size(
                        size = if (hasTitle) {
                            dimensionResource(
                                id = R.dimen.default_ignored_dim,
                            )
                        } else {
                            dimensionResource(
                                id = R.dimen.default_x_large_dim,
                            )
                        },
                    ),
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = warningDisplayModel.description,
                    color = MaterialTheme.colors.onPrimary,
                    style = Typography.body1,
                )
            }
        }

        // The container's top padding mirrors the spacer choice: default_ignored_dim when wide and
        // default_x_large_dim when not.
        BoxCardContainer(
            modifier = Modifier
                .widthIn(
                    min = dimensionResource(id = R.dimen.zero_dp),
                    max = dimensionResource(id = R.dimen.max_tablet_width),
                )
                .padding(
                    top = if (isWide) {
                        dimensionResource(id = R.dimen.default_ignored_dim)
                    } else {
                        dimensionResource(id = R.dimen.default_x_large_dim)
                    },
                )
                .constrainAs(ref = boxCardContainer) {
                    start.linkTo(parent.start)
                    // The container sits 32dp below the title column, and the 1dp bottom margin
                    // leaves a small gap above the parent's bottom edge.
                    top.linkTo(titleOutCard.bottom, margin = 32.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, margin = 1.dp)
                },
            padding = PaddingValues(horizontal = dimensionResource(id = R.dimen.default_x_med_dim)),
            shape = MaterialTheme.shapes.medium,
        ) {
            // Click handling is left to WarningDetailContent; this composable only passes onClick
            // through.
            WarningDetailContent(
                warningDisplayModel = warningDisplayModel,
                onClick = onClick,
            )
        }
    }
}
