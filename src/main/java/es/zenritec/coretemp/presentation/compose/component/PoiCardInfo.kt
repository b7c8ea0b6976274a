/*
 * Shows a point-of-interest weather card. A full-width ConstraintLayout holds one
 * BoxCardContainer, centred and capped at the tablet maximum width. The container's content is
 * handed to PoiCardInfoContent along with the caller's data, flags and callbacks, and with spacing
 * and icon sizes read from dimension resources.
 */
package es.zenritec.coretemp.presentation.compose.component

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.model.BackgroundDisplayModel
import es.zenritec.core.presentation.theme.cardBackgroundColor
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel

/**
 * showTemperature and showIconLabel default to true. onClick and content may be null; a null
 * content becomes an empty composable before it is passed on, so the inner content never receives
 * null for it.
 */
@Composable
public fun PoiCardInfo(
    modifier: Modifier,
    contentPadding: PaddingValues,
    poiName: String,
    poiRegionName: String,
    background: BackgroundDisplayModel?,
    icon: IconDisplayModel,
    temperature: TemperatureDisplayModel,
    wind: WindDisplayModel,
    poiType: WeatherPoiTypeDisplayModel?,
    showWind: Boolean,
    showTemperature: Boolean = true,
    showIconLabel: Boolean = true,
    onPressed: (View) -> Unit,
    onClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {

    // These are Dp values from resources. maxTabletWidth stays a Dp for the width constraint, but
    // the other four are passed on through .value, which gives only their numbers as Float dp
    // without the Dp type.
    val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val defaultMedDim = dimensionResource(id = R.dimen.default_med_dim)
    val defaultSmallMargin = dimensionResource(id = R.dimen.default_small_margin)
    val defaultSmallIconSize = dimensionResource(id = R.dimen.default_small_icon_size)
    val defaultIconSize = dimensionResource(id = R.dimen.default_icon_size)

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // The card is the only constrained child, so it needs just one reference.
        val boxCard = createRef()

        // PoiCardInfoContent takes its arguments by position, so their order must match its
        // parameter list. Its press callback calls onPressed only when the value it gets is a
        // View; any other value, including null, is ignored.
        BoxCardContainer(
            modifier = Modifier.constrainAs(boxCard) {
                // Card is centered and never wider than the tablet max width
                centerHorizontallyTo(parent)
                width = Dimension.fillToConstraints.atMost(maxTabletWidth)
            },
            padding = contentPadding,
            shape = MaterialTheme.shapes.medium,
            backgroundColor = cardBackgroundColor,
            content = {
                PoiCardInfoContent(
                    background,
                    onClick,
                    defaultMedDim.value,
                    poiName,
                    poiRegionName,
                    poiType,
                    defaultSmallMargin.value,
                    icon,
                    temperature,
                    defaultIconSize.value,
                    showTemperature,
                    showWind,
                    { pressed -> (pressed as? View)?.let(onPressed) },
                    defaultSmallIconSize.value,
                    showIconLabel,
                    wind,
                    content ?: {}
                )
            }
        )
    }
}
