/*
 * Hospital contact details, where distance is stored as text, not a number.
 */
package es.zenritec.beaches.domain.model

data class BeachHospital(
    val name: String?,
    val address: String?,
    val telephone: String?,
    val distance: String?
)
