/*
 * Turns an API layer type, paired with the user's configuration settings, into the domain layer
 * type. Icon, layers and particles are copied as they are, and legend step values are rewritten
 * into the user's units. Only the temperature and wind_speed layer ids are converted, and a
 * configured unit of celsius or kmh leaves the value and unit as sent. Any other layer id also
 * keeps the value and unit as sent.
 */
package es.zenritec.maps.data.mapper

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.helper.ConvertorHelper
import es.zenritec.maps.data.model.LayerTypeEntity
import es.zenritec.maps.domain.model.LayerData
import es.zenritec.maps.domain.model.LayerTypeData
import es.zenritec.maps.domain.model.LegendData
import es.zenritec.maps.domain.model.LegendStepData
import es.zenritec.maps.domain.model.ParticlesData
import javax.inject.Inject
import kotlin.math.roundToInt

class LayerEntityMapper @Inject constructor() :
    BaseEntityMapper<Pair<LayerTypeEntity, ConfigurationSettings>, LayerTypeData>() {
    public override fun map(dataModel: Pair<LayerTypeEntity, ConfigurationSettings>): LayerTypeData {
        return dataModel.toLayerTypeData()
    }

    private fun Pair<LayerTypeEntity, ConfigurationSettings>.toLayerTypeData(): LayerTypeData {
        val layerTypeEntity = this.first
        val configuration = this.second

        val icon = IconData(
            type = layerTypeEntity.icon.type,
            url = layerTypeEntity.icon.url,
            altText = layerTypeEntity.icon.altText
        )

        val layerData = layerTypeEntity.layers.map {
            LayerData(
                id = it.id,
                url = it.url,
                opacity = it.opacity
            )
        }

        // A null legend from the API becomes an empty list through the elvis operator at the end
        // of this expression.
        val legendData = layerTypeEntity.legend?.map { legendEntity ->
            LegendData(
                title = legendEntity.title,
                steps = legendEntity.steps.map { stepEntity ->
                    val value: Pair<Double, String> = try {
                        // If conversion throws, the exception is recorded to Crashlytics and the
                        // step keeps its original value and unit, so one bad step does not abort
                        // the whole mapping.
                        when (layerTypeEntity.id) {
                            "temperature" -> {
                                if (configuration.temperatureUnit == "celsius") {
                                    Pair(stepEntity.value, stepEntity.unit)
                                } else {
                                    // Celsius to Fahrenheit
                                    val celsius = stepEntity.value.roundToInt()
                                    // The value is rounded before and after conversion. For
                                    // example, 21.6 rounds to 22, then 22 * 9 / 5 + 32 = 71.6,
                                    // which is stored as 72.0.
                                    val result = (celsius * 9.0f / 5 + 32).roundToInt()
                                    // A fixed symbol replaces the incoming unit, whatever that
                                    // unit was.
                                    Pair(result.toDouble(), "\u00ba")
                                }
                            }

                            "wind_speed" -> {
                                if (configuration.windUnit == "kmh") {
                                    Pair(stepEntity.value, stepEntity.unit)
                                } else {
                                    // The step value is rounded to an Int before conversion. In
                                    // the returned pair, first is the converted number and second
                                    // is the unit label.
                                    val result = ConvertorHelper.convertWindSpeed(
                                        stepEntity.value.roundToInt(),
                                        configuration.windUnit
                                    )
                                    // Steps that arrived without a unit stay unlabelled after
                                    // conversion. Only steps that showed a unit get the converted
                                    // label.
                                    val unitLabel = if (stepEntity.unit.isNotEmpty()) {
                                        result.second
                                    } else {
                                        ""
                                    }
                                    Pair(result.first.toDouble(), unitLabel)
                                }
                            }

                            else -> Pair(stepEntity.value, stepEntity.unit)
                        }
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                        Pair(stepEntity.value, stepEntity.unit)
                    }
                    LegendStepData(
                        pos = stepEntity.pos,
                        value = value.first,
                        unit = value.second,
                        color = stepEntity.color,
                        point = stepEntity.point
                    )
                }
            )
        } ?: emptyList()

        // The particle's API name becomes the domain id.
        val particles = layerTypeEntity.particles.map {
            ParticlesData(
                id = it.name,
                url = it.url,
                number = it.number,
                size = it.size
            )
        }

        return LayerTypeData(
            id = layerTypeEntity.id,
            label = layerTypeEntity.label,
            selected = layerTypeEntity.selected,
            icon = icon,
            layers = layerData,
            legend = legendData,
            particles = particles
        )
    }
}
