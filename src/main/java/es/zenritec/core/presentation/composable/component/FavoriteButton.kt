/*
 * Draws a round, raised card holding a heart toggle icon that is filled when isFavorite is true
 * and outlined otherwise. The button keeps no checked state of its own. Every tap calls onClick,
 * and the caller must pass a new isFavorite for the icon to change.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteButton(
    modifier : Modifier,
    isFavorite : Boolean,
    favoriteColor : Color?,
    notFavoriteColor : Color?,
    backgroundColor : Color,
    onClick : () -> Unit
) {
    // CircleShape keeps the card round, and elevation 3.dp gives it a shadow over backgroundColor.
    Card(
        modifier = modifier,
        shape = CircleShape,
        backgroundColor = backgroundColor,
        elevation = 3.dp
    ) {
        // Turning off minimum interactive size enforcement lets the toggle keep its small
        // dimension-resource size instead of growing to the 48dp touch target.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            IconToggleButton(
                checked = isFavorite,
                onCheckedChange = { onClick() },
                modifier = Modifier.size(dimensionResource(id = R.dimen.default_small_icon_size))
            ) {
                Icon(
                    painter = painterResource(
                        id = if (isFavorite) R.drawable.ic_heart_fill else R.drawable.ic_heart_border
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.default_med_dim)),
                    tint = (if (isFavorite) favoriteColor else notFavoriteColor) ?: MaterialTheme.colors.primary
                )
            }
        }
    }
}
