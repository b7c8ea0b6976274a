package es.zenritec.coretemp.domain.model

/**
 * Data class para el estado del incentivo de búsqueda.
 */
data class SearchIncentiveStatus(
    val lockInMonths: Int,
    val lastShown: Long,
    val visitCount: Int,
    val visitWeekRange: Int
)
