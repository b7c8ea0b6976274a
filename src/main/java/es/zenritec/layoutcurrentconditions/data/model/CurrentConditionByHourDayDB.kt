package es.zenritec.layoutcurrentconditions.data.model

import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.db.data.model.DayForecastDB
import es.zenritec.db.data.model.HourForecastDB

/**
 *
 * Estructura de datos vinculada a la base de datos
 *
 * @param poiName Nombre del punto de interés.
 * @param hour Estructura que contiene la información de la hora seleccionada.
 * @param day Estructura que contiene la información diaria.
 * @param configurationSettings Estructura con el almacenamiento local de las opciones de configuración.
 */
data class CurrentConditionByHourDayDB(
    val poiName: String,
    val hour: HourForecastDB,
    val day: DayForecastDB,
    val configurationSettings: ConfigurationSettings
)
