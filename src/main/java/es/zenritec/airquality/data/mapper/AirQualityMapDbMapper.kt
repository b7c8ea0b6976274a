/*
 * Converts a stored map row into map-point domain data, copying the coordinates and building a
 * summary for each standard only when that standard's stored value and state are both present.
 */
package es.zenritec.airquality.data.mapper

import es.zenritec.airquality.domain.model.AirQualityMapData
import es.zenritec.airquality.domain.model.AirQualitySummary
import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.storage.data.model.AirQualityMapDB
import javax.inject.Inject

class AirQualityMapDbMapper @Inject constructor() :
    BaseEntityMapper<AirQualityMapDB, AirQualityMapData>() {

    public override fun map(dataModel: AirQualityMapDB) = with(dataModel) {
        AirQualityMapData(
            latitude = latitude,
            longitude = longitude,
            european = if (listOf(euState, euValue).allElementsNonNull().not()) {
                null
            } else {
                AirQualitySummary(euValue!!, euState!!)
            },
            epa = if (listOf(epaStatus, epaValue).allElementsNonNull().not()) {
                null
            } else {
                AirQualitySummary(epaValue!!, epaStatus!!)
            }
        )
    }
}
