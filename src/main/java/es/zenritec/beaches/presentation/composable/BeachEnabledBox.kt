/*
 * Renders a card that lists beach detail items under a title, and caps the list at five rows while
 * collapsed whenever there are more than five. The caller owns the expansion state. The composable
 * only reads `expanded` and reports the requested next value through `onToggle`, so nothing
 * changes until the caller passes a new flag back in. A ConstraintLayout stacks four parts: the
 * title, a height-animated LazyColumn, an optional fade overlay, and a bottom toggle. The list's
 * bottom is linked to the toggle's top, so both branches constrain a `toggleExpand` reference,
 * either the clickable row or an empty Spacer.
 */
package es.zenritec.beaches.presentation.composable

import androidx.annotation.StringRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.times
import com.clima.weatherapp.R
import es.zenritec.beaches.presentation.model.BeachActiveDetailDisplayModel
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.theme.IconTint

/**
 * `count` is a string resource id used as the title text, not a number of items. When `onToggle`
 * is null, tapping the toggle does nothing.
 */
@Composable
fun BeachEnabledBox(
    modifier: Modifier = Modifier,
    items: ArrayList<BeachActiveDetailDisplayModel>,
    @StringRes count: Int,
    expanded: Boolean = false,
    onToggle: ((Boolean) -> Unit)? = null
) {
    // The same dimension serves as the title margins, the gap between title and list, and the
    // inner padding of the toggle row.
    val padding = dimensionResource(id = R.dimen.default_med_dim)
    // The list height is this per-row value multiplied by a row count, so the visible area matches
    // whole rows only when each row is this tall.
    val itemHeight = dimensionResource(id = R.dimen.enabled_item_height)
    BoxCardContainer(
        modifier,
        PaddingValues(dimensionResource(id = R.dimen.default_x_med_dim)),
        content = {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                // `gradientView` is constrained only while the fade overlay is composed, so that
                // reference is otherwise unused.
                val (title, list, gradientView, toggleExpand) = createRefs()
                Text(
                    text = stringResource(count),
                    modifier = Modifier.constrainAs(title) {
                        top.linkTo(parent.top, margin = padding)
                        start.linkTo(parent.start, margin = padding)
                        end.linkTo(parent.end, margin = padding)
                        width = Dimension.fillToConstraints
                    },
                    style = MaterialTheme.typography.h2
                )

                // While collapsed, at most five items are shown
                val listHeight = animateDpAsState(
                    targetValue =
                    if (!expanded && items.size > 5) {
                        // With 12 items and `expanded` false, the target is five row heights.
                        // Flipping `expanded` retargets to twelve, and the 500 ms tween animates
                        // between the two.
                        5 * itemHeight
                    } else {
                        // Covers both the expanded case and lists of five or fewer. An empty list
                        // gets a target height of zero.
                        items.size * itemHeight
                    },
                    animationSpec = tween(durationMillis = 500),
                    label = ""
                )

                // The LazyColumn's height comes from the animated value, not from its constraints,
                // and is read on every animation frame.
                LazyColumn(
                    Modifier
                        .height(listHeight.value)
                        .constrainAs(list) {
                            top.linkTo(title.bottom, margin = padding)
                            start.linkTo(parent.start)
                            bottom.linkTo(toggleExpand.top)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                ) {
                    items(items.size) {
                        // `last()` runs only inside an item, so an empty list never reaches it.
                        // `enabled` compares by equality with the last element, so the final row,
                        // and any row equal to it, receives false.
                        items[it].let { model ->
                            BeachEnabledItem(
                                item = model,
                                enabled = model != items.last()
                            )
                        }
                    }
                }
                // Uses the same condition as the height cap, so the overlay appears exactly when
                // rows are hidden.
                if (!expanded && items.size > 5) {
                    // With `startY` at positive infinity and `endY` at zero, the opaque surface
                    // colour sits at the bottom and fades to 20% alpha toward the top, blending
                    // the cut-off rows into the card.
                    val gradientColor = MaterialTheme.colors.surface
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(id = R.dimen.gradient_view_height))
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        gradientColor, gradientColor.copy(alpha = 0.2f)
                                    ),
                                    startY = Float.POSITIVE_INFINITY,
                                    endY = 0f
                                )
                            )
                            .constrainAs(gradientView) {
                                // Only the bottom edge is linked, so the overlay sits directly
                                // above the toggle and takes its width from `fillMaxWidth`.
                                bottom.linkTo(toggleExpand.top)
                            }
                    )
                }
                // With five or fewer items the height ignores `expanded`, so no toggle is offered.
                if (items.size > 5) {
                    // The chevron rotates from 0 to 180 degrees, pointing up while expanded.
                    val rotateState = animateFloatAsState(
                        targetValue = if (expanded) 180f else 0f,
                        label = ""
                    )
                    // A tap sends the negation of the current flag, for example false when
                    // expanded. The label and the rotation only change once the caller recomposes
                    // with the new value.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .constrainAs(toggleExpand) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.fillToConstraints
                            }
                            .clickable { onToggle?.invoke(!expanded) }
                    ) {
                        Row(
                            modifier = Modifier.padding(padding),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(
                                dimensionResource(id = R.dimen.default_small_margin)
                            )
                        ) {
                            Text(
                                text = stringResource(
                                    id = if (expanded) {
                                        R.string.see_less
                                    } else {
                                        R.string.see_more
                                    }
                                ),
                                style = MaterialTheme.typography.body1
                            )
                            Icon(
                                painter = painterResource(id = R.drawable.icon_line_chevron_down),
                                contentDescription = null,
                                modifier = Modifier
                                    .rotate(rotateState.value)
                                    .size(dimensionResource(id = R.dimen.default_x_large_dim)),
                                tint = IconTint
                            )
                        }
                    }
                } else {
                    // This empty Spacer keeps `toggleExpand` pinned to the parent bottom, so the
                    // list's bottom link still has a target when no toggle is shown.
                    Spacer(
                        modifier = Modifier.constrainAs(toggleExpand) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                    )
                }
            }
        }
    )
}
