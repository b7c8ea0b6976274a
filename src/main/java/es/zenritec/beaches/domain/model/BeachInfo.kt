package es.zenritec.beaches.domain.model

/**
 * Only name and urlized are required.
 */
data class BeachInfo(
    val name: String,
    val urlized: String,
    val characteristics: BeachFullCharacteristics?,
    val services: BeachServices?,
    val accesses: BeachAccesses?,
    val environmental: BeachEnvironmental?,
    val bus: BeachBus?,
    val parking: BeachParking?,
    val hospital: BeachHospital?,
    val municipality: BeachMunicipality?,
    val photos: List<String>?,
    val source: String?
)
