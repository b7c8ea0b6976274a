package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

/**
 * A server image whose loading state can be followed: ServerImage by URL, under the names its
 * callers give the URL (imageUrl or url) and its description (alternativeText).
 */
@Composable
fun ServerImageWithListener(
    modifier: Modifier = Modifier,
    imageUrl: String = "",
    alternativeText: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    url: String = imageUrl,
) {
    ServerImage(
        modifier = modifier,
        image = url,
        contentDescription = alternativeText,
        contentScale = contentScale,
        colorFilter = colorFilter,
        onState = onState
    )
}
