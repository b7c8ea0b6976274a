/*
 * Shows a map animation as a sequence of images, with a play/pause seek bar that scrubs through
 * them. The screen forwards lifecycle and user events to a `MapTypeViewModel` and renders its
 * `uiStateFlow`. When the view model sets a new `progress`, a local `Animatable` animates toward
 * it, and that animated fraction picks which frame to show. Setup has a set order: `OnViewCreated`
 * loads the frame list, preloading every frame then sends `OnImagesLoaded`, and an animation
 * reaching `1.0f` sends `OnViewPlayed`.
 */
package es.zenritec.maps.presentation.feature.detail

import android.os.Bundle

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.ImageLoader
import coil.compose.AsyncImage
import coil.memory.MemoryCache
import coil.request.ImageRequest

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.extensions.observeLiveData

import kotlinx.coroutines.launch

@Composable
fun MapType(
    bundle: Bundle?,
    enabled: Boolean,
    viewModelKey: Int,
    onEvent: (Any) -> Unit,
    viewModel: MapTypeViewModel = hiltViewModel(key = viewModelKey.toString()),
) {
    val context = LocalContext.current
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val lastScreenEvent = remember { mutableStateOf<Any?>(null) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on `context` and `onEvent`, so the observer registered below gets the same lambda
    // across recompositions until either of them changes. Each screen event is recorded in
    // `lastScreenEvent` before it is forwarded.
    val onScreenEvent: (Any) -> Unit = remember(context, onEvent) {
        { event: Any ->
            lastScreenEvent.value = event
            onEvent(event)
        }
    }

    lifecycleOwner.observeLiveData(viewModel.screenFlow, onScreenEvent)

    val animatedValue = remember { Animatable(uiState.value.progress) }
    val scope = rememberCoroutineScope()

    val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
    val imageMaxHeight = dimensionResource(R.dimen.map_image_max_height)
    val medDim = dimensionResource(R.dimen.default_med_dim)
    val largeDim = dimensionResource(R.dimen.default_large_dim)
    val smallMargin = dimensionResource(id = R.dimen.default_small_margin)
    val xLargeDim = dimensionResource(id = R.dimen.default_x_large_dim)

    // The loader is built once per composition with its own memory cache. This lets the frames
    // preloaded below be served from cache by `AsyncImage`, with a 100 ms crossfade between
    // frames.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .memoryCache { MemoryCache.Builder(context).build() }
            .crossfade(100)
            .build()
    }
    LaunchedEffect(enabled) {
        // The screen only asks for data when it is enabled and has no frames yet. Toggling
        // `enabled` back on after the list is loaded does not reload it.
        if (enabled && uiState.value.mapDetailList.isNullOrEmpty()) {
            viewModel.onViewEvent(MapTypeViewModel.ViewEvent.OnViewCreated(bundle))
        }
    }

    DisposableEffect(enabled) {
        // Runs whenever `enabled` changes as well as when the screen leaves composition. So every
        // toggle sends `OnViewDisposed` for the previous state.
        onDispose {
            viewModel.onViewEvent(MapTypeViewModel.ViewEvent.OnViewDisposed)
        }
    }

    // Preloads every frame of the map animation into the image loader cache
    LaunchedEffect(uiState.value.mapDetailList) {
        // `title` serves as the image URL. `execute` suspends per request, so `OnImagesLoaded` is
        // sent only after every frame request has finished.
        uiState.value.mapDetailList?.forEach {
            imageLoader.execute(ImageRequest.Builder(context).data(it.title).build())
        }
        viewModel.onViewEvent(MapTypeViewModel.ViewEvent.OnImagesLoaded)
    }

    LaunchedEffect(uiState.value.progress) {
        // A null `progress` animates to 0. `animateTo` suspends until it finishes, and a new
        // `progress` cancels this effect. So `OnViewPlayed` fires only when an animation to
        // exactly `1.0f` completes.
        animatedValue.animateTo(uiState.value.progress ?: 0f)
        if (uiState.value.progress == 1.0f) viewModel.onViewEvent(MapTypeViewModel.ViewEvent.OnViewPlayed)
    }

    LaunchedEffect(uiState.value.isMapPlaying) {
        // When playback stops with the animation already at or beyond the target progress,
        // snapping to `targetValue` ends any animation still in flight.
        if (uiState.value.isMapPlaying.not() && animatedValue.value >= uiState.value.progress ?: 0f) {
            animatedValue.snapTo(animatedValue.targetValue)
        }
    }

    val containerModifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)
    ConstraintLayout(containerModifier) {
        val (imageRef, seekBarRef) = createRefs()
        val mapDetailList = uiState.value.mapDetailList.orEmpty()
        // The animated fraction maps onto frame indices by truncation. For example, 10 frames at
        // 0.55 gives 9 × 0.55 = 4.95, which is index 4. An empty list gives no item, so no image
        // is shown.
        val currentItem = mapDetailList.getOrNull(((mapDetailList.size - 1) * animatedValue.value).toInt())
        AsyncImage(
            model = ImageRequest.Builder(context).data(currentItem?.title).build(),
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .widthIn(max = maxTabletWidth)
                .heightIn(max = imageMaxHeight)
                .padding(horizontal = smallMargin)
                .constrainAs(imageRef) {
                    // The image is pinned below the top margin and centred horizontally. Its width
                    // is capped at the tablet maximum.
                    top.linkTo(parent.top, margin = largeDim)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )
        Box(modifier = Modifier
            .height(medDim)
            .constrainAs(seekBarRef) {
                // The seek bar sits below the image, so its vertical position follows the image's
                // rendered height.
                top.linkTo(imageRef.bottom, margin = xLargeDim)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }) {
            // On a tap, the local animation is stopped first, then the view model is told to
            // toggle play/pause.
            PlayPauseSeekbar(
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight(),
                playingValue = animatedValue.value,
                initialFraction = 0.1f,
                itemWidth = medDim,
                sweepAngle = animatedValue.value,
                isPlaying = uiState.value.isMapPlaying,
                onPlayButtonClicked = {
                    scope.launch { animatedValue.stop() }
                    viewModel.onViewEvent(MapTypeViewModel.ViewEvent.OnPlayPause)
                })
        }
    }
}
