/*
 * Shows a last-update line for the pollen list, but only when the view model's UiState carries a
 * lastUpdate value; otherwise the item emits nothing and takes no space.
 */
package es.zenritec.pollen.presentation.composable

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import es.zenritec.core.presentation.extensions.isDarkTheme
import es.zenritec.core.presentation.theme.darkModeText
import es.zenritec.core.presentation.theme.lightModeText
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.pollen.presentation.PollenRegionViewModel
import com.clima.weatherapp.R

@Composable
fun LazyItemScope.PollenLastUpdateItem(
    uiState: State<PollenRegionViewModel.UiState>,
    context: Context,
    padding: Dp
) {

    // Reading value during composition makes this item recompose when UiState changes.
    val lastUpdate = uiState.value.lastUpdate
    if (lastUpdate != null) {
        // The label is the localized last_update string, a colon, then the value's string form;
        // start and top padding reuse the passed spacing, and the color follows
        // context.isDarkTheme().
        Text(
            text = "${stringResource(R.string.last_update)}: $lastUpdate",
            modifier = Modifier.padding(start = padding, top = padding),
            color = if (context.isDarkTheme()) darkModeText else lightModeText,
            style = robotoCondensedTypography.body1
        )
    }
}
