package es.zenritec.weatherapp.data.mapper

import es.zenritec.coretemp.domain.model.Box
import es.zenritec.layoutcurrentconditions.data.mapper.WeatherBoxEntityMapper
import es.zenritec.core.data.model.BoxEntity
import javax.inject.Inject

class MoreEntityMapper @Inject constructor() :
    WeatherBoxEntityMapper<BoxEntity, Box>() {
    /**
     * Always passes null as the second argument of the base map.
     */
    override fun map(dataModel: BoxEntity): Box = super.map(dataModel, null)
}
