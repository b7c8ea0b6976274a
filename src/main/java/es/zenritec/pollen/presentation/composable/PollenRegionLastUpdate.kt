/*
 * Shows the last update line in the list when the UI state has one, reading the state during
 * composition so that a new value redraws it. The label comes from resources, and the text color
 * is chosen from the context's dark theme flag.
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
import es.zenritec.core.presentation.theme.darkThemeTextColor
import es.zenritec.core.presentation.theme.lightThemeTextColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsViewModel
import com.clima.weatherapp.R

class PollenRegionLastUpdate(
    private val uiState: State<PollenRegionDetailsViewModel.UiState>,
    private val context: Context,
    private val padding: Dp
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // When lastUpdate is null nothing is emitted; otherwise the label and value are joined
        // with a colon, so a value v shows as the label, then ": v".
        uiState.value.lastUpdate?.let {
            Text(
                modifier = Modifier
                    .padding(
                        start = padding,
                        top = padding
                    ),
                text = stringResource(id = R.string.last_update) + ": $it",
                color = if (!context.isDarkTheme) lightThemeTextColor else darkThemeTextColor,
                style = robotoCondensedTypography.body1,
            )
        }
    }
}
