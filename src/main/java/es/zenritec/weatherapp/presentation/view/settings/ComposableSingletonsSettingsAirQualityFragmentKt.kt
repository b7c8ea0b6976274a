/*
 * A singleton object holds one composable lambda, so the air quality settings list passes the same
 * item instance each time; it draws the scale below a top padding of the small default margin.
 */
package es.zenritec.weatherapp.presentation.view.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.weatherapp.presentation.composable.settings.SettingInfoIcaScale

object ComposableSingletonsSettingsAirQualityFragmentKt {
    // Lazy list item showing the air quality index scale
    val icaScaleItem: @Composable LazyItemScope.() -> Unit = {
        SettingInfoIcaScale(
            Modifier.padding(top = dimensionResource(R.dimen.default_small_margin))
        )
    }
}
