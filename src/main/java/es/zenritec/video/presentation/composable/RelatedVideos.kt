/*
 * Draws the "next videos" section of a video screen. RelatedVideos shows a heading over a lazy
 * list of NextVideo rows, and each row has a thumbnail with a duration badge, an optional viewed
 * overlay and the title. RelatedVideoShimmer draws the same heading over eight placeholder bars of
 * the same height while loading. RelatedVideos stores the first visible index and offset when a
 * row is clicked, and scrolls back to them each time a new list value arrives.
 */
package es.zenritec.video.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.ServerImageWithListener
import es.zenritec.core.presentation.theme.overlayBackgroundColor
import es.zenritec.core.presentation.theme.overlayTextColor
import es.zenritec.coretemp.presentation.extensions.shimmerEffect
import es.zenritec.video.presentation.model.RelatedVideoDisplayModel
import kotlinx.coroutines.launch

/**
 * Builds one 80dp-high row: the thumbnail area is capped at 134dp wide, and the title fills the
 * space to its right.
 */
@Composable
fun NextVideo(
    modifier: Modifier,
    video: RelatedVideoDisplayModel,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ConstraintLayout lets the badge and overlay sit on top of the image in the same box; its
        // height follows the 80dp row.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .widthIn(max = 134.dp)
        ) {
            // The viewed reference is only used when video.showed is true.
            val (image, duration, viewed) = createRefs()
            // The image is centred on all four sides, and FillHeight scales it to the 80dp height;
            // the 5dp clip matches the overlay's corners.
            ServerImageWithListener(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(5.dp))
                    .constrainAs(image) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                alternativeText = video.title,
                imageUrl = video.image,
                contentScale = ContentScale.FillHeight
            )
                // Declared after the image so it draws above it, pinned 8dp from the thumbnail's
                // top and end edges; the 40dp minimum width keeps short durations from shrinking
                // the badge.
                Row(
                    modifier = Modifier
                        .defaultMinSize(minWidth = 40.dp)
                        .height(18.dp)
                        .background(overlayBackgroundColor, RoundedCornerShape(3.dp))
                        .constrainAs(duration) {
                            top.linkTo(parent.top, margin = 8.dp)
                            end.linkTo(parent.end, margin = 8.dp)
                        }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.default_small_margin)),
                        text = video.duration,
                        style = MaterialTheme.typography.body1.copy(fontSize = 10.sp),
                        color = overlayTextColor,
                    )
                }

            // Declared last, so when shown it covers both the image and the duration badge.
            if (video.showed)
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .fillMaxSize()
                        .constrainAs(viewed) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The Spacer tints the whole box, and the Text is drawn over it, centred by
                    // contentAlignment.
                    Spacer(modifier = Modifier
                        .fillMaxSize()
                        .background(overlayBackgroundColor))
                    Text(
                        text = stringResource(id = R.string.video_viewed),
                        style = MaterialTheme.typography.body1.copy(fontSize = 10.sp),
                        color = overlayTextColor,
                    )
                }
        }

        Text(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.default_small_margin)),
            text = video.title,
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Uses the same background, horizontal padding, spacing and heading as RelatedVideos, so swapping
 * one for the other does not shift the layout.
 */
@Composable
fun RelatedVideoShimmer() {
    Column(modifier = Modifier
        .background(MaterialTheme.colors.surface)
        .padding(horizontal = dimensionResource(id = R.dimen.default_med_dim)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_small_margin))
    ) {
        Text(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.default_small_margin)),
            text = stringResource(id = R.string.next_videos),
            style = MaterialTheme.typography.h3
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_small_margin)),
            horizontalAlignment = Alignment.Start
        ) {
            // Draws eight full-width bars, each 80dp high like a NextVideo row, with the shimmer
            // clipped to 5dp corners.
            repeat(8) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .shimmerEffect()
                )
            }
        }
    }
}

/**
 * onClick is nullable; when it is null, a click still records the scroll position but does nothing
 * else. It receives the clicked item's mediaId.
 */
@Composable
fun RelatedVideos(relatedVideos: List<RelatedVideoDisplayModel>, onClick: ((String) -> Unit)?) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Held with remember, so the saved index and offset survive recompositions but not a
    // recreation of the composition.
    val firstIndexState = remember { mutableIntStateOf(0) }
    val scrollOffsetState = remember { mutableIntStateOf(0) }

    // Restores the scroll position saved on the last click when the list changes
    LaunchedEffect(relatedVideos) {
        // The effect is keyed on relatedVideos, so it runs on first composition, scrolling to item
        // 0 at offset 0, and again whenever a list that is not equal to the previous one is
        // passed. For example, a click while item 3 is on top, scrolled 40px, stores 3 and 40. The
        // next list then opens at item 3, offset 40.
        coroutineScope.launch {
            listState.scrollToItem(firstIndexState.intValue, scrollOffsetState.intValue)
        }
    }

    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = dimensionResource(id = R.dimen.default_med_dim)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_small_margin)),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.default_small_margin)),
            text = stringResource(id = R.string.next_videos),
            style = MaterialTheme.typography.h3
        )
        LazyColumn(
            state = listState,
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(
                    id = R.dimen.default_small_margin
                )
            )
        ) {
            // animateItem animates rows as they are added, removed or moved when the list changes.
            items(relatedVideos) { model ->
                NextVideo(
                    modifier = Modifier
                        .animateItem()
                        .clickable {
                            // Saves the scroll position before opening the video
                            firstIndexState.intValue = listState.firstVisibleItemIndex
                            // Both values are written before onClick runs, so they are in place if
                            // the caller replaces the list in response to the click.
                            scrollOffsetState.intValue = listState.firstVisibleItemScrollOffset
                            onClick?.invoke(model.mediaId)
                        },
                    video = model
                )
            }
        }
    }
}
