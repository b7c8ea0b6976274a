package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import es.zenritec.core.presentation.model.IconTypeDisplayModel

/** Draws an icon given as a drawable resource, clipped to a circle when the model asks for it. */
@Composable
fun IconDrawable(iconDrawable: IconTypeDisplayModel.IconDrawable, modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = iconDrawable.resource),
        contentDescription = null,
        modifier = if (iconDrawable.isClipCircle) modifier.clip(CircleShape) else modifier
    )
}
