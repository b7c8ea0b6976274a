/*
 * Copies a featured sport entity into the domain model, using its sportName as the id and its
 * poster as the icon.
 */
package es.zenritec.seasports.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.seasports.data.model.FeaturedSportEntity
import es.zenritec.seasports.domain.model.FeaturedSport
import javax.inject.Inject

class SeaSportEntityMapper @Inject constructor() :
    BaseEntityMapper<FeaturedSportEntity, FeaturedSport>() {

    public override fun map(dataModel: FeaturedSportEntity) =
        FeaturedSport(
            id = dataModel.sportName,
            name = dataModel.name,
            icon = dataModel.poster
        )
}
