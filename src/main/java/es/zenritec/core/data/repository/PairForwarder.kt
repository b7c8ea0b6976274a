/*
 * Maps a pair of a day entity and its hour entities to a DaysModel through the repository's
 * entityMapper; both index branches make the same call.
 */
package es.zenritec.core.data.repository

import es.zenritec.core.domain.model.DaysModel
import es.zenritec.db.data.model.DayEntityModel
import es.zenritec.db.data.model.HourEntityModel
import kotlin.Pair

class PairForwarder(val repository: DaysRepository, val index: Int) : (Pair<DayEntityModel, List<HourEntityModel>>) -> DaysModel? {
    override fun invoke(p1: Pair<DayEntityModel, List<HourEntityModel>>): DaysModel? = when (index) {
        0 -> repository.entityMapper.mapPair(p1)
        else -> repository.entityMapper.mapPair(p1)
    }
}
