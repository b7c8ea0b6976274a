package es.zenritec.weatherapp.presentation.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.SettingsConfigElement
import es.zenritec.coretemp.presentation.model.SettingsConfigStruct
import es.zenritec.coretemp.presentation.model.SettingsDisplayModel
import es.zenritec.weatherapp.presentation.model.ConfigSettingModel

@StabilityInferred(parameters = 0)
class ConfigDisplayMapper : WeatherBaseDisplayMapper<ConfigSettingModel, List<SettingsDisplayModel>>() {

    /**
     * Builds the settings screen as one flat list in display order. Each header
     * (SettingsConfigStruct) is followed by its rows (SettingsConfigElement), so inserting an item
     * elsewhere moves it under a different section.
     */
    override fun transform(domainModel: ConfigSettingModel): List<SettingsDisplayModel> {
        val newList = mutableListOf<SettingsDisplayModel>()
        val isUserSubscribed = domainModel.isUserSubscribed

        newList.add(SettingsDisplayModel(SettingsConfigStruct.Configuration))

        // The subscription row is added only when products exist. It carries the subscribed flag
        // so one row can show either state.
        if (domainModel.hasSubscriptionProducts)
            newList.add(SettingsDisplayModel(
                value = SettingsConfigElement.Subscription(isUserSubscribed = isUserSubscribed)
            ))

        newList.add(SettingsDisplayModel(value = SettingsConfigElement.Home))
        newList.add(SettingsDisplayModel(value = SettingsConfigElement.Favorites))
        newList.add(SettingsDisplayModel(value = SettingsConfigElement.Language))

        // Two UnitsMetrics entries are added. The first has empty tab lists and the second holds
        // the wind and temperature tabs.
        domainModel.configurationSettings.let {
            val selectedWindSpeedUnit = it.windUnit
            // A wind tab is selected when its title equals toWindUnitLabel() of the stored unit. A
            // label matching none of the four leaves every tab unselected.
            val typeWindSpeedUnitList = mutableListOf(
                TabItemDisplayModel(title = "m/s", selected = "m/s" == selectedWindSpeedUnit.toWindUnitLabel()),
                TabItemDisplayModel(title = "km/h", selected = "km/h" == selectedWindSpeedUnit.toWindUnitLabel()),
                TabItemDisplayModel(title = "mph", selected = "mph" == selectedWindSpeedUnit.toWindUnitLabel()),
                TabItemDisplayModel(title = "kn", selected = "kn" == selectedWindSpeedUnit.toWindUnitLabel())
            )

            val selectedTemperatureUnit = it.temperatureUnit
            // Matching uses the keys "celsius" and "fahrenheit", not the tab titles. Any other
            // stored value leaves both tabs unselected.
            val typeTemperatureUnitList = mutableListOf(
                TabItemDisplayModel(title = "Celsius (\u00baC)", selected = "celsius" == selectedTemperatureUnit),
                TabItemDisplayModel(title = "Farenheit", selected = "fahrenheit" == selectedTemperatureUnit)
            )

            newList.add(SettingsDisplayModel(SettingsConfigStruct.UnitsMetrics(tabPositionWindSpeed = emptyList(), tabPositionTemperature = emptyList())))
            newList.add(SettingsDisplayModel(SettingsConfigStruct.UnitsMetrics(tabPositionWindSpeed =  typeWindSpeedUnitList, tabPositionTemperature = typeTemperatureUnitList)))
        }

        newList.add(SettingsDisplayModel(SettingsConfigStruct.HelpUsToImprove))

        // The bug-report and feedback rows appear only when their keys exist. Rate-app is always
        // shown.
        if (domainModel.existReportBugsKey)
            newList.add(SettingsDisplayModel(value = SettingsConfigElement.HelpUsReportBugs))

        if (domainModel.existSendFeedbackKey)
            newList.add(SettingsDisplayModel(value = SettingsConfigElement.HelpUsSendFeedback))

        newList.add(SettingsDisplayModel(value = SettingsConfigElement.HelpUsRateApp))
        newList.add(SettingsDisplayModel(SettingsConfigStruct.Legal))
        newList.add(SettingsDisplayModel(value = SettingsConfigElement.LegalTerms))
        newList.add(SettingsDisplayModel(value = SettingsConfigElement.LegalPrivacy))
        newList.add(
            SettingsDisplayModel(
                SettingsConfigStruct.Brand(brandDisplayModel = domainModel.brandDisplayModel)
            )
        )
        return newList
    }
}
