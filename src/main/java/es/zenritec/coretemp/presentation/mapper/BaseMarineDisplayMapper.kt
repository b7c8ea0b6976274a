/*
 * Gives weather mappers a shared conversion from swell data to the marine wind display model.
 */
package es.zenritec.coretemp.presentation.mapper

import es.zenritec.core.domain.model.MarineSwellData
import es.zenritec.coretemp.presentation.model.customview.MarineWindDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel

abstract class BaseMarineDisplayMapper<DataModel, DomainModel> :
    WeatherBaseDisplayMapper<DataModel, DomainModel>() {
    companion object {
        /**
         * A null input still yields a model: direction is null, height and period fall back to
         * "-", and the unit label is built from null. A missing swell direction is parsed as an
         * empty string.
         */
        fun toMarineWindDisplayModel(marineWindData: MarineSwellData?): MarineWindDisplayModel =
            MarineWindDisplayModel(
                direction = marineWindData?.let { WindDisplayModel.parseDirection(it.swellDirection ?: "") },
                height = marineWindData?.swellHeight ?: "-",
                period = marineWindData?.swellPeriod ?: "-",
                unit = toWindUnitLabel(marineWindData?.swellHeightUnits),
            )
    }
}
