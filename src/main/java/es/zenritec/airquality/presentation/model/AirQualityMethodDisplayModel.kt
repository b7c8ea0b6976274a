/*
 * Models the two selectable index methods, American and European, each with a label string and
 * checked state.
 */
package es.zenritec.airquality.presentation.model

import androidx.annotation.StringRes
import com.clima.weatherapp.R

/**
 * Each subclass fixes its own label resource and passes its isChecked up, so both properties
 * agree.
 */
sealed class AirQualityMethodDisplayModel(
    @StringRes val labelRes: Int,
    open val isChecked: Boolean
) {
    data class American(override val isChecked: Boolean) :
        AirQualityMethodDisplayModel(R.string.pollution_selector_american, isChecked)
    data class European(override val isChecked: Boolean) :
        AirQualityMethodDisplayModel(R.string.pollution_selector_european, isChecked)
}
