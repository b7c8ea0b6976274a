/*
 * Draws displayType's icon drawable at default_icon_size with no content description, and tints it
 * with colorOnSurface only when displayModel.tintRightOneIcon is true. It renders like
 * TripleIconIconImage but takes the general type.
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

class TripleIconTypeIcon(
    private val displayType: TripleIconTypeDisplayModel,
    private val displayModel: TripleIconDisplayModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // tint is the drawable resource id passed to painterResource. The cast throws
        // ClassCastException unless displayType is TripleIconTypeDisplayModel.Icon.
        val tint = (displayType as TripleIconTypeDisplayModel.Icon).resource

        Image(
            painter = painterResource(id = tint),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = com.clima.weatherapp.R.dimen.default_icon_size)),
            colorFilter = if (displayModel.tintRightOneIcon) {
                ColorFilter.tint(getColorFromAttr(com.google.android.material.R.attr.colorOnSurface))
            } else {
                // Without a filter the drawable keeps its own colours.
                null
            }
        )
    }
}
