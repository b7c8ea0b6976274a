package es.zenritec.ski.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.ski.data.model.SkiCamsEntity
import es.zenritec.ski.domain.model.SkiCam
import javax.inject.Inject

/**
 * Maps a station's webcams; the pair's first value is the station id, used as the region of a cam
 * that names none.
 */
class SkiCamsEntityMapper @Inject constructor() : BaseEntityMapper<Pair<String, List<SkiCamsEntity>>, List<SkiCam>>() {

    public override fun map(dataModel: Pair<String, List<SkiCamsEntity>>): List<SkiCam> =
        dataModel.second.map { mapToDomain(dataModel.first to it) }

    fun mapToDomain(dataModel: Pair<String, SkiCamsEntity>): SkiCam {
        val (stationId, entity) = dataModel
        return SkiCam(
            name = entity.name,
            region = entity.region ?: stationId,
            imageUrl = entity.image,
            date = DateHelper.parseIsoDateTime(entity.updated)
        )
    }
}
