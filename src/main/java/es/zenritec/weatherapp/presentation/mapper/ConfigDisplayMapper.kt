/*
 * Builds the ordered row list for a settings screen from a ConfigSettingModel. Section headers
 * (SettingsConfigStruct) are each followed by their entries (SettingsConfigElement), and some
 * entries are added only when flags on the model allow them. The unit selectors mark as selected
 * the tab that matches the stored wind or temperature unit. The list order is the display order,
 * so inserting a row shifts every row after it.
 */
package es.zenritec.weatherapp.presentation.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.SettingsConfigElement
import es.zenritec.coretemp.presentation.model.SettingsConfigStruct
import es.zenritec.coretemp.presentation.model.SettingsDisplayModel
import es.zenritec.weatherapp.presentation.model.ConfigSettingModel
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ConfigDisplayMapper @Inject constructor() : WeatherBaseDisplayMapper<ConfigSettingModel, List<SettingsDisplayModel>>() {

    override fun toDisplayModel(domainModel: ConfigSettingModel): List<SettingsDisplayModel> {
        val newList = mutableListOf<SettingsDisplayModel>()
        val isUserSubscribed = domainModel.isUserSubscribed

        // The Configuration header is always the first row.
        newList.add(SettingsDisplayModel(SettingsConfigStruct.Configuration))

        // The Subscription row is listed only when subscription products exist, and its enabled
        // flag mirrors whether the user is subscribed.
        if (domainModel.hasSubscriptionProducts)
            newList.add(SettingsDisplayModel(
                value = SettingsConfigElement.Subscription(enabled = isUserSubscribed)
            ))

        newList.add(SettingsDisplayModel(value = SettingsConfigElement.Home))
        newList.add(SettingsDisplayModel(value = SettingsConfigElement.Favorites))
        newList.add(SettingsDisplayModel(value = SettingsConfigElement.Language))

        domainModel.configurationSettings.let {
            val selectedWindSpeedUnit = it.windUnit
            // A wind tab is selected when the label toWindUnitLabel gives for the stored unit
            // equals its title. If the label matches none of the four titles, no wind tab is
            // selected.
            val typeWindSpeedUnitList = mutableListOf(
                TabItemDisplayModel(title = "m/s", selected = "m/s" == toWindUnitLabel(selectedWindSpeedUnit)),
                TabItemDisplayModel(title = "km/h", selected = "km/h" == toWindUnitLabel(selectedWindSpeedUnit)),
                TabItemDisplayModel(title = "mph", selected = "mph" == toWindUnitLabel(selectedWindSpeedUnit)),
                TabItemDisplayModel(title = "kn", selected = "kn" == toWindUnitLabel(selectedWindSpeedUnit))
            )

            val selectedTemperatureUnit = it.temperatureUnit
            // The titles are display text, but selection compares the raw stored unit with
            // lowercase "celsius" and "fahrenheit". Any other value, including a different casing,
            // leaves both tabs unselected.
            val typeTemperatureUnitList = mutableListOf(
                TabItemDisplayModel(title = "Celsius (\u00baC)", selected = "celsius" == selectedTemperatureUnit),
                TabItemDisplayModel(title = "Farenheit", selected = "fahrenheit" == selectedTemperatureUnit)
            )

            // Two UnitsMetrics rows are added in this order: the first with empty wind and
            // temperature lists, the second with the actual tab lists.
            newList.add(SettingsDisplayModel(SettingsConfigStruct.UnitsMetrics(windValues = emptyList<TabItemDisplayModel>(), temperatureValues = emptyList<TabItemDisplayModel>())))
            newList.add(SettingsDisplayModel(SettingsConfigStruct.UnitsMetrics(windValues = typeWindSpeedUnitList, temperatureValues = typeTemperatureUnitList)))
        }

        // In the help section, the report-bugs and send-feedback rows depend on their key flags,
        // while the rate-app row is always added.
        newList.add(SettingsDisplayModel(SettingsConfigStruct.HelpUsToImprove))

        if (domainModel.existReportBugsKey)
            newList.add(SettingsDisplayModel(value = SettingsConfigElement.HelpUsReportBugs))

        if (domainModel.existSendFeedbackKey)
            newList.add(SettingsDisplayModel(value = SettingsConfigElement.HelpUsSendFeedback))

        newList.add(SettingsDisplayModel(value = SettingsConfigElement.HelpUsRateApp))
        newList.add(SettingsDisplayModel(SettingsConfigStruct.Legal))
        newList.add(SettingsDisplayModel(value = SettingsConfigElement.LegalTerms))
        newList.add(SettingsDisplayModel(value = SettingsConfigElement.LegalPrivacy))
        // the debug menu is listed outside the production environment
        if (domainModel.brandDisplayModel.appEndpoint != "pro")
            newList.add(SettingsDisplayModel(value = SettingsConfigElement.Debug))
        // The Brand row always closes the list, after the optional Debug row.
        newList.add(
            SettingsDisplayModel(
                SettingsConfigStruct.Brand(brandDisplayModel = domainModel.brandDisplayModel)
            )
        )
        return newList
    }
}
