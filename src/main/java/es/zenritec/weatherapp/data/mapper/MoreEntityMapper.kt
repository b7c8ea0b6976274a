package es.zenritec.weatherapp.data.mapper

import es.zenritec.coretemp.domain.model.Box
import es.zenritec.layoutcurrentconditions.data.mapper.WeatherBoxEntityMapper
import es.zenritec.core.data.model.BoxEntity
import javax.inject.Inject

class MoreEntityMapper @Inject constructor() :
    WeatherBoxEntityMapper<BoxEntity, Box?>() {
    /**
     * Always passes null as the conditions argument of the base toBox, so a box type it does not
     * know, or one that needs conditions, maps to null.
     */
    override fun map(dataModel: BoxEntity): Box? = toBox(dataModel, null)
}
