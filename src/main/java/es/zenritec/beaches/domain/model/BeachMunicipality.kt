/*
 * Municipality details for a beach, where every field, including id, is nullable.
 */
package es.zenritec.beaches.domain.model

data class BeachMunicipality(
    val id: String?,
    val name: String?,
    val urlized: String?,
    val web: String?,
    val sportsPort: String?
)
