/*
 * Shows an image through Coil. An ImageRequest with crossfade is built from the image string, and
 * the supplied ImageLoader turns it into an async painter. Image then draws that painter with no
 * content description, using the caller's scale, alignment and alpha.
 */
package es.zenritec.maps.presentation.feature.type.composable

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun MapImage(
    modifier: Modifier,
    image: String,
    imageLoader: ImageLoader,
    alignment: Alignment = Alignment.Center,
    alpha: Float = 1f,
    contentScale: ContentScale
) {
    val context = LocalContext.current

    val imageRequest = ImageRequest.Builder(context).apply {
        // An empty image string is replaced by a single space before it is passed as the request
        // data.
        data(image.takeIf { it.isNotEmpty() } ?: " ")
        crossfade(true)
    }.build()
    val painter = rememberAsyncImagePainter(
        model = imageRequest,
        imageLoader = imageLoader
    )

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
        alignment = alignment,
        alpha = alpha
    )
}
