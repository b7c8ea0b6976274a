/*
 * Draws an editorial section with three parts: a card background, a clickable header with a
 * chevron and a divider, and a content area. The content area shows a shimmer while loading, a
 * horizontal pager of editorial items with a text block for the current page once the data has
 * loaded, or an error view. EditorialBox lays these parts out in a ConstraintLayout and hands its
 * callbacks and padding to EditorialContent. EditorialContent holds the selected item in Compose
 * state; a LaunchedEffect refreshes it from the pager's current page, and the text block and its
 * click handlers read that state. The background, header, shimmer, error view and text block are
 * capped at max_tablet_width.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.ErrorView
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.theme.AppTypography
import es.zenritec.core.presentation.theme.DividerColor
import es.zenritec.core.presentation.theme.IconTintColor
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel

/**
 * Stacks the header over the content and draws the card behind both. The callbacks are renamed on
 * the way down: showBox becomes the content's loading flag and index its initial page.
 * onEditorialClick becomes its page-changed callback. onLinkClick becomes its onSelect, used for
 * item taps and the text block. onItemClick becomes its onLinkClick, which reaches only each
 * page's EditorialContentBox. onTitleClick fires on a tap anywhere on the header.
 */
@Composable
fun EditorialBox(
    showBox: Boolean,
    model: WrapDisplayModel?,
    index: Int,
    onEditorialClick: ((Int) -> Unit)?,
    editorialContentPadding: Triple<Int, Int, Int>,
    onLinkClick: ((EditorialContentDisplayModel) -> Unit)? = null,
    onItemClick: ((Int) -> Unit)? = null,
    onTitleClick: (() -> Unit)?
) {
    //Dimensions
    val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
    val spacerSize = dimensionResource(R.dimen.default_med_dim)
    // Fixed height of the header; because the content's top is linked to the header's bottom, this
    // also decides where the pager starts.
    val titleHeight = dimensionResource(R.dimen.editorial_content_title_box_title_height)
    //Section
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Refs
        val (box, title, viewPager) = createRefs()
        //Box
        BoxCardContainer(
            modifier = Modifier
                .constrainAs(box) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The card is linked to all four parent edges, so it spans the full height set
                    // by the header and content. fillToConstraints capped by atMost stretches it
                    // up to max_tablet_width. On wider screens it stays centred, because both
                    // horizontal links pull equally.
                    width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                    height = Dimension.fillToConstraints
                },
            padding = PaddingValues(dimensionResource(R.dimen.default_x_med_dim)),
            hasBorder = false
        ) {}
        //Title
        EditorialTitle(
            modifier = Modifier
                .height(titleHeight)
                .clickable {
                    // The clickable comes before the padding in the modifier chain, so the
                    // horizontal padding is part of the tap area too.
                    onTitleClick?.invoke()
                }
                .padding(start = spacerSize, end = spacerSize)
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The header starts spacerSize below the top of the card, inside the card's
                    // area.
                    top.linkTo(parent.top, margin = spacerSize)
                    width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                },
            title = stringResource(R.string.editorial_content_title)
        )
        EditorialContent(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = dimensionResource(R.dimen.editorial_content_min_height_item))
                .constrainAs(viewPager) {
                    // Only the top is constrained, so the content starts right under the header at
                    // the parent's start. It takes the full width from fillMaxWidth rather than
                    // the atMost cap. Its minimum height keeps the card from collapsing while the
                    // content is short or empty.
                    top.linkTo(title.bottom)
                },
            isLoading = showBox,
            initialPage = index,
            onPageChanged = onEditorialClick,
            padding = editorialContentPadding,
            wrapModel = model,
            onSelect = onLinkClick,
            onLinkClick = onItemClick
        )
    }
}

/**
 * Chooses one of three states: the shimmer while isLoading is true, the pager and text block when
 * the wrapper reports success with non-null data, or ErrorView when it reports an error. If none
 * of these hold, or success comes with null data, nothing is drawn inside the layout. On tablets
 * padding.first, read in pixels, sets both pager insets.
 */
@Composable
fun EditorialContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    initialPage: Int,
    onPageChanged: ((Int) -> Unit)? = null,
    padding: Triple<Int, Int, Int>,
    wrapModel: WrapDisplayModel?,
    onSelect: ((EditorialContentDisplayModel) -> Unit)?,
    onLinkClick: ((Int) -> Unit)?
) {
    //Dimensions
    val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
    val spacerSize = dimensionResource(R.dimen.default_med_dim)
    val sunSize = dimensionResource(R.dimen.default_x_large_dim)
    val temperatureSize = dimensionResource(R.dimen.default_large_dim)
    val smallMargin = dimensionResource(R.dimen.default_small_margin)
    //Section
    ConstraintLayout(
        modifier = modifier
    ) {
        // All three refs are created on every composition, though only the one for the current
        // state is attached to a child.
        val (errorGroup, loadingEditorialContent, viewPager) = createRefs()

        // isLoading takes priority: while it is true the wrapper is not inspected at all, so any
        // data or error it holds stays hidden.
        if (isLoading) {
            EditorialBoxShimmer(
                modifier = Modifier
                    .padding(horizontal = spacerSize)
                    .constrainAs(loadingEditorialContent) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                    }
            )
        } else {
            // Success is checked before error, so a wrapper for which both checks pass shows the
            // pager.
            if (WrapHelper.isSuccess(wrapModel)) {
                // The wrapper's data is cast to a nullable list of display models; a null result
                // skips the whole success layout.
                val list = wrapModel?.data as List<EditorialContentDisplayModel>?

                if (list != null) {
                    // initialPage is read only when the pager state is first created, so a later
                    // index from the caller does not move the pager. The page-count lambda reads
                    // list.size, so the count follows the current list.
                    val pagerState = rememberPagerState(initialPage = initialPage) { list.size }

                    // Starts as null, so on the first frame the category, title and description
                    // show empty text and taps on the text block do nothing until the effect below
                    // fills it in. It is remembered without keys, so it survives list changes and
                    // is simply overwritten by the effect.
                    var selectedItem: EditorialContentDisplayModel? by remember {
                        mutableStateOf(null)
                    }

                    // Keyed on currentPage and list, so this runs on first composition and again
                    // each time the settled page or the list changes. It keeps the text block below
                    // in step with the visible page and reports the new index to the caller.
                    LaunchedEffect(key1 = pagerState.currentPage, key2 = list) {
                        selectedItem = list[pagerState.currentPage]
                        onPageChanged?.invoke(pagerState.currentPage)
                    }

                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxHeight()
                            .constrainAs(viewPager) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.fillToConstraints
                            }
                    ) {
                        val (readMoreGroup, pagerContent) = createRefs()
                        // Vertical gap between the bottom of the pager and the top of the text
                        // block.
                        val editorialMargin = dimensionResource(R.dimen.editorial_content_margin)
                        // On tablets the pager is inset by the given padding (in pixels)
                        val startPadding = if (isTablet()) {
                            // Converts the pixel value to dp with the current density; for
                            // example, 48 px at density 2.0 gives 24.dp. On phones both sides fall
                            // back to sunSize instead.
                            with(LocalDensity.current) { padding.first.toDp() }
                        } else {
                            sunSize
                        }
                        val endPadding = if (isTablet()) {
                            with(LocalDensity.current) { padding.first.toDp() }
                        } else {
                            sunSize
                        }

                        // contentPadding shrinks each page by startPadding plus endPadding,
                        // leaving room at the edges where the neighbouring pages show, spaced
                        // apart by spacerSize. Each page passes its own taps straight to onSelect
                        // and onLinkClick.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.constrainAs(pagerContent) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top, margin = spacerSize)
                            },
                            contentPadding = PaddingValues(start = startPadding, end = endPadding),
                            pageSpacing = spacerSize
                        ) { index ->
                            EditorialContentBox(
                                model = list[index], onClick = onSelect, onLinkClick = onLinkClick
                            )
                        }

                        // Horizontal inset for the category, title and description:
                        // temperatureSize on tablets, zero on phones.
                        val readMoreMargin = if (isTablet()) temperatureSize else dimensionResource(R.dimen.zero_dp)

                        // The whole text block is one tap target that passes the currently
                        // selected item to onSelect; while selectedItem is null the tap is
                        // ignored.
                        ConstraintLayout(
                            modifier = Modifier
                                .clickable {
                                    selectedItem?.let { onSelect?.invoke(it) }
                                }
                                .constrainAs(readMoreGroup) {
                                    top.linkTo(pagerContent.bottom, margin = editorialMargin)
                                    start.linkTo(parent.start, margin = spacerSize)
                                    end.linkTo(parent.end, margin = spacerSize)
                                    width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                                }
                        ) {
                            val (title, description, category) = createRefs()
                            val readMore = createRef()

                            // The category, title and description form a vertical chain from the
                            // top of the block down to the link row, with smallMargin between
                            // consecutive texts. The category is kept to a single line.
                            Text(
                                text = selectedItem?.category ?: "",
                                modifier = Modifier.constrainAs(category) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start, margin = readMoreMargin)
                                    end.linkTo(parent.end, margin = readMoreMargin)
                                    width = Dimension.fillToConstraints
                                },
                                textAlign = TextAlign.Justify,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTypography.body1
                            )
                            // minLines and maxLines are both 3, so the title always takes exactly
                            // three lines of height whatever its length. This keeps the block the
                            // same size as pages change; longer text ends in an ellipsis.
                            Text(
                                text = selectedItem?.title ?: "",
                                modifier = Modifier.constrainAs(title) {
                                    top.linkTo(category.bottom, margin = smallMargin)
                                    bottom.linkTo(description.top)
                                    start.linkTo(parent.start, margin = readMoreMargin)
                                    end.linkTo(parent.end, margin = readMoreMargin)
                                    width = Dimension.fillToConstraints
                                },
                                textAlign = TextAlign.Justify,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                minLines = 3,
                                style = MaterialTheme.typography.h3
                            )
                            // Uses the same fixed three-line height as the title, for the same
                            // reason; its bottom is linked to the link row's top, closing the
                            // chain.
                            Text(
                                text = selectedItem?.description ?: "",
                                modifier = Modifier.constrainAs(description) {
                                    top.linkTo(title.bottom, margin = smallMargin)
                                    bottom.linkTo(readMore.top)
                                    start.linkTo(parent.start, margin = readMoreMargin)
                                    end.linkTo(parent.end, margin = readMoreMargin)
                                    width = Dimension.fillToConstraints
                                },
                                textAlign = TextAlign.Justify,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                minLines = 3,
                                style = MaterialTheme.typography.body1
                            )

                            // On tablets this resolves to temperatureSize, matching the text inset
                            // so the row's end lines up with the text above. On phones the row
                            // sits flush with the block's end.
                            val readMoreEndMargin =
                                if (isTablet()) readMoreMargin else dimensionResource(R.dimen.zero_dp)

                            // Has its own clickable with the same action as the enclosing block,
                            // so a tap on the row is handled here rather than by the outer
                            // handler.
                            Row(
                                modifier = Modifier
                                    .clickable {
                                        selectedItem?.let { onSelect?.invoke(it) }
                                    }
                                    .constrainAs(readMore) {
                                        // Pinned to the bottom end of the block; linked only
                                        // there, it keeps its own wrapped size.
                                        bottom.linkTo(parent.bottom)
                                        end.linkTo(parent.end, margin = readMoreEndMargin)
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(R.string.onboarding_read_more),
                                    color = MaterialTheme.colors.onSurface,
                                    style = MaterialTheme.typography.body1
                                )
                                Icon(
                                    painter = painterResource(R.drawable.icon_line_chevron_right),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(
                                            dimensionResource(R.dimen.default_icon_size)
                                        ),
                                    tint = IconTintColor
                                )
                            }
                        }
                    }
                }
            } else if (WrapHelper.isError(wrapModel)) {
                // Both non-null assertions throw if the wrapper or its error is null when this
                // branch is reached. The error's message becomes the error view's action text.
                val error = wrapModel!!.error!!
                ErrorView(
                    modifier = Modifier.constrainAs(errorGroup) {
                        top.linkTo(parent.top, margin = spacerSize)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                    }, actionText = error.message
                )
            }
        }

    }
}

/**
 * Draws the header: a row with the title text and a trailing chevron, then a full-width 2.dp
 * divider below it, spaced apart by default_x_med_dim. The caller supplies the size, click
 * handling and outer padding through modifier.
 */
@Composable
fun EditorialTitle(
    modifier: Modifier = Modifier,
    title: String
) {
    val spacerSize = dimensionResource(R.dimen.default_med_dim)
    Column(
        modifier = modifier, verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.default_x_med_dim)
        )
    ) {
        // This padding adds to the horizontal padding EditorialBox already puts on the modifier.
        // As a result, the text sits twice spacerSize in from the header's outer edges, and so
        // does the divider, which gets its own spacerSize inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacerSize, top = spacerSize, end = spacerSize),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width the chevron does not need, so the chevron
            // stays at the row's end. Text beyond three lines is cut off, with no ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f),
                color = MaterialTheme.colors.onSurface,
                maxLines = 3,
                style = MaterialTheme.typography.h2,
            )
            Icon(
                painter = painterResource(R.drawable.icon_line_chevron_right),
                contentDescription = "",
                modifier = Modifier
                    .size(
                        dimensionResource(R.dimen.default_icon_size)
                    ),
                tint = IconTintColor
            )
        }
        // Divider
        Divider(
            modifier = Modifier
                .padding(horizontal = spacerSize)
                .fillMaxWidth(),
            color = DividerColor,
            thickness = 2.dp
        )
    }
}
