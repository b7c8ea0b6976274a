package es.zenritec.core.presentation.composable.component

import androidx.annotation.StringRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.addShadow
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.core.presentation.model.TripleIconDisplayModel

/**
 * Composable principal que renderiza la vista de iconos triples (TripleIconView).
 * Dibuja un icono a la izquierda y opcionalmente iconos a la derecha,
 * aplicando padding, textos y estilos definidos en [TripleIconDisplayModel].
 *
 * @param modifier Modificador de Compose para esta vista.
 * @param displayModel [TripleIconDisplayModel] con los datos a mostrar.
 * @param isElevated Indica si la vista debe tener elevación (suspendida). La elevación se anima.
 * @param hasShadow Indica si genera sombra propia basada en [addShadow] cuando la vista no está elevada.
 * @param showSeparator Indica si el componente de texto de la vista debe mostrar separador inferior de lista.
 * @param roundedCorners Indica si las esquinas del Card se redondean (default_small_margin).
 * @param onClick Callback invocado con clic sobre el cuerpo de la vista si [displayModel] lo permite.
 */
@Composable
fun TripleIconView(
    modifier: Modifier = Modifier,
    displayModel: TripleIconDisplayModel,
    isElevated: Boolean = false,
    hasShadow: Boolean = false,
    showSeparator: Boolean = true,
    roundedCorners: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val xSmallMarginDp = dimensionResource(R.dimen.default_x_small_margin)
    val smallMarginDp = dimensionResource(R.dimen.default_small_margin)
    val mediumMarginDp = dimensionResource(R.dimen.default_med_dim)
    val dualIconTextVerticalMarginDp = dimensionResource(R.dimen.dual_icon_text_vertical_margin)
    val zeroDp = dimensionResource(R.dimen.zero_dp)

    // The Card is raised by the small margin while isElevated and sits flat otherwise. The change
    // between the two is animated below.
    val elevationDp = if (isElevated) smallMarginDp else zeroDp

    val elevation by animateDpAsState(
        targetValue = elevationDp,
        label = "elevation"
    )
    // The same margin is used on both sides of the title. With no right icon, the title sits flush
    // against the left icon and the end spacer.
    val startMargin = if (displayModel.rightTwoIcon == null) zeroDp else xSmallMarginDp

    // While drag is enabled, the empty press handler takes presses and no clickable is added, so
    // onClick never fires. With isActive, the click runs only when isViewClickAction is set.
    // Otherwise the row does not react to taps.
    val dragModifier = if (displayModel.isEnabledDrag) {
        Modifier.pointerInput(Unit) {
            detectTapGestures(onPress = { })
        }
    } else if (displayModel.isActive) {
        Modifier.clickable(enabled = displayModel.isViewClickAction) {
            onClick?.invoke()
        }
    } else Modifier

    // addShadow is applied only when the Card is flat, so a raised Card shows only its elevation
    // shadow.
    Card(
        modifier = if (hasShadow && !isElevated) {
            modifier.addShadow()
        } else modifier,
        shape = RoundedCornerShape(if (roundedCorners) smallMarginDp else zeroDp),
        elevation = elevation
    ) {
        ConstraintLayout(modifier = dragModifier.fillMaxWidth()) {
            val (leftIconRef, titlesRef, rightIconRef, separatorRef) = createRefs()

            // The height stretches from the title's top to its bottom, so the icon is centred on
            // the title. The empty press handler takes taps here instead of passing them to the
            // row's click.
            Box(
                modifier = Modifier
                    .constrainAs(leftIconRef, BottomStartHeightConstraints(titlesRef, titlesRef))
                    .width(mediumMarginDp)
                    .pointerInput(Unit) {
                        detectTapGestures(onPress = { })
                    },
                contentAlignment = Alignment.Center
            ) {
                LeftIconView(model = displayModel)
            }

            // The title has no bottom link. Its height, plus the top margin, sets the height of
            // the row.
            Text(
                text = displayModel.title,
                modifier = Modifier.constrainAs(
                    titlesRef,
                    FillWidthConstraints(startMargin, dualIconTextVerticalMarginDp, rightIconRef, leftIconRef)
                )
            )

            val rightTwoIcon = displayModel.rightTwoIcon
            if (rightTwoIcon != null) {
                // This icon's click is always enabled, even when the row is inactive or drag is
                // enabled.
                Image(
                    painter = painterResource(id = rightTwoIcon.resource),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(rightIconRef, BottomEndTopConstraints(titlesRef, titlesRef))
                        .padding(smallMarginDp)
                        .clickable(onClick = RightOneActionCallback(displayModel))
                )
            } else {
                // The zero-size spacer keeps rightIconRef placed at the parent's end. This lets
                // the title's end link still resolve when there is no right icon.
                Spacer(
                    modifier = Modifier.constrainAs(rightIconRef, BottomEndTopConstraintsAlt(titlesRef, titlesRef))
                )
            }

            if (showSeparator) {
                // The divider spans exactly the title's width, directly below it.
                Divider(
                    modifier = Modifier.constrainAs(separatorRef, LayoutRefWidthConstraints(titlesRef))
                )
            }
        }
    }
}

/**
 * Icono izquierdo de la vista. Se tiñe con colorOnSurface salvo para estilos no recientes
 * ni de casa cuyo título no corresponde a una ubicación promocionada.
 */
@Composable
fun LeftIconView(model: TripleIconDisplayModel) {
    val painter = painterResource(id = model.leftIcon)
    // The icon is left untinted only when the model is promoted, its style is neither recent nor
    // home, and its title is not one of the two promoted-location strings.
    val isTinted = model.poiStyle == PoiStyleDisplayModel.RecentStyle ||
        !model.isForeign ||
        isTypeLocation(model, R.string.search_promoted_fixed_location, R.string.search_promoted_my_location)
    val colorFilter = if (!isTinted && model.poiStyle != PoiStyleDisplayModel.HomeStyle) {
        null
    } else {
        ColorFilter.tint(getColorFromAttr(com.google.android.material.R.attr.colorOnSurface))
    }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.default_icon_size)),
        colorFilter = colorFilter
    )
}

/**
 * The title is compared with strings resolved in the current locale, so a title stored in another
 * language will not match.
 */
@Composable
private fun isTypeLocation(
    model: TripleIconDisplayModel,
    @StringRes fixedLocation: Int,
    @StringRes myLocation: Int
): Boolean =
    model.title == stringResource(fixedLocation) || model.title == stringResource(myLocation)
