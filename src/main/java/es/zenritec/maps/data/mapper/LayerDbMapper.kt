/*
 * Converts layer types to and from database rows, storing the nested lists of layers, legend and
 * particles as Gson JSON strings. map writes each legend's step list as its own JSON string inside
 * a LegendDBData, so the legend column holds JSON objects whose steps field is itself a string.
 * mapToDomain undoes this in two decoding passes. Both directions must keep the same field shapes,
 * or cached rows no longer parse.
 */
package es.zenritec.maps.data.mapper

import com.google.gson.Gson
import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.model.IconData
import es.zenritec.maps.domain.model.LayerTypeData
import es.zenritec.maps.domain.model.LayerData
import es.zenritec.maps.domain.model.LegendDBData
import es.zenritec.maps.domain.model.LegendData
import es.zenritec.maps.domain.model.LegendStepData
import es.zenritec.maps.domain.model.ParticlesData
import es.zenritec.storage.data.model.MapLayerDB
import javax.inject.Inject

class LayerDbMapper @Inject constructor() : BaseEntityMapper<LayerTypeData, MapLayerDB>() {
    public override fun map(dataModel: LayerTypeData): MapLayerDB {
        // Steps are serialized first, so each legend entry stores its steps as a string, not as a
        // nested object.
        val legendDb = dataModel.legend.map {
            LegendDBData(
                it.title,
                Gson().toJson(it.steps)
            )
        }
        return MapLayerDB(
            id = dataModel.id,
            label = dataModel.label,
            selected = dataModel.selected,
            icon = IconData(
                type = dataModel.icon.type,
                url = dataModel.icon.url,
                altText = dataModel.icon.altText
            ),
            layers = Gson().toJson(dataModel.layers),
            legend = Gson().toJson(legendDb),
            particles = Gson().toJson(dataModel.particles)
        )
    }

    /**
     * The cached layers back as layers: the JSON columns are read back into their lists.
     */
    fun mapToDomain(list: List<MapLayerDB>): List<LayerTypeData> {
        // One Gson instance is reused for every row and every column in the list.
        val gson = Gson()
        return list.map { db ->
            LayerTypeData(
                id = db.id,
                label = db.label,
                selected = db.selected,
                icon = db.icon,
                layers = gson.fromJson(db.layers, Array<LayerData>::class.java).toList(),
                legend = gson.fromJson(db.legend, Array<LegendDBData>::class.java).map {
                    // Second decode: the steps string of each legend entry becomes the step list
                    // again.
                    LegendData(it.title, gson.fromJson(it.steps, Array<LegendStepData>::class.java).toList())
                },
                particles = gson.fromJson(db.particles, Array<ParticlesData>::class.java).toList()
            )
        }
    }
}
