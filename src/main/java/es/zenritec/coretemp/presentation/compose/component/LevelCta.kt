/*
 * Draws a tappable level card inside baseCta, with no corner radius and no border. On the left, a
 * square shows a background image picked by the numeric level, with a remote Lottie animation
 * centred on top of it. A title and description column stretches between that square and a
 * trailing chevron. The card's click runs onSecondaryClick and then onClick, both with the same
 * display model, and only while isEnabled is true.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.core.presentation.theme.ArrowTint
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

@Suppress("LongParameterList")
@Composable
fun LevelCta(
    modifier: Modifier = Modifier,
    levelCtaDisplayModel: BoxDisplayModel.LevelCta,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isError: Boolean = false,
    onClick: (BoxDisplayModel.LevelCta) -> Unit,
    onSecondaryClick: (BoxDisplayModel.LevelCta) -> Unit,
    onDismiss: ((BoxDisplayModel.LevelCta) -> Unit)? = null,
) {
    // The same dimension also sets the layout's horizontal padding, so the chevron ends up inset
    // by the padding plus this margin.
    val marginS = dimensionResource(R.dimen.default_med_dim)
    // Passing a null actionHandler leaves the tap handling to onClick alone.
    baseCta(
        modifier = modifier,
        boxDisplayModel = levelCtaDisplayModel,
        hasCornerRadius = false,
        showBorder = false,
        actionHandler = null,
        onClick = {
            onSecondaryClick(levelCtaDisplayModel)
            onClick(levelCtaDisplayModel)
        }.takeIf { isEnabled },
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = dimensionResource(R.dimen.level_cta_size))
                .padding(
                    horizontal = dimensionResource(R.dimen.default_med_dim),
                    vertical = dimensionResource(R.dimen.cta_internal_title_vertical_margin),
                )
        ) {
            // These refs chain icon, text and arrow from start to end, and the text column is laid
            // out relative to the other two.
            val (iconRef, textRef, arrowRef) = createRefs()
            // Linking both top and bottom to the parent centres the icon square vertically at the
            // start edge.
            ConstraintLayout(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.level_cta_outside_icon_size))
                    .constrainAs(iconRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
            ) {
                // The nested layout gives the Lottie box its own parent, so it can be centred over
                // the background image.
                val lottieRef = createRef()
                val level = levelCtaDisplayModel.level
                // Background image picked by level range
                Image(
                    painter = painterResource(
                        when {
                            // Only exactly 0 maps to the empty image. Each later branch takes
                            // values up to its bound, so level 45 fails the 40 check and gets the
                            // 60 image. Negative levels fall into the 20 branch, and anything
                            // above 80, including values over 100, gets the 100 image.
                            level == 0 -> R.drawable.ic_level_cta_0
                            level <= 20 -> R.drawable.ic_level_cta_20
                            level <= 40 -> R.drawable.ic_level_cta_40
                            level <= 60 -> R.drawable.ic_level_cta_60
                            level <= 80 -> R.drawable.ic_level_cta_80
                            else -> R.drawable.ic_level_cta_100
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                )
                Box(
                    modifier = Modifier.constrainAs(lottieRef) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                ) {
                    // The url is null when the model has no icon.
                    LottieExternal(
                        Modifier.size(dimensionResource(R.dimen.level_cta_internal_icon_size)),
                        url = levelCtaDisplayModel.icon?.url,
                    )
                }
            }
            val titleHMargin = dimensionResource(R.dimen.cta_internal_title_horizontal_margin)
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .constrainAs(textRef) {
                        // With fillToConstraints, the column's width is the gap between the icon's
                        // end and the arrow's start, minus titleHMargin on each side.
                        end.linkTo(arrowRef.start, titleHMargin)
                        start.linkTo(iconRef.end, titleHMargin)
                        width = Dimension.fillToConstraints
                    }
            ) {
                Text(
                    text = levelCtaDisplayModel.title,
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h3,
                )
                // A missing description still renders an empty second Text rather than leaving it
                // out.
                Text(
                    text = levelCtaDisplayModel.description ?: "",
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.body1,
                )
            }
            Icon(
                painter = painterResource(R.drawable.icon_line_chevron_right),
                contentDescription = "arrow",
                modifier = Modifier
                    .size(dimensionResource(R.dimen.default_icon_size))
                    .constrainAs(arrowRef) {
                        // Top and bottom links centre the chevron vertically.
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end, marginS)
                        top.linkTo(parent.top)
                    },
                tint = ArrowTint,
            )
        }
    }
}
