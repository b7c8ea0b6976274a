package es.zenritec.pollen.domain.model

/**
 * Equality still comes from the generated equals over both fields.
 */
data class PollenData(
    val lastUpdate: String,
    val pollenData: ArrayList<PollenDayData>
) {
    // The list comes first in text and hash, ahead of the constructor order
    override fun toString(): String =
        "PollenData(pollenData=$pollenData, lastUpdate=$lastUpdate)"

    override fun hashCode(): Int = pollenData.hashCode() * 31 + lastUpdate.hashCode()
}
