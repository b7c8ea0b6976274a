/*
 * Converts layer-type domain data into the display item used by the layer filter. It copies the
 * basic fields, wraps the icon as a URL icon, and maps the layers and particles directly. Each
 * legend goes through toLegendModel, which builds one colour entry per step with
 * toLegendColorsModel. Exceptions from legend mapping are sent to Crashlytics and replaced by an
 * empty list, so a bad legend never drops the whole item.
 */
package es.zenritec.maps.presentation.feature.type.mapper

import android.graphics.Color
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.model.IconTypeDisplayModel
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.LayerDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ParticlesDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindConfig
import es.zenritec.coretemp.presentation.model.filter.LayerInfoDisplayModel
import es.zenritec.coretemp.presentation.model.filter.LegendColorsDisplayModel
import es.zenritec.coretemp.presentation.model.filter.LegendDisplayModel
import es.zenritec.maps.domain.model.LayerTypeData
import es.zenritec.maps.domain.model.LegendData
import es.zenritec.maps.domain.model.LegendStepData
import javax.inject.Inject

class FilterLayerDisplayMapper @Inject constructor() : BaseDisplayMapper<LayerTypeData, LayerInfoDisplayModel>() {

    /**
     * pointId and pointColor are filled only when color is non-empty and point is non-null;
     * otherwise both are null. Color.parseColor throws on a string it cannot parse, and that
     * exception escapes to toLegendModel's catch.
     */
    private fun toLegendColorsModel(domainModel: LegendStepData): LegendColorsDisplayModel = LegendColorsDisplayModel(
        pos = domainModel.pos,
        value = domainModel.value,
        unit = domainModel.unit,
        pointId = if (domainModel.color.isNotEmpty() && domainModel.point.isNotNull()) domainModel.point else null,
        pointColor = if (domainModel.color.isNotEmpty() && domainModel.point.isNotNull()) Color.parseColor(domainModel.color) else null,
    )

    private fun toLegendModel(data: LegendData): LegendDisplayModel = LegendDisplayModel(
        title = data.title,
        steps = try {
            // A single unparseable step colour empties the whole steps list of this legend, not
            // only that step; the title is still kept.
            data.steps.map { toLegendColorsModel(it) }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            emptyList()
        },
    )

    override fun toDisplayModel(domainModel: LayerTypeData): LayerInfoDisplayModel = LayerInfoDisplayModel(
        id = domainModel.id,
        label = domainModel.label,
        selected = domainModel.selected,
        icon = IconTypeDisplayModel.IconUrl(
            url = domainModel.icon.url,
        ),
        layers = domainModel.layers.map { LayerDisplayModel(it.id, it.url, it.opacity) },
        legend = try {
            // Step errors are already caught inside toLegendModel, so this catch only handles
            // failures raised outside that inner try.
            domainModel.legend.map { toLegendModel(it) }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            emptyList()
        },
        particles = domainModel.particles.map {
            // windConfig is created only when number is non-null, and size defaults to 1f; for
            // example, number 500 with size null gives WindConfig(500, 1f).
            ParticlesDisplayModel(
                id = it.id,
                url = it.url,
                windConfig = it.number?.let { number -> WindConfig(number, it.size ?: 1f) },
            )
        },
    )
}
