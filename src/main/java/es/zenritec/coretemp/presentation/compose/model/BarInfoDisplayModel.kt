package es.zenritec.coretemp.presentation.compose.model

/**
 * Modelo de datos de información de un BarInfo
 *
 * @param title título a mostrar
 * @param value valor a mostrar
 */
data class BarInfoDisplayModel(
    val title: String,
    val value: Float
)
