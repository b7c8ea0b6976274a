/*
 * Draws one icon as an Image: the icon's drawable resource at the default_icon_size dimension,
 * with no content description, tinted with the theme's colorOnSurface only when
 * displayModel.tintRightOneIcon is true.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.model.TripleIconDisplayModel
import es.zenritec.core.presentation.model.TripleIconTypeDisplayModel

class TripleIconIconImage(
    private val icon: TripleIconTypeDisplayModel.Icon,
    private val displayModel: TripleIconDisplayModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painter = painterResource(id = icon.resource),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = com.clima.weatherapp.R.dimen.default_icon_size)),
            colorFilter = if (displayModel.tintRightOneIcon) {
                ColorFilter.tint(getColorFromAttr(com.google.android.material.R.attr.colorOnSurface))
            } else {
                // A null colorFilter leaves the drawable's own colours untouched.
                null
            }
        )
    }
}
