/*
 * Composables for a news block that shows a loading placeholder, up to two news items or an error
 * view, depending on a loading flag and a wrapped model. EditorialBox puts EditorialContent inside
 * a full-width container with the surface color, capped at a tablet width. EditorialContent then
 * picks one state. NewsList draws each item through NewsContent and ends with a see-more row that
 * runs the action callback, while tapping an item passes that item to onSelect.
 * EditorialListShimmer lays out two placeholder rows and a centered bar, in step with the two
 * items and see-more row of the loaded list. The JvmName annotation sets the class name Java
 * callers see for these top-level functions.
 */
@file:JvmName("EditorialBoxCarrouselKt")

package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.clima.weatherapp.R

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.ErrorView
import es.zenritec.core.presentation.theme.accentColor
import es.zenritec.core.presentation.theme.iconColor
import es.zenritec.coretemp.presentation.extensions.shimmerEffect
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel

/**
 * Outer container. Background and fillMaxWidth are added after the caller's modifier, so the
 * surface color spans the full width while the content inside stays capped.
 */
@Composable
fun EditorialBox(
    modifier: Modifier,
    isLoading: Boolean,
    model: WrapDisplayModel<Any?>?,
    onSelect: (EditorialContentDisplayModel) -> Unit,
    action: () -> Unit
) {
    // Read through dimensionResource, so the cap follows whatever value the current resource
    // configuration defines.
    val maxWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val background = modifier.background(
        color = MaterialTheme.colors.surface,
    ).fillMaxWidth()
    ConstraintLayout(modifier = background) {
        val content = createRef()
        EditorialContent(
            modifier = Modifier
                .widthIn(max = maxWidth)
                .constrainAs(content) {
                    // Linking both start and end to the parent centers the width-capped content on
                    // screens wider than the cap, and the top link pins it to the top edge.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            isLoading = isLoading,
            model = model,
            onSelect = onSelect,
            action = action
        )
    }
}

/**
 * Picks one state in a fixed order. isLoading wins even when the model already has data or an
 * error, and data wins over an error. When none apply, the Box stays empty.
 */
@Composable
fun EditorialContent(
    modifier: Modifier,
    isLoading: Boolean,
    model: WrapDisplayModel<Any?>?,
    onSelect: (EditorialContentDisplayModel) -> Unit,
    action: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        when {
            isLoading -> EditorialListShimmer(
                modifier = Modifier
                    .fillMaxWidth()
            )

            // Only the first two news items are shown
            WrapHelper.hasData(model) ->
                (model?.displayModel as List<EditorialContentDisplayModel>?)
                    ?.take(2)?.let {
                        // displayModel is cast to a list and cut with take(2); for example, five
                        // items show as the first two. If displayModel is null, the ?.let skips
                        // drawing and the box stays empty.
                        NewsList(
                            modifier = Modifier
                                .fillMaxWidth(),
                            list = it,
                            onSelect = onSelect,
                            action = action
                        )
                    }
            WrapHelper.hasError(model) ->
                model?.error?.let {
                    // Retry calls action on the error object itself, not the action parameter,
                    // which is a plain function with no receiver. A null error draws nothing.
                    ErrorView(
                        Modifier
                            .fillMaxSize()
                            .height(dimensionResource(R.dimen.editorial_content_shimmer_list_height)),
                        false,
                        { it.action() }
                    )
                }
        }
    }
}


/**
 * Grey shimmering blocks shown while isLoading is true, using the same small-margin spacing as
 * NewsList.
 */
@Composable
fun EditorialListShimmer(modifier: Modifier) {
    Column(
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.default_small_margin)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin)),
        horizontalAlignment = Alignment.Start
    ) {
        // One placeholder row for each of the two items EditorialContent can show, and each row is
        // followed by a divider.
        repeat(2) {
            Row(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.default_med_dim))
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin))
            ) {
                // Square image placeholder sized by the carrousel-height dimension. The 45dp and
                // 25dp bars beside it share the remaining width through weight(1f).
                Spacer(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.editorial_content_shimmer_carrousel_height))
                        .clip(RoundedCornerShape(8.dp))
                        .shimmerEffect()
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_x_small_margin)),
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .shimmerEffect()
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .shimmerEffect()
                    )
                }
            }
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth(),
                    false
                )
        }
        // Centered 138dp bar standing in for the see-more row. align is available here because
        // this call sits in the outer Column's scope.
        Spacer(
            modifier = Modifier
                .width(138.dp)
                .height(dimensionResource(R.dimen.item_box_value_size))
                .clip(RoundedCornerShape(8.dp))
                .align(alignment = Alignment.CenterHorizontally)
                .shimmerEffect()
        )
    }
}
/**
 * Header in which the whole column, title row and underline alike, is clickable and runs action.
 * The title takes the width left over by the chevron through weight and wraps to at most three
 * lines.
 */
@Composable
fun EditorialTitleContent(
    modifier: Modifier,
    action: () -> Unit,
    title: String
) {
    val paddingTop = dimensionResource(id = R.dimen.default_x_med_dim)
    val padding = dimensionResource(id = R.dimen.default_med_dim)
    Column(
        modifier = modifier
            .clickable(
                enabled = true,
                onClick = { action() }
            ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.default_x_med_dim)
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = padding,
                    top = paddingTop,
                    end = padding
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                modifier = Modifier.weight(
                    weight = 1f
                ),
                color = MaterialTheme.colors.onPrimary,
                text = title,
                maxLines = 3,
                style = MaterialTheme.typography.h2,
            )
            Icon(
                painter = painterResource(id = R.drawable.icon_line_chevron_right),
                contentDescription = "",
                modifier = Modifier.size(
                    dimensionResource(
                        id = R.dimen.default_icon_size
                    )
                ),
                tint = iconColor
            )
        }
        // Accent underline, 2dp thick, with the same horizontal padding as the title row so their
        // edges line up.
        Divider(
            modifier = Modifier
                .padding(
                    horizontal = padding
                )
                .fillMaxWidth(),
            color = accentColor,
            thickness = 2.dp
        )
    }
}

/**
 * One tappable item. A tap passes this same model back to onSelect so the caller knows which item
 * was chosen.
 */
@Composable
fun NewsContent(
    modifier: Modifier,
    model: EditorialContentDisplayModel,
    onSelect: (EditorialContentDisplayModel) -> Unit
) {
    val heightImage = dimensionResource(id = R.dimen.default_x_small_margin)
    val padding = dimensionResource(id = R.dimen.default_small_margin)

    // NewsContentConstraintLayout receives a remembered state, this ConstraintLayout scope, an
    // empty lambda, the model and the two dimensions. Its result is then invoked right away inside
    // this layout.
    ConstraintLayout(modifier = modifier.clickable(
        enabled = onSelect.isNotNull(),
        onClick = {
            onSelect(model)
        }
    )) {
        // the item's image, title and description
        NewsContentConstraintLayout(remember { mutableStateOf(Unit) }, this, {}, model, heightImage, padding)()
    }
}

/**
 * Draws every item it receives, in list order, each with the same onSelect. The limit of two is
 * set by EditorialContent, not here.
 */
@Composable
fun NewsList(
    modifier: Modifier,
    list: List<EditorialContentDisplayModel>,
    onSelect: (EditorialContentDisplayModel) -> Unit,
    action: () -> Unit
) {
    val padding = dimensionResource(R.dimen.default_med_dim)
    val paddingTop = dimensionResource(R.dimen.default_small_margin)
    Column(
        modifier = modifier
            .padding(
                horizontal = padding,
                vertical = paddingTop
            ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.default_small_margin)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        list.forEach {
            NewsContent(
                modifier = Modifier
                    .fillMaxWidth(),
                model = it,
                onSelect = onSelect
            )
        }
        // See-more row. Only the text and chevron are clickable, and a tap runs action, the same
        // callback passed down from EditorialBox.
        Row(
            modifier = Modifier
                .clickable(enabled = true, onClick = { action() }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(R.string.see_more_news),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1,
            )
            Icon(
                painter = painterResource(R.drawable.icon_line_chevron_right),
                contentDescription = "",
                modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size)),
                tint = accentColor
            )
        }
    }
}

/**
 * Passes every argument unchanged to EditorialBox, so both entry points render the same states and
 * call the same callbacks.
 */
@Composable
fun EditorialBoxList(
    modifier: Modifier,
    isLoading: Boolean,
    model: WrapDisplayModel<Any?>?,
    onSelect: (EditorialContentDisplayModel) -> Unit,
    action: () -> Unit
) {
    EditorialBox(
        modifier = modifier,
        isLoading = isLoading,
        model = model,
        onSelect = onSelect,
        action = action
    )
}
