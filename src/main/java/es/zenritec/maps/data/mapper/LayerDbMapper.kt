package es.zenritec.maps.data.mapper

import com.google.gson.Gson
import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.model.IconData
import es.zenritec.maps.domain.model.LayerTypeData
import es.zenritec.maps.domain.model.LegendDBData
import es.zenritec.storage.data.model.MapLayerDB
import javax.inject.Inject

class LayerDbMapper @Inject constructor() : BaseEntityMapper<LayerTypeData, MapLayerDB>() {
    override fun map(dataModel: LayerTypeData): MapLayerDB {
        // Each legend's steps become a JSON string, and the whole legend list is serialized again
        // below, so the steps end up as JSON nested inside JSON.
        val legendDb = dataModel.legend.map {
            LegendDBData(
                it.title,
                Gson().toJson(it.steps)
            )
        }
        // Layers, legend and particles are stored as Gson JSON strings. An empty list becomes
        // "[]".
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
}
