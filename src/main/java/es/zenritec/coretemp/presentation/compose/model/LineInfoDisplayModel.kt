package es.zenritec.coretemp.presentation.compose.model

/**
 * Modelo de datos de información de un LineInfo
 *
 * @param title título a mostrar
 * @param value valor a mostrar
 */
data class LineInfoDisplayModel(
    val title: String,
    val value: Float
)
