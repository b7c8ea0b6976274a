/*
 * Describes the settings screen's sections, each with a title resource and whether a header is
 * shown. Variants carry the data they render, such as branding or unit value lists.
 */
package es.zenritec.core.presentation.model

import androidx.annotation.StringRes
import com.clima.weatherapp.R

sealed class SettingsConfigStruct(
    @StringRes val titleRes: Int,
    val showHeader: Boolean
) {
    /**
     * Brand is the only section with showHeader true.
     */
    data class Brand(val brandDisplayModel: BrandDisplayModel) :
        SettingsConfigStruct(
            titleRes = R.string.settings_section_configuration,
            showHeader = true
        )

    /**
     * The lists are untyped (List<*>), so consumers must cast elements to use them.
     */
    data class UnitsMetrics(
        val windValues: List<*>,
        val temperatureValues: List<*>
    ) : SettingsConfigStruct(
        titleRes = R.string.settings_section_units,
        showHeader = false
    )

    /**
     * Being plain classes, Notifications and InformationAboutApp instances are distinct under
     * equals; titleRes 0 means no title resource.
     */
    class Notifications : SettingsConfigStruct(titleRes = 0, showHeader = false)

    class InformationAboutApp : SettingsConfigStruct(
        titleRes = 0, showHeader = false
    )

    object Configuration : SettingsConfigStruct(
        titleRes = R.string.settings_section_configuration,
        showHeader = false
    )

    object Legal : SettingsConfigStruct(
        titleRes = R.string.settings_section_legal,
        showHeader = false
    )

    object HelpUsToImprove : SettingsConfigStruct(
        titleRes = R.string.settings_help_us_title,
        showHeader = false
    )
}
