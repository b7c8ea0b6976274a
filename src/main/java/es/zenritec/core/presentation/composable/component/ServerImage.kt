/*
 * Two composable overloads show an image through Coil's AsyncImage with crossfade: one from a
 * drawable resource, one from a string URL. Each builds an ImageRequest from the current
 * LocalContext and passes the display options through to AsyncImage unchanged. The string overload
 * can also show a placeholder drawable and report loading states to the caller.
 */
package es.zenritec.core.presentation.composable.component

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

/**
 * Unlike the string overload, modifier has no default here, so every caller must pass one.
 */
@Composable
fun ServerImage(
    modifier: Modifier,
    @DrawableRes resId: Int,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    alpha: Float = DefaultAlpha,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
) {
    val context = LocalContext.current
    // The request is not remembered, so it is rebuilt on every recomposition.
    val request = ImageRequest.Builder(context)
        .data(resId)
        .apply { crossfade(true) }
        .build()

    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        alpha = alpha,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

@Composable
fun ServerImage(
    modifier: Modifier = Modifier,
    image: String,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    alpha: Float = DefaultAlpha,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    @DrawableRes placeholderRes: Int? = null,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        // An empty image URL is replaced by a blank one
        .data(image.ifEmpty { " " })
        .apply {
            crossfade(true)
            // A null placeholderRes skips the call and leaves the builder's default placeholder.
            placeholderRes?.let { placeholder(it) }
        }
        .build()

    // onState reports painter states such as Loading, Success and Error to the caller; a null
    // onState means no callback.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        onState = onState,
        alignment = alignment,
        alpha = alpha,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}
