/*
 * Turns an hour into a list of meteogram detail display models, and for any hour the result is an
 * empty list.
 */
package es.zenritec.weather.presentation.mapper

import es.zenritec.core.domain.model.Hour
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.weather.presentation.model.MeteogramDetailsDisplayModel
import javax.inject.Inject

class MeteogramDisplayMapper @Inject constructor() :
    WeatherBaseDisplayMapper<Hour, List<MeteogramDetailsDisplayModel>>() {
    override fun toDisplayModel(domainModel: Hour): List<MeteogramDetailsDisplayModel> {
        return emptyList()
    }
}
