package es.zenritec.coretemp.presentation.model.feature.compare

/**
 * The places (code and coordinates) and tabs chosen on the compare selector.
 */
data class CompareSelectedConfigDisplayModel(
    val firstPlaceId: String,
    val firstLatitude: String?,
    val firstLongitude: String?,
    val secondPlaceId: String,
    val secondLatitude: String?,
    val secondLongitude: String?,
    val thirdPlaceId: String,
    val thirdLatitude: String?,
    val thirdLongitude: String?,
    val type: String,
    val selectedVariable: String
)
