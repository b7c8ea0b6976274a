/*
 * Merges a list of coast entities into one Coast by appending each entity's four lists, in order,
 * onto four shared lists.
 */
package es.zenritec.coasts.data.mapper

import es.zenritec.coasts.data.model.CoastEntity
import es.zenritec.coasts.domain.model.Coast
import es.zenritec.core.data.mapper.BaseEntityMapper
import javax.inject.Inject

class CoastEntityMapper @Inject constructor() : BaseEntityMapper<List<CoastEntity>, Coast>() {

    private fun List<CoastEntity>.toCoast(): Coast {
        val id = mutableListOf<Int>()
        val rows = mutableListOf<String>()
        val urls = mutableListOf<String>()
        val hasWavemap = mutableListOf<Boolean>()
        // Entities with ids [1,2] and [3] give coastIds [1,2,3], and empty input gives four empty
        // lists. Positions stay matched only when each entity's lists are the same length.
        this.map {
            id.addAll(it.id)
            rows.addAll(it.rows)
            urls.addAll(it.urlizeds)
            hasWavemap.addAll(it.hasWavemap)
        }
        return Coast(id.toMutableList(), rows.toMutableList(), urls.toMutableList(), hasWavemap.toMutableList())
    }

    public override fun map(input: List<CoastEntity>): Coast = input.toCoast()
}
