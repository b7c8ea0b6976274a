/*
 * Builds the moon section inside a ConstraintLayout: a title, a caption beneath it, and below the
 * caption one of four things. That is loading placeholders, a horizontally scrolling row of day
 * items with faded edges, an error view, or nothing. MoonBoxConstraintContent is itself the
 * composable lambda, so the layout calls invoke, which places each child through the private
 * ConstrainScope helpers further down. Scrolling the row notifies scrollListener through a
 * LaunchedEffect. A difference in the scope's helper hash after the children are constrained is
 * reported through onLayoutChanged.
 */
package es.zenritec.moon.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import es.zenritec.moon.presentation.model.MoonInfoDisplayModel
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.composable.component.ErrorView
import es.zenritec.coretemp.presentation.compose.component.shimmer.MoonItemShimmer
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel

/**
 * Carries everything invoke needs as fixed constructor values, so each composition reads the same
 * scope, sizes, loading flag and wrapped model.
 */
class MoonBoxConstraintContent(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val horizontalPadding: Dp,
    private val captionOffset: Dp,
    private val showShimmer: Boolean,
    private val wrapModel: WrapDisplayModel<*>?,
    private val scrollListener: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Notify the content tracker
        state.value = Unit
        // Opens the group that endReplaceGroup closes at the end of invoke, so every child below
        // is composed inside it; the returned hash is kept for the comparison after all children
        // are constrained.
        val contentHash = resetConstraintLayout(scope, currentComposer, -1_461_238_845)

        with(scope) {
            val (titleRef, captionRef) = createRefs()
            val (listRef, errorRef, shimmerRef) = createRefs()

            Text(
                stringResource(R.string.night_sky_title),
                modifier = Modifier.constrainAs(titleRef) { titleConstraint(horizontalPadding) },
                style = MaterialTheme.typography.h1,
            )

            Text(
                stringResource(R.string.night_sky_caption),
                modifier = Modifier.constrainAs(captionRef) {
                    captionConstraint(titleRef, captionOffset)
                },
                style = MaterialTheme.typography.h3,
            )

            // Shared by the shimmer row and the day list, so both hang the same distance below the
            // caption.
            val listMargin = dimensionResource(R.dimen.moon_list_margin)
            // Loading takes precedence: while showShimmer is true, neither data nor error is
            // shown, even if wrapModel holds them.
            if (showShimmer) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .height(dimensionResource(R.dimen.moon_phase_list_height))
                        .constrainAs(shimmerRef) {
                            phaseListConstraint(captionRef, listMargin)
                        }.padding(horizontal = dimensionResource(R.dimen.default_med_dim)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A fixed count of five placeholders, independent of how many days later load.
                    repeat(5) {
                        MoonItemShimmer()
                    }
                }
            } else when {
                // Data is checked before error, so a model reporting both shows the list; a model
                // reporting neither leaves only the title and caption.
                WrapHelper.hasData(wrapModel) -> {
                    // The !! assertions and the cast throw unless a true hasData comes with a
                    // non-null model whose displayModel is a List; an empty list draws nothing
                    // below the caption.
                    val list = wrapModel!!.displayModel!! as List<*>
                    if (list.isNotEmpty()) {
                        // Remembered so the scroll position survives recompositions of this
                        // content.
                        val listState = rememberLazyListState()
                        // Reading the flag here makes it the effect's key, so the effect restarts
                        // each time scrolling starts or stops.
                        val isScrolling = listState.isScrollInProgress

                        LaunchedEffect(isScrolling) {
                            scrollStateEffect(listState, scrollListener)
                        }

                        // listDrawBlock caps the fade at half the row width so the gradient stops
                        // never cross; with a 300px row and a 40px fade the stops fall at 0,
                        // 0.133, 0.867 and 1.
                        val fadingEdgeGradientSize = dimensionResource(R.dimen.default_fading_edge_length_recycler_view)

                        // The offscreen layer confines the DstIn mask in listDrawBlock to the
                        // row's own pixels instead of clearing whatever is drawn behind the row.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth()
                                .height(dimensionResource(R.dimen.moon_phase_list_height))
                                .graphicsLayer(listGraphicsBlock
                                ).drawWithContent(listDrawBlock(fadingEdgeGradientSize)
                                ).constrainAs(listRef) {
                                    listAnchorConstraint(captionRef, listMargin)
                                },
                            state = listState,
                            contentPadding = PaddingValues(horizontal = horizontalPadding),
                            content = listItemsConstraint(list)
                        )
                    }
                }
                WrapHelper.hasError(wrapModel) -> {
                    // The click lambda captures this error and runs its action each time the view
                    // is clicked.
                    val error = wrapModel!!.error!!
                    ErrorView(
                        Modifier.fillMaxWidth()
                            .height(dimensionResource(R.dimen.moon_phase_list_height))
                            .constrainAs(errorRef) {
                                errorConstraint(captionRef)
                            },
                        false,
                        { error.action() },
                    )
                }
                else -> Unit
            }

            // Schedules onLayoutChanged only when the hash taken at the start differs from the
            // scope's helpers hash now; SideEffect defers the call until the composition is
            // applied.
            contentHash.takeIf { it != scope.helpersHashCode }?.let {
                SideEffect(onLayoutChanged)
            }
        }
        // Closes the group that resetConstraintLayout opened.
        currentComposer.endReplaceGroup()
    }
}

/** The title runs along the top of the box, inside the horizontal padding. */
private fun ConstrainScope.titleConstraint(horizontalPadding: Dp) {
    // Both sides are inset by horizontalPadding with fillToConstraints; with a 360dp parent and
    // 16dp padding the title is 328dp wide.
    top.linkTo(parent.top)
    start.linkTo(parent.start, horizontalPadding)
    end.linkTo(parent.end, horizontalPadding)
    width = Dimension.fillToConstraints
}

/** The caption sits [offset] below the title, as wide as it. */
private fun ConstrainScope.captionConstraint(title: ConstrainedLayoutReference, offset: Dp) {
    // Linking both sides to the title gives the caption exactly the title's width and inset.
    top.linkTo(title.bottom, offset)
    start.linkTo(title.start)
    end.linkTo(title.end)
    width = Dimension.fillToConstraints
}

/**
 * The shimmer and the list share MoonContentAnchorConstraint with the same margin, so the list
 * appears where the placeholders were.
 */
private fun ConstrainScope.phaseListConstraint(caption: ConstrainedLayoutReference, margin: Dp) =
    MoonContentAnchorConstraint(caption, margin).invoke(this)

private fun ConstrainScope.listAnchorConstraint(caption: ConstrainedLayoutReference, margin: Dp) =
    MoonContentAnchorConstraint(caption, margin).invoke(this)

/**
 * Unlike the shimmer and the list, the error view is anchored with MoonContentBottomConstraint and
 * takes no margin.
 */
private fun ConstrainScope.errorConstraint(caption: ConstrainedLayoutReference) =
    MoonContentBottomConstraint(caption).invoke(this)

/** Tells the box's listener when the user starts scrolling the days. */
private fun scrollStateEffect(listState: LazyListState, listener: () -> Unit) {
    // Reads the flag when the effect launches: a start of scrolling calls the listener once, and a
    // stop does nothing.
    if (listState.isScrollInProgress) listener.invoke()
}

/** Draws the list off screen, so [listDrawBlock] can fade its edges. */
private val listGraphicsBlock: GraphicsLayerScope.() -> Unit = {
    compositingStrategy = CompositingStrategy.Offscreen
}

/** Fades both horizontal edges of the list over [fadeLength]. */
private fun listDrawBlock(fadeLength: Dp): ContentDrawScope.() -> Unit = {
    drawContent()
    val fade = fadeLength.toPx().coerceAtMost(size.width / 2)
    drawRect(
        brush = Brush.horizontalGradient(
            0f to Color.Transparent,
            fade / size.width to Color.Black,
            1f - fade / size.width to Color.Black,
            1f to Color.Transparent,
        ),
        blendMode = BlendMode.DstIn,
    )
}

/** One [MoonInfoItem] per day. */
private fun listItemsConstraint(list: List<*>): LazyListScope.() -> Unit =
    LazyRowItems(list.filterIsInstance<MoonInfoDisplayModel>())
